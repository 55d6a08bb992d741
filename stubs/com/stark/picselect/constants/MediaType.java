// Stand-in for the maker's picker media types (not served on Maven Central): only the members this app
// uses.
package com.stark.picselect.constants;

public class MediaType {

    public enum Type {
        IMAGE,
        VIDEO
    }
}
