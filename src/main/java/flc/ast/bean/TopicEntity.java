package flc.ast.bean;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity
@Keep
public class TopicEntity {

    @PrimaryKey(autoGenerate = true)
    public int id;

    public String title;
    public String details;
    /**
     * Room can store this list only through a registered type converter.
     */
    public List<String> picture;
    public long creationTime = System.currentTimeMillis();
}
