package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore.Files.FileColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import flc.ast.activity.EditDataActivity;
import flc.ast.activity.PublishActivity;
import flc.ast.activity.SelectActivity;
import jyfxx.sxbh.mksc.R;
import stark.common.basic.utils.SPUtil;

/** Job 13: the picker lists device photos, numbers picks, keeps the limits and hands picks back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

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

    private final List<String> photos = new ArrayList<>();

    /** Ten small photos (photo i added at time i, so the newest, photo 9, comes first) and one video. */
    @Before
    public void putMedia() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        Uri files = android.provider.MediaStore.Files.getContentUri("external");
        for (int i = 0; i < 11; i++) {
            File file = new File(app.getCacheDir(), i < 10 ? "photo" + i + ".png" : "clip.mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(FileColumns.DATA, file.getPath());
            values.put(FileColumns.MEDIA_TYPE, i < 10 ? FileColumns.MEDIA_TYPE_IMAGE : FileColumns.MEDIA_TYPE_VIDEO);
            values.put(FileColumns.DATE_ADDED, i);
            app.getContentResolver().insert(files, values);
            if (i < 10) photos.add(0, file.getPath());
        }
    }

    @Test
    public void picksAreNumberedCappedAndReturnedToPublish() {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        publish.findViewById(R.id.ivAddPicture).performClick();
        SelectActivity select = openPicker(publish);
        RecyclerView grid = select.findViewById(R.id.rvSelect);
        RecyclerView strip = select.findViewById(R.id.rvBottom);
        TextView counter = select.findViewById(R.id.tvSelected);
        Wait.until(() -> grid.getAdapter().getItemCount() == 10);

        click(grid, 3);
        click(grid, 0);
        assertEquals("1", order(grid, 3));
        assertEquals("2", order(grid, 0));
        assertEquals(2, strip.getAdapter().getItemCount());
        click(grid, 3);
        assertEquals("1", order(grid, 0));
        assertNull(order(grid, 3));
        assertEquals("Pictures selected 1/9", counter.getText().toString());

        for (int i = 8; i >= 1; i--) click(grid, i);
        assertEquals(9, strip.getAdapter().getItemCount());
        click(grid, 9);
        assertEquals("You can select at most 9", toastText());
        assertNull(order(grid, 9));
        assertEquals("Pictures selected 9/9", counter.getText().toString());

        // Returned in pick order: photo 0 kept from the first two picks, then 8 down to 1.
        List<String> expected = new ArrayList<>(photos.subList(1, 9));
        Collections.reverse(expected);
        expected.add(0, photos.get(0));
        assertEquals(expected, confirmAndReturn(publish, select));
        RecyclerView pictures = publish.findViewById(R.id.rvPicture);
        assertEquals(expected, ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData());
    }

    @Test
    public void confirmUnderMinimumToastsThenAvatarIsSaved() {
        ActivityController<EditDataActivity> controller = Robolectric.buildActivity(EditDataActivity.class).setup();
        EditDataActivity edit = controller.get();
        edit.findViewById(R.id.llSelectBackground).performClick();
        SelectActivity select = openPicker(edit);
        RecyclerView grid = select.findViewById(R.id.rvSelect);
        Wait.until(() -> grid.getAdapter().getItemCount() == 10);

        select.findViewById(R.id.tv_title_end1).performClick();
        assertEquals("Please select at least 1", toastText());
        assertFalse(select.isFinishing());

        click(grid, 2);
        assertEquals(Arrays.asList(photos.get(2)), confirmAndReturn(edit, select));
        assertEquals(View.GONE, edit.findViewById(R.id.tvUpload).getVisibility());
        controller.pause().stop().destroy();
        assertTrue(SPUtil.getString(edit, "user_key", "").contains(photos.get(2)));
    }

    /** Starts the picker the caller asked for, the way Android would. */
    private static SelectActivity openPicker(Activity caller) {
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(SelectActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
    }

    /** Confirms in the title bar and hands the picker's result back to the caller; returns the paths sent. */
    private static List<String> confirmAndReturn(Activity caller, SelectActivity select) {
        select.findViewById(R.id.tv_title_end1).performClick();
        assertTrue(select.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(select);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<String> paths = new ArrayList<>();
        for (Object entity : (List<?>) shadow.getResultIntent().getSerializableExtra(SelectActivity.RESULTS)) {
            paths.add(((SelectMediaEntity) entity).getPath());
        }
        Shadows.shadowOf(caller).receiveResult(select.getIntent(), Activity.RESULT_OK, shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
        return paths;
    }

    /** ToastUtils shows its text in a custom toast view. */
    private static String toastText() {
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static void click(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String order(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        CharSequence text = ((TextView) ((ViewGroup) cell).getChildAt(1)).getText();
        return text.length() == 0 ? null : text.toString();
    }

}
