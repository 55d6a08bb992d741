/*
 * Declares Room operations on the journal table: single insert, delete and update, plus a full
 * list of journals.
 */
package app.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import flc.ast.bean.JournalEntity;

import java.util.List;

@Dao
public interface JournalDao {
    @Insert
    void insertJournal(JournalEntity journal);

    @Delete
    void deleteJournal(JournalEntity journal);

    @Update
    void updateJournal(JournalEntity journal);

    /**
     * Newest journals first, ordered by creationTime.
     */
    @Query("SELECT * FROM journalEntity ORDER BY creationTime DESC")
    List<JournalEntity> getAllJournals();
}
