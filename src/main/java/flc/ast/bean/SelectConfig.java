/*
 * Describes a media pick request: the minimum and maximum item count, the media kind and a
 * caller-defined integer type. The static presets all route through getSelectConfig, which fills a
 * new instance through the setters.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import media.MediaSelect.MediaKind;

import java.io.Serializable;

@Keep
public class SelectConfig implements Serializable {

    private int minCount;
    private int maxCount;
    private int type;
    private MediaKind mMode;

    /**
     * Single-item presets use a min and max of 1, while multi presets use 2 to 9, so a multi pick
     * needs at least two items.
     */
    public static SelectConfig getAllSelConfig(int type) {
        return getSelectConfig(1, 1, MediaKind.ALL, type);
    }

    public static SelectConfig getMultiAllConfig(int type) {
        return getSelectConfig(2, 9, MediaKind.ALL, type);
    }

    public static SelectConfig getMultiPhotoConfig(int type) {
        return getSelectConfig(2, 9, MediaKind.PHOTO, type);
    }

    public static SelectConfig getMultiVideoConfig(int type) {
        return getSelectConfig(2, 9, MediaKind.VIDEO, type);
    }

    /**
     * The same single-photo preset, with type fixed at 0.
     */
    public static SelectConfig getPhotoSelConfig() {
        return getSelectConfig(1, 1, MediaKind.PHOTO, 0);
    }

    public static SelectConfig getPhotoSelConfig(int type) {
        return getSelectConfig(1, 1, MediaKind.PHOTO, type);
    }

    /**
     * Values are stored as given. For example, getTopicConfig yields min 1, max 9, PHOTO and type
     * 0.
     */
    public static SelectConfig getSelectConfig(int minCount, int maxCount, MediaKind mediaKind, int type) {
        SelectConfig selectConfig = new SelectConfig();
        selectConfig.setMinCount(minCount);
        selectConfig.setMaxCount(maxCount);
        selectConfig.setMode(mediaKind);
        selectConfig.setType(type);
        return selectConfig;
    }

    public static SelectConfig getTopicConfig() {
        return getSelectConfig(1, 9, MediaKind.PHOTO, 0);
    }

    public static SelectConfig getVideoSelConfig(int type) {
        return getSelectConfig(1, 1, MediaKind.VIDEO, type);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the kind written by setMode.
     */
    public MediaKind getmMode() {
        return mMode;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMode(MediaKind mediaKind) {
        this.mMode = mediaKind;
    }

    public void setType(int type) {
        this.type = type;
    }
}
