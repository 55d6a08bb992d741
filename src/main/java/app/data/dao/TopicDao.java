package app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import flc.ast.bean.TopicEntity;

import java.util.List;

@Dao
public interface TopicDao {
    @Insert
    void insert(TopicEntity topic);

    @Query("SELECT COUNT(*) FROM topicEntity")
    int count();

    /**
     * Newest topics come first by creationTime.
     */
    @Query("SELECT * FROM topicEntity ORDER BY creationTime DESC")
    List<TopicEntity> getAll();

    /**
     * Both bounds are inclusive epoch milliseconds against creationTime, newest first.
     */
    @Query("SELECT * FROM topicEntity WHERE creationTime BETWEEN :startTime AND :endTime ORDER BY creationTime DESC")
    List<TopicEntity> getTopicsBetween(long startTime, long endTime);
}
