package flc.ast.bean;

import androidx.annotation.Keep;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Keep
@Entity
public class JournalEntity implements Serializable {
    /**
     * An id of 0 lets Room assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String name;
    public String coverPath;
    /**
     * Stamped in epoch milliseconds when the object is constructed.
     */
    public long creationTime = System.currentTimeMillis();
}
