// Stand-in for the maker's picked-media entry (not served on Maven Central): only the members this app
// uses. Serializable, because the picker returns its picks in an Intent.
package com.stark.picselect.entity;

import com.stark.picselect.constants.MediaType;

import java.io.Serializable;

/**
 * One photo or video on the device: its file path and its kind.
 */
public class SelectMediaEntity implements Serializable {

    private String path;
    private MediaType.Type type;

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
}
