package diary.model;

import android.graphics.Color;
import android.view.Gravity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

import stark.common.basic.utils.TimeUtil;

@Entity
public class DiaryEntity implements Serializable {
    /**
     * Left at 0 for new entries, so the insert stores NULL and SQLite assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int journalId;
    public int mood;
    public long creationTime;
    /**
     * 更新时间
     */
    public long upDateTime;
    /***
     * 日期
     */
    public String date;
    public String title;
    public String details;
    public List<String> picture;

    public float textSize;//字体大小
    public int textColor;  //字体颜色
    public int textGravity; // 对齐方式
    public int weather;

    public DiaryEntity() {
        // Both constructors stamp creation and update time with the same instant and derive date
        // from it through TimeUtil.getCnYmd. DiaryDaoImpl's readers call this no-arg constructor
        // and then overwrite every field, so these defaults only shape new entries.
        creationTime = System.currentTimeMillis();
        upDateTime = creationTime ;
        date = TimeUtil.getCnYmd(creationTime);
        textSize = 16;
        textColor = Color.BLACK;
        textGravity = Gravity.START;
    }

    public DiaryEntity(long currentTimeMillis) {
        creationTime = currentTimeMillis;
        upDateTime = creationTime ;
        date = TimeUtil.getCnYmd(currentTimeMillis);
        textSize = 16;
        textColor = Color.BLACK;
        textGravity = Gravity.START;
    }
}
