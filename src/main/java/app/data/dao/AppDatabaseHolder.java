/*
 * Lazily builds one Room database file named app.db for the whole process and hands out its topic,
 * diary and journal DAOs from that single instance.
 */
package app.data.dao;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import flc.ast.db.AppDatabase;

public class AppDatabaseHolder {
    /**
     * volatile, so a thread that reads a non-null instance also sees a fully built database.
     */
    public static volatile AppDatabaseHolder instance;
    public final AppDatabase database;

    public AppDatabaseHolder() {
        // Queries may run on the main thread. A schema version change with no migration drops and
        // recreates the tables, so stored diaries and journals are lost.
        database = Room.databaseBuilder(Utils.getApp(), AppDatabase.class,
                        "app.db")
                        .allowMainThreadQueries().fallbackToDestructiveMigration()
                        .build();
    }

    public static synchronized AppDatabaseHolder getInstance() {
        if (instance == null) {
            synchronized (AppDatabaseHolder.class) {
                if (instance == null) {
                    instance = new AppDatabaseHolder();
                }
            }
        }
        return instance;
    }

    public TopicDao getTopicDao() {
        return database.topicDao();
    }

    public DiaryDao getDiaryDao() {
        return database.diaryDao();
    }

    public JournalDao getJournalDao() {
        return database.journalDao();
    }
}
