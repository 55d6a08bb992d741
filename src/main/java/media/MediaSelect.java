package media;

public class MediaSelect {

    /**
     * Which media the picker lists.
     */
    public enum MediaKind {
        PHOTO, VIDEO, ALL
    }
}
