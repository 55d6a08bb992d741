// Stand-in for the maker's picked-media entry (not served on Maven Central): only the members this app
// uses. Serializable, because the picker returns its picks in an Intent.
package com.stark.picselect.entity;

import com.stark.picselect.constants.MediaType;

import java.io.Serializable;

/**
 * One photo or video on the device: its file path, its kind and, for a video, its length in ms.
 */
public class SelectMediaEntity implements Serializable {

    private String path;
    private MediaType.Type type;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public MediaType.Type getType() {
        return type;
    }

    public void setType(MediaType.Type type) {
        this.type = type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
