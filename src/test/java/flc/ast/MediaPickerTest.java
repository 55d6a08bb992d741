/*
 * Robolectric test of the photo picker. Before each test it writes ten 4x4 PNG files and one
 * clip.mp4 into the cache folder and registers them as device media through TestApp.deviceMedia.
 * The test opens SelectActivity from PublishActivity, picks and unpicks grid cells, checks the
 * order numbers, the bottom strip, the counter and the limit toasts, then confirms and checks the
 * paths PublishActivity shows. The helpers scroll and idle the main looper before touching a cell,
 * because the RecyclerView only has holders for cells that are laid out.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flc.ast.activity.PublishActivity;
import flc.ast.activity.SelectActivity;
import jyfxx.sxbh.mksc.R;

/** Job 13: the picker lists device photos, numbers picks, keeps the limits and hands picks back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class MediaPickerTest {

    /**
     * Photo paths in grid order, newest first: index 0 is photo9 and index 9 is photo0, so
     * photos.get(i) is grid position i.
     */
    private final List<String> photos = new ArrayList<>();

    /** Ten small photos (photo i added at time i, so the newest, photo 9, comes first) and one video. */
    @Before
    public void putMedia() throws Exception {
        // Eleven paths: indexes 0 to 9 are photos and index 10 is the video.
        String[] paths = new String[11];
        for (int i = 0; i < 11; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), i < 10 ? "photo" + i + ".png" : "clip.mp4");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file, clip.mp4 included, gets the bytes of a 4x4 PNG.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths[i] = file.getPath();
            // Adding at the front reverses the order; after the loop photos reads photo9 down to
            // photo0, and the video is left out.
            if (i < 10) photos.add(0, file.getPath());
        }
        TestApp.deviceMedia(paths);
    }

    @Test
    public void picksAreNumberedKeptWithinTheLimitsAndReturnedToPublish() {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        publish.findViewById(R.id.ivAddPicture).performClick();
        SelectActivity select = openPicker(publish);
        RecyclerView grid = select.findViewById(R.id.rvSelect);
        RecyclerView strip = select.findViewById(R.id.rvBottom);
        TextView counter = select.findViewById(R.id.tvSelected);
        // The grid is expected to hold the ten photos only, without the video.
        Wait.until(() -> grid.getAdapter().getItemCount() == 10);
        // Confirming with nothing picked must show a toast and keep the picker open.
        select.findViewById(R.id.tv_title_end1).performClick();
        assertEquals("Please select at least 1", TestApp.toastText());
        assertFalse(select.isFinishing());

        // Picks are numbered in the order they are made: position 3 gets 1 and position 0 gets 2.
        click(grid, 3);
        click(grid, 0);
        assertEquals("1", order(grid, 3));
        assertEquals("2", order(grid, 0));
        assertEquals(2, strip.getAdapter().getItemCount());
        // Unpicking position 3 renumbers the rest, so position 0 drops from 2 to 1 and position 3
        // loses its badge.
        click(grid, 3);
        assertEquals("1", order(grid, 0));
        assertNull(order(grid, 3));
        assertEquals("Pictures selected 1/9", counter.getText().toString());

        // Picks positions 8 down to 1, which brings the count from 1 to 9, the limit.
        for (int i = 8; i >= 1; i--) click(grid, i);
        assertEquals(9, strip.getAdapter().getItemCount());
        // A tenth pick is refused with a toast, and position 9 gets no number.
        click(grid, 9);
        assertEquals("You can select at most 9", TestApp.toastText());
        assertNull(order(grid, 9));
        assertEquals("Pictures selected 9/9", counter.getText().toString());

        // Returned in pick order: photo 0 kept from the first two picks, then 8 down to 1.
        List<String> expected = new ArrayList<>(photos.subList(1, 9));
        // subList(1, 9) is grid positions 1 to 8 (the end is exclusive); reversing gives 8 down to
        // 1, and prepending position 0 gives the nine paths in pick order.
        Collections.reverse(expected);
        expected.add(0, photos.get(0));
        assertEquals(expected, confirmAndReturn(publish, select));
        RecyclerView pictures = publish.findViewById(R.id.rvPicture);
        // After onActivityResult, the publish screen's picture list must hold the same paths in
        // the same order.
        assertEquals(expected, ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData());
    }

    /** Starts the picker the caller asked for, the way Android would. */
    private static SelectActivity openPicker(Activity caller) {
        // Takes the start-for-result that PublishActivity recorded and builds the picker from that
        // same intent, so the caller's extras reach it.
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(SelectActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SelectActivity.class, intent).setup().get();
    }

    /** Confirms with the check icon and hands the picker's result back to the caller; returns the paths sent. */
    private static List<String> confirmAndReturn(Activity caller, SelectActivity select) {
        // The check icon must finish the picker with RESULT_OK.
        select.findViewById(R.id.ivOK).performClick();
        assertTrue(select.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(select);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<String> paths = new ArrayList<>();
        // The RESULTS extra is a serializable list of SelectMediaEntity; paths are read in list
        // order.
        for (Object entity : (List<?>) shadow.getResultIntent().getSerializableExtra(SelectActivity.RESULTS)) {
            paths.add(((SelectMediaEntity) entity).getPath());
        }
        // Passing the picker's own intent lets the caller's shadow match its pending
        // startActivityForResult and deliver onActivityResult.
        Shadows.shadowOf(caller).receiveResult(select.getIntent(), Activity.RESULT_OK, shadow.getResultIntent());
        // Runs the UI work the result handler posted before the caller's views are read.
        ShadowLooper.idleMainLooper();
        return paths;
    }

    private static void click(RecyclerView grid, int position) {
        // Scrolling and idling first lays out the cell, since findViewHolderForAdapterPosition
        // returns null for positions that are not laid out.
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets updates posted by the click handler run before the next step reads the grid.
        ShadowLooper.idleMainLooper();
    }

    private static String order(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        // The cell's second child is the order badge; empty text means the cell is not picked and
        // is returned as null.
        CharSequence text = ((TextView) ((ViewGroup) cell).getChildAt(1)).getText();
        return text.length() == 0 ? null : text.toString();
    }
}
