/*
 * Robolectric tests for the user page and the profile editor. The profile is the JSON of a
 * StringRecord stored with SPUtil under "user_key": text1 is the background path, text2 the
 * nickname, text3 the introduction, text4 the gender and text5 the birthday. The tests move
 * between screens by hand. openEdit takes the intent the page queued, stops the page and builds
 * the editor. close backs out of the editor, restarts the page and calls settle, which advances
 * the looper past the page's delayed refresh. Dialog wheels are driven with synthetic swipes, and
 * the introduction comes from its own activity whose result is handed back with receiveResult.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.data.dao.AppDatabaseHolder;
import diary.model.StringRecord;
import flc.ast.activity.EditDataActivity;
import flc.ast.activity.IntroductionActivity;
import flc.ast.activity.MyTopicDetailsActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.UserActivity;
import flc.ast.bean.TopicEntity;
import jyfxx.sxbh.mksc.R;
import stark.common.basic.utils.SPUtil;
import util.JsonUtil;

/** Jobs 10 (user page) and 11 (edit profile). */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Only the database and Utils are reset here; these screens issue no server requests in these
     * tests.
     */
    @Before
    public void freshDatabase() {
        TestApp.fresh();
    }

    @Test
    public void userPageShowsCountOwnTopicsAndProfile() {
        TopicEntity topic = new TopicEntity();
        topic.title = "Spring walk";
        topic.details = "Cherry trees";
        topic.picture = Arrays.asList("/sdcard/a.jpg");
        AppDatabaseHolder.getInstance().getTopicDao().insert(topic);
        StringRecord profile = new StringRecord();
        profile.text2 = "Ann";
        profile.text3 = "Likes tea";
        // The profile is stored before the page is built, so the page reads it when it refreshes.
        SPUtil.putString(RuntimeEnvironment.getApplication(), "user_key", JsonUtil.toJson(profile));

        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The page fills its views on a delayed refresh after resume, so nothing is asserted until
        // the looper has run past it.
        settle();
        // The count reflects the one topic inserted above.
        assertEquals("Published (1)", text(user, R.id.tvPublish));
        assertEquals("Ann", text(user, R.id.tvNickname));
        assertEquals("Likes tea", text(user, R.id.tvIntroduction));
        RecyclerView list = user.findViewById(R.id.rvMyRelease);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Spring walk", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // A row shows the profile's nickname as its author.
        assertEquals("Ann", ((TextView) row.findViewById(R.id.tvName)).getText().toString());

        row.performClick();
        assertEquals(MyTopicDetailsActivity.class.getName(), nextStarted(user).getComponent().getClassName());
        user.findViewById(R.id.tvEditData).performClick();
        assertEquals(EditDataActivity.class.getName(), nextStarted(user).getComponent().getClassName());

        // Left before its delayed refresh runs: the refresh is dropped with the page.
        Robolectric.buildActivity(UserActivity.class).setup().pause().stop().destroy();
        // The destroyed page's delayed refresh must not run against it; the test only needs this
        // looper run to pass without throwing.
        settle();
    }

    @Test
    public void editedProfileShowsOnUserPageWithConstellation() {
        ActivityController<UserActivity> userCtl = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity user = userCtl.get();
        settle();
        // No topics and no profile, so the count is 0.
        assertEquals("Published (0)", text(user, R.id.tvPublish));

        // First visit: every field, birthday 2000-03-20 (last day of Pisces).
        ActivityController<EditDataActivity> editCtl = openEdit(userCtl);
        EditDataActivity edit = editCtl.get();
        // The nickname dialog trims its input, so " Momo " is shown as "Momo".
        edit.findViewById(R.id.tvNickname).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText(" Momo ");
        rename.findViewById(R.id.tvConfirm).performClick();
        assertEquals("Momo", text(edit, R.id.tvNickname));

        edit.findViewById(R.id.tvGender).performClick();
        Dialog gender = ShadowDialog.getLatestDialog();
        // Lets the dialog lay out so the wheel has a height before it is swiped.
        settle();
        swipe(gender.findViewById(R.id.wheelView), -1000); // past the last entry: Female
        gender.findViewById(R.id.tvFinish).performClick();
        assertEquals("Female", text(edit, R.id.tvGender));

        // 2000-03-20 is expected to map to 双鱼座 on the user page.
        pickBirthday(openBirthday(edit), 2000, 3, 20);
        assertEquals("2000-03-20", text(edit, R.id.tvBirthday));

        // The introduction is trimmed of surrounding spaces and the newline.
        writeIntroduction(edit, "  Loves walks \n");
        assertEquals("Loves walks", text(edit, R.id.tvIntroduction));

        edit.findViewById(R.id.llSelectBackground).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(SelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectMediaEntity photo = new SelectMediaEntity();
        photo.setPath("/sdcard/me.jpg");
        ArrayList<SelectMediaEntity> picked = new ArrayList<>(Arrays.asList(photo));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(SelectActivity.RESULTS, picked));
        // Once a background photo is picked, the upload prompt is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.tvUpload).getVisibility());

        close(editCtl, userCtl);
        assertEquals("Momo", text(user, R.id.tvNickname));
        assertEquals("Loves walks", text(user, R.id.tvIntroduction));
        // The constellation is derived from the stored birthday rather than stored itself.
        assertEquals("Constellation: 双鱼座", text(user, R.id.tvConstellation));
        // The five stored fields in text1 to text5 order: background, nickname, introduction,
        // gender, birthday.
        StringRecord saved = JsonUtil.fromJson(SPUtil.getString(user, "user_key", ""), StringRecord.class);
        assertEquals(Arrays.asList("/sdcard/me.jpg", "Momo", "Loves walks", "Female", "2000-03-20"),
                Arrays.asList(saved.text1, saved.text2, saved.text3, saved.text4, saved.text5));

        // Second visit: the screen shows the stored profile, the dialog opens on 2000-03-20, one day on is Aries.
        editCtl = openEdit(userCtl);
        edit = editCtl.get();
        // A second visit pre-fills the editor from the stored profile.
        assertEquals("Momo", text(edit, R.id.tvNickname));
        assertEquals("Female", text(edit, R.id.tvGender));
        // The birthday wheel opens on the stored date, so turning it starts from 2000, 3, 20.
        DateWheelLayout wheel = openBirthday(edit);
        assertEquals(Arrays.asList(2000, 3, 20),
                Arrays.asList(wheel.getSelectedYear(), wheel.getSelectedMonth(), wheel.getSelectedDay()));
        // Moving one day on, to 2000-03-21, changes the sign shown on the page to 白羊座.
        pickBirthday(wheel, 2000, 3, 21);
        assertEquals("2000-03-21", text(edit, R.id.tvBirthday));
        close(editCtl, userCtl);
        assertEquals("Constellation: 白羊座", text(user, R.id.tvConstellation));
        assertEquals("Momo", text(user, R.id.tvNickname));
    }

    @Test
    public void emptyIntroductionIsStoredButTheUserPageKeepsTheOldOne() {
        StringRecord profile = new StringRecord();
        profile.text2 = "Ann";
        profile.text3 = "Likes tea";
        SPUtil.putString(RuntimeEnvironment.getApplication(), "user_key", JsonUtil.toJson(profile));
        ActivityController<UserActivity> userCtl = Robolectric.buildActivity(UserActivity.class).setup();
        settle();
        ActivityController<EditDataActivity> editCtl = openEdit(userCtl);
        EditDataActivity edit = editCtl.get();
        // The editor shows the stored introduction before it is changed.
        assertEquals("Likes tea", text(edit, R.id.tvIntroduction));

        // A blank introduction comes back trimmed to "" and is stored as such.
        writeIntroduction(edit, "   ");
        // The blank text comes back trimmed to "" and is saved as "", while the nickname stays
        // "Ann".
        assertEquals("", text(edit, R.id.tvIntroduction));
        close(editCtl, userCtl);
        StringRecord saved = JsonUtil.fromJson(SPUtil.getString(edit, "user_key", ""), StringRecord.class);
        assertEquals("Ann", saved.text2);
        assertEquals("", saved.text3);
        // The user page skips the empty introduction and keeps the nickname.
        assertEquals("Ann", text(userCtl.get(), R.id.tvNickname));
        // The page keeps showing the old introduction when the stored one is empty, even though
        // the stored value is now "".
        assertEquals("Likes tea", text(userCtl.get(), R.id.tvIntroduction));
    }

    /**
     * The page is paused and stopped before the editor is built, like a page going to the back;
     * close later restarts it.
     */
    private static ActivityController<EditDataActivity> openEdit(ActivityController<UserActivity> userCtl) {
        userCtl.get().findViewById(R.id.tvEditData).performClick();
        Intent intent = nextStarted(userCtl.get());
        userCtl.pause().stop();
        return Robolectric.buildActivity(EditDataActivity.class, intent).setup();
    }

    /** The title bar's back closes the edit screen; the user page comes back to the front. */
    private static void close(ActivityController<EditDataActivity> editCtl, ActivityController<UserActivity> userCtl) {
        // mTitle.back is the editor's title bar back control, and clicking it must finish the
        // screen.
        editCtl.get().mTitle.back.performClick();
        assertTrue(editCtl.get().isFinishing());
        editCtl.pause().stop().destroy();
        // restart then resume runs the page's return path, and settle lets its delayed refresh
        // show the saved profile.
        userCtl.restart().resume();
        settle();
    }

    private static DateWheelLayout openBirthday(EditDataActivity edit) {
        edit.findViewById(R.id.tvBirthday).performClick();
        settle();
        // The date wheel lives in the dialog the birthday click opened, so it is looked up on the
        // latest dialog.
        return ShadowDialog.getLatestDialog().findViewById(R.id.dateWheel);
    }

    /** Turns the year, month and day wheels, then presses finish. */
    private static void pickBirthday(DateWheelLayout wheel, int year, int month, int day) {
        // The year is turned first, then the month, then the day.
        turn(wheel.getYearWheelView(), year);
        turn(wheel.getMonthWheelView(), month);
        turn(wheel.getDayWheelView(), day);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvFinish).performClick();
    }

    /** Drags a date wheel a row at a time until it shows value. */
    private static void turn(WheelView wheel, int value) {
        // One step is a fifth of the wheel's height, taken as one row.
        float row = wheel.getHeight() / 5f;
        // An upward (negative) swipe moves toward larger values. At most 200 swipes are tried
        // before the assertion below fails.
        for (int i = 0; i < 200 && wheel.<Integer>getCurrentItem() != value; i++) {
            swipe(wheel, wheel.<Integer>getCurrentItem() < value ? -row : row);
        }
        assertEquals(value, (int) wheel.<Integer>getCurrentItem());
    }

    /** A finger drag of dy pixels (negative: upwards) on view. */
    private static void swipe(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Fixed x = 10 and y = 2000 in the view's own coordinates, with one MOVE at 10 ms and the
        // UP at 20 ms, both at 2000 + dy.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 2000 + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 2000 + dy, 0));
    }

    /** Opens IntroductionActivity from the edit screen, types, presses the end button, hands the result back. */
    private static void writeIntroduction(EditDataActivity edit, String typed) {
        edit.findViewById(R.id.tvIntroduction).performClick();
        ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(IntroductionActivity.class.getName(), started.intent.getComponent().getClassName());
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, started.intent).setup().get();
        ((EditText) intro.findViewById(R.id.etIntroduction)).setText(typed);
        // mTitle.end is the introduction screen's confirm control; it sets the result and
        // finishes.
        intro.mTitle.end.performClick();
        assertTrue(intro.isFinishing());
        // The result code and intent the introduction activity set are delivered to the editor as
        // its activity result.
        shadowOf(edit).receiveResult(started.intent, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** UserActivity refreshes 350 ms after each resume. */
    private static void settle() {
        // 400 ms runs past the 350 ms delay with room to spare.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }
}
