/*
 * Declares the diary table operations that Room implements: single-row insert, update and delete,
 * lookups by journal and by creation-time range, and several counts.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import diary.model.DiaryEntity;

import java.util.List;

@Dao
public interface DiaryDao {

    @Insert
    void insertDiary(DiaryEntity diary);

    @Update
    void updateDiary(DiaryEntity diary);

    @Delete
    void deleteDiary(DiaryEntity diary);

    /**
     * No ORDER BY, so callers must not rely on the order of rows. SQLite matches table names
     * regardless of case, so diaryEntity and DiaryEntity name the same table.
     */
    @Query("SELECT * FROM diaryEntity")
    List<DiaryEntity> getAllDiaries();

    @Query("SELECT COUNT(*) FROM DiaryEntity")
    int countAllDiaries();

    /**
     * 查询时间范围内指定mood的日记数量
     */
    @Query("SELECT COUNT(*) FROM diaryEntity WHERE mood=:mood AND creationTime BETWEEN :startOfDay AND :endOfDay")
    int countDiariesByMoodInRange(int mood, long startOfDay, long endOfDay);

    /**
     * BETWEEN includes both ends, so a row created exactly at startOfDay or endOfDay is returned.
     */
    @Query("SELECT * FROM DiaryEntity WHERE journalId=:journalId AND creationTime BETWEEN :startOfDay AND :endOfDay")
    List<DiaryEntity> getDiariesInRange(int journalId, long startOfDay, long endOfDay);

    /**
     * Removes every diary of one journal in a single statement; a journal with no diaries deletes
     * nothing.
     */
    @Query("DELETE FROM diaryEntity WHERE journalId = :id")
    void deleteDiariesByJournalId(int id);

    /**
     * COUNT(DISTINCT date) counts each date string once and skips rows whose date is NULL.
     */
    @Query("SELECT COUNT(DISTINCT date) FROM DiaryEntity")
    int countDistinctDates();

    @Query("SELECT * FROM diaryEntity WHERE journalId=:journalId")
    List<DiaryEntity> getDiariesByJournalId(int journalId);
}
