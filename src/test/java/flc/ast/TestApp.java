package flc.ast;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Files.FileColumns;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.data.dao.AppDatabaseHolder;

/** Setup the test classes share: each test's own app state, the device's MediaStore, and the app's toasts. */
public final class TestApp {

    /** Static singletons survive between tests: the database and utilcodex's Application belong to this test's Application. */
    public static void fresh() {
        AppDatabaseHolder.instance = null;
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /** The device's MediaStore with the media permissions granted, holding these files in order (the last added is the newest; a .mp4 is a video). */
    public static void deviceMedia(String... paths) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        for (int i = 0; i < paths.length; i++) {
            ContentValues values = new ContentValues();
            values.put(FileColumns.DATA, paths[i]);
            values.put(FileColumns.MEDIA_TYPE, paths[i].endsWith(".mp4") ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_IMAGE);
            values.put(FileColumns.DATE_ADDED, i);
            app.getContentResolver().insert(android.provider.MediaStore.Files.getContentUri("external"), values);
        }
    }

    /** utilcodex's toast carries its text in its own view; null before any toast. */
    public static String toastText() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A device MediaStore: the "files" table behind content://media, queried with the caller's own SQL. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, media_type INTEGER,"
                    + " duration INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            return db.query("files", projection, selection, args, null, null, sort);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
