/*
 * Room database over the diary, journal and topic tables at schema version 1, converting string
 * lists with StringListConverter. Room implements journalDao and topicDao. diaryDao builds one
 * DiaryDaoImpl lazily and reuses it.
 */
package flc.ast.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.dao.DiaryDao;
import app.data.dao.DiaryDaoImpl;
import app.data.dao.JournalDao;
import app.data.dao.StringListConverter;
import app.data.dao.TopicDao;

import diary.model.DiaryEntity;

import flc.ast.bean.JournalEntity;
import flc.ast.bean.TopicEntity;

@Database(entities = {DiaryEntity.class, JournalEntity.class, TopicEntity.class}, version = 1, exportSchema = false)
@TypeConverters(StringListConverter.class)
public abstract class AppDatabase extends RoomDatabase {
    // volatile lets a thread that skips the lock still see a fully built DAO once another thread
    // has published it.
    private volatile DiaryDao mDiaryDao;

    public abstract JournalDao journalDao();

    public abstract TopicDao topicDao();

    /**
     * Diary rows go through the hand-written DiaryDaoImpl, created once on first use, so Room
     * generates no DAO for DiaryDao.
     */
    public DiaryDao diaryDao() {
        if (mDiaryDao == null) {
            synchronized (this) {
                if (mDiaryDao == null) {
                    mDiaryDao = new DiaryDaoImpl(this);
                }
            }
        }
        return mDiaryDao;
    }
}
