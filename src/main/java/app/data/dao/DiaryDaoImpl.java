/*
 * Implements DiaryDao directly against Room's runtime classes. Each write runs one compiled
 * statement inside its own transaction. Each read binds its arguments to a pooled query, walks the
 * cursor and builds DiaryEntity objects field by field. Insert and update serialize the picture
 * list with JsonUtil.toJson, while the three list queries read it back through
 * StringListConverter.toStringList, so both sides must keep the same format. The insert, update
 * and delete adapters and the journal-delete statement are created once in the constructor and
 * reused by every call on this instance.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import diary.model.DiaryEntity;
import util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryDaoImpl implements DiaryDao {
  // Database that every statement below runs on; its beginTransaction and endTransaction calls
  // bracket each write.
  public final RoomDatabase __db;

  // Holds the INSERT statement and binds a DiaryEntity into it on each insertDiary call.
  public final EntityInsertionAdapter<DiaryEntity> __insertionAdapterOfDiaryEntity;

  // Deletes by primary key only; the other fields of the passed entity are ignored.
  public final EntityDeletionOrUpdateAdapter<DiaryEntity> __deletionAdapterOfDiaryEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  public final EntityDeletionOrUpdateAdapter<DiaryEntity> __updateAdapterOfDiaryEntity;

  // A single reusable compiled DELETE keyed by journalId, acquired and released on each call.
  public final SharedSQLiteStatement __preparedStmtOfDeleteDiariesByJournalId;

  public DiaryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiaryEntity = new EntityInsertionAdapter<DiaryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the next key. For example, a new
        // DiaryEntity has id 0, binds NULL and gets a generated id, while an entity with id 7 is
        // stored as 7. OR ABORT makes an id that already exists fail the statement.
        return "INSERT OR ABORT INTO `DiaryEntity` (`id`,`journalId`,`mood`,`creationTime`,`upDateTime`,`date`,`title`,`details`,`picture`,`textSize`,`textColor`,`textGravity`,`weather`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryEntity value) {
        // Bind indexes 1 to 13 follow the column order in createQuery, so adding or reordering a
        // column means changing both together.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.journalId);
        stmt.bindLong(3, value.mood);
        stmt.bindLong(4, value.creationTime);
        stmt.bindLong(5, value.upDateTime);
        // Unset strings are bound as SQL NULL, so they read back as null rather than as text.
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.details == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.details);
        }
        final String _tmp;
        // The picture list is stored as one JSON text column; a null result from toJson is stored
        // as NULL.
        _tmp = JsonUtil.toJson(value.picture);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // textSize is a float widened to double for binding, and it is read back with getFloat.
        stmt.bindDouble(10, value.textSize);
        stmt.bindLong(11, value.textColor);
        stmt.bindLong(12, value.textGravity);
        stmt.bindLong(13, value.weather);
      }
    };
    this.__deletionAdapterOfDiaryEntity = new EntityDeletionOrUpdateAdapter<DiaryEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DiaryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryEntity value) {
        // Only id matters here: an id with no matching row deletes nothing and does not throw.
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfDiaryEntity = new EntityDeletionOrUpdateAdapter<DiaryEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list writes id back to its own value, and the WHERE clause takes the fourteenth
        // argument.
        return "UPDATE OR ABORT `DiaryEntity` SET `id` = ?,`journalId` = ?,`mood` = ?,`creationTime` = ?,`upDateTime` = ?,`date` = ?,`title` = ?,`details` = ?,`picture` = ?,`textSize` = ?,`textColor` = ?,`textGravity` = ?,`weather` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryEntity value) {
        // Indexes 1 to 13 mirror the insert binding exactly, so both writes store every field the
        // same way.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.journalId);
        stmt.bindLong(3, value.mood);
        stmt.bindLong(4, value.creationTime);
        stmt.bindLong(5, value.upDateTime);
        if (value.date == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.date);
        }
        if (value.title == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.title);
        }
        if (value.details == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.details);
        }
        final String _tmp;
        _tmp = JsonUtil.toJson(value.picture);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        stmt.bindDouble(10, value.textSize);
        stmt.bindLong(11, value.textColor);
        stmt.bindLong(12, value.textGravity);
        stmt.bindLong(13, value.weather);
        // The same id again, for the WHERE clause; an id with no matching row updates nothing.
        stmt.bindLong(14, value.id);
      }
    };
    this.__preparedStmtOfDeleteDiariesByJournalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM diaryEntity WHERE journalId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDiary(final DiaryEntity diary) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the write all-or-nothing. If the adapter throws, for example on an OR
    // ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiaryEntity.insert(diary);
      __db.setTransactionSuccessful();
    } finally {
      // Kept in finally, so the transaction is closed on success and on exception alike.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDiary(final DiaryEntity diary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDiaryEntity.handle(diary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDiary(final DiaryEntity diary) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDiaryEntity.handle(diary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDiariesByJournalId(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in the finally block returns
    // it, so the next call reuses it instead of compiling it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiariesByJournalId.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction starts; only the delete itself runs inside the
    // transaction.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDiariesByJournalId.release(_stmt);
    }
  }

  @Override
  public List<DiaryEntity> getAllDiaries() {
    final String _sql = "SELECT * FROM diaryEntity";
    // A pooled query with zero arguments; the release in finally returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here,
      // and the finally block still closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfUpDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "upDateTime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "textGravity");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      // The list is presized to the row count. With no rows the method returns an empty list, not
      // null.
      final List<DiaryEntity> _result = new ArrayList<DiaryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiaryEntity _item;
        // The constructor's defaults do not survive, because every one of the thirteen fields is
        // overwritten from the row below.
        _item = new DiaryEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.journalId = _cursor.getInt(_cursorIndexOfJournalId);
        _item.mood = _cursor.getInt(_cursorIndexOfMood);
        _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.upDateTime = _cursor.getLong(_cursorIndexOfUpDateTime);
        // Nullable text columns are checked with isNull, so a stored NULL stays null instead of
        // being read as text.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _item.details = null;
        } else {
          _item.details = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPicture);
        }
        // The JSON text, or null, goes through StringListConverter to rebuild the picture list
        // written by JsonUtil.toJson.
        _item.picture = StringListConverter.toStringList(_tmp);
        _item.textSize = _cursor.getFloat(_cursorIndexOfTextSize);
        _item.textColor = _cursor.getInt(_cursorIndexOfTextColor);
        _item.textGravity = _cursor.getInt(_cursorIndexOfTextGravity);
        _item.weather = _cursor.getInt(_cursorIndexOfWeather);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DiaryEntity> getDiariesByJournalId(final int journalId) {
    // Uses the same row mapping as getAllDiaries, limited to one journal.
    final String _sql = "SELECT * FROM diaryEntity WHERE journalId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // journalId is an int widened to long for binding; a journal with no diaries yields an empty
    // list.
    _statement.bindLong(_argIndex, journalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfUpDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "upDateTime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "textGravity");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final List<DiaryEntity> _result = new ArrayList<DiaryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiaryEntity _item;
        _item = new DiaryEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.journalId = _cursor.getInt(_cursorIndexOfJournalId);
        _item.mood = _cursor.getInt(_cursorIndexOfMood);
        _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.upDateTime = _cursor.getLong(_cursorIndexOfUpDateTime);
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _item.details = null;
        } else {
          _item.details = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPicture);
        }
        _item.picture = StringListConverter.toStringList(_tmp);
        _item.textSize = _cursor.getFloat(_cursorIndexOfTextSize);
        _item.textColor = _cursor.getInt(_cursorIndexOfTextColor);
        _item.textGravity = _cursor.getInt(_cursorIndexOfTextGravity);
        _item.weather = _cursor.getInt(_cursorIndexOfWeather);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DiaryEntity> getDiariesInRange(final int journalId, final long startOfDay,
      final long endOfDay) {
    // BETWEEN is inclusive. For example, with journalId 2, startOfDay 1000 and endOfDay 2000, rows
    // of journal 2 created at 1000, 1500 and 2000 are returned, but rows created at 999 or 2001
    // are not.
    final String _sql = "SELECT * FROM DiaryEntity WHERE journalId=? AND creationTime BETWEEN ? AND ?";
    // Three placeholders, bound in the order journalId, startOfDay, endOfDay.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, journalId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endOfDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJournalId = CursorUtil.getColumnIndexOrThrow(_cursor, "journalId");
      final int _cursorIndexOfMood = CursorUtil.getColumnIndexOrThrow(_cursor, "mood");
      final int _cursorIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creationTime");
      final int _cursorIndexOfUpDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "upDateTime");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfTextSize = CursorUtil.getColumnIndexOrThrow(_cursor, "textSize");
      final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
      final int _cursorIndexOfTextGravity = CursorUtil.getColumnIndexOrThrow(_cursor, "textGravity");
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
      final List<DiaryEntity> _result = new ArrayList<DiaryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiaryEntity _item;
        _item = new DiaryEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.journalId = _cursor.getInt(_cursorIndexOfJournalId);
        _item.mood = _cursor.getInt(_cursorIndexOfMood);
        _item.creationTime = _cursor.getLong(_cursorIndexOfCreationTime);
        _item.upDateTime = _cursor.getLong(_cursorIndexOfUpDateTime);
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDetails)) {
          _item.details = null;
        } else {
          _item.details = _cursor.getString(_cursorIndexOfDetails);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPicture);
        }
        _item.picture = StringListConverter.toStringList(_tmp);
        _item.textSize = _cursor.getFloat(_cursorIndexOfTextSize);
        _item.textColor = _cursor.getInt(_cursorIndexOfTextColor);
        _item.textGravity = _cursor.getInt(_cursorIndexOfTextGravity);
        _item.weather = _cursor.getInt(_cursorIndexOfWeather);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countDistinctDates() {
    // Rows that share a date string count once, and rows with a NULL date are not counted.
    final String _sql = "SELECT COUNT(DISTINCT date) FROM DiaryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query returns one row even on an empty table, so this reads the count, which
      // is 0 when nothing matches. The else branch only covers a cursor with no rows at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAllDiaries() {
    // COUNT(*) counts every row, including rows with NULL columns.
    final String _sql = "SELECT COUNT(*) FROM DiaryEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countDiariesByMoodInRange(final int mood, final long startOfDay, final long endOfDay) {
    // Example: mood 3 with range 1000 to 2000 counts the rows whose mood is 3 and whose
    // creationTime lies from 1000 to 2000 inclusive. No match gives 0.
    final String _sql = "SELECT COUNT(*) FROM diaryEntity WHERE mood=? AND creationTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // mood is an int widened to long for binding, and the range bounds follow in order.
    _statement.bindLong(_argIndex, mood);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startOfDay);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endOfDay);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
