/*
 * Queries MediaStore's external files table for image and/or video rows. For each row it reads the
 * file path and media type into a SelectMediaEntity, keeping the rows in query order. load only
 * delegates to loadMedia.
 */
package loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.constants.MediaType;
import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

import media.MediaSelect.MediaKind;

/**
 * Lists the device's photos and/or videos from MediaStore, newest first. Blocking: call it off
 * the main thread. Needs the media read permission; without it the list is empty.
 */
public class MediaLoader {

    public static List<SelectMediaEntity> load(Context context, MediaKind kind) {
        return loadMedia(context, kind);
    }

    public static List<SelectMediaEntity> loadMedia(Context context, MediaKind kind) {
        List<String> types = new ArrayList<>();
        // The kind picks the type codes: PHOTO keeps images, VIDEO keeps videos, and ALL or a null
        // kind keeps both.
        if (kind != MediaKind.VIDEO) {
            types.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        if (kind != MediaKind.PHOTO) {
            types.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        StringBuilder selection = new StringBuilder(MediaStore.Files.FileColumns.MEDIA_TYPE + " IN (");
        // One placeholder per type code, e.g. ALL yields "IN (?,?)" bound to the image and video
        // codes.
        for (int i = 0; i < types.size(); i++) {
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(")");

        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE};
        List<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, projection, selection.toString(),
                types.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        // When the resolver returns a null cursor, the method returns an empty list instead of
        // failing.
        if (cursor == null) {
            return list;
        }
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent; the
            // finally block still closes the cursor.
            int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            int typeIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(pathIndex));
                // Any row not coded as video is typed as an image.
                if (cursor.getInt(typeIndex) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    entity.setType(MediaType.Type.VIDEO);
                } else {
                    entity.setType(MediaType.Type.IMAGE);
                }
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
