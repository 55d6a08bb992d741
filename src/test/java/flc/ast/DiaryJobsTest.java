/*
 * Drives the diary screens under Robolectric and checks what they write by reading the Room tables
 * back through the DAOs from AppDatabaseHolder. Each test seeds journals and diaries with
 * journal() and diary(), then opens a screen directly or through the app's own goTo methods, whose
 * started intent started() replays as a real activity. Input goes through performClick, hand-built
 * MotionEvents and the main looper, which is idled after each step so posted work and dialogs
 * settle; Wait.until covers lists that fill asynchronously. Helpers join several values into one
 * string, so a single assertEquals checks them together.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import app.data.dao.AppDatabaseHolder;
import app.data.dao.DiaryDao;
import diary.model.DiaryEntity;
import flc.ast.activity.JournalActivity;
import flc.ast.activity.MonthlyDiaryActivity;
import flc.ast.activity.SelectActivity;
import flc.ast.activity.WriteDiaryActivity;
import flc.ast.bean.JournalEntity;
import flc.ast.dialog.MoodDialog;
import flc.ast.dialog.YearDialog;
import flc.ast.view.MyMonthView;
import flc.ast.view.TitleView;
import jyfxx.sxbh.mksc.R;
import stark.common.basic.utils.TimeUtil;
import util.CalendarTimeUtil;
import util.DiaryDataProvider;

/** Jobs 2-5: journals, the journal calendar, writing a diary and the monthly list, read back from Room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1200dp")
public class DiaryJobsTest {

    /**
     * Supplies the cache and files directories and the string resources that the assertions
     * compare against.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * JUnit runs this before each test, so the ids, counts and list contents asserted below all
     * start from the state TestApp.fresh() leaves.
     */
    @Before
    public void setUp() {
        TestApp.fresh();
    }

    /**
     * Covers the home screen's journal list: adding by name, renaming, picking a cover through
     * SelectActivity, deleting with its entries after a confirm popup, and opening a journal.
     */
    @Test
    public void journalsAddRenameCoverDeleteAndOpen() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.rvDiary);
        home.findViewById(R.id.ivAddDiary).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // A name of only spaces must be rejected without closing the dialog.
        confirmName(rename, "   ");
        assertTrue("a blank name keeps the dialog open", rename.isShowing());
        // The name is stored trimmed: " Trip " comes back as "Trip".
        confirmName(rename, " Trip ");
        assertFalse(rename.isShowing());
        Wait.until(() -> names(list).equals("[Trip]"));
        // Lets the dismissed dialog finish its timed work; the next add passes the same Dialog
        // object to confirmName, so adding and renaming reuse one dialog instance.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.findViewById(R.id.ivAddDiary).performClick();
        confirmName(rename, "Work");
        // Newest journals come first: Work is listed before Trip.
        Wait.until(() -> names(list).equals("[Work, Trip]"));
        // Row 1 is Trip; tapping its name opens the rename dialog, and the list then reads [Work,
        // Holiday].
        row(list, 1).findViewById(R.id.tvDiaryName).performClick();
        confirmName(rename, "Holiday");
        Wait.until(() -> names(list).equals("[Work, Holiday]"));

        // The picker's pick is copied into the app's files and saved as the cover.
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        row(list, 0).findViewById(R.id.ivDiaryImg).performClick();
        // The cover tap starts the picker for a result; its intent is captured here and answered
        // with receiveResult below.
        Intent pick = Shadows.shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SelectActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<SelectMediaEntity> picks = new ArrayList<>(List.of(new SelectMediaEntity()));
        picks.get(0).setPath(photo.getPath());
        // The result carries the picks as a list of SelectMediaEntity under
        // SelectActivity.RESULTS.
        Shadows.shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(SelectActivity.RESULTS, picks));
        ShadowLooper.idleMainLooper();
        String cover = journals().get(0).coverPath;
        // The cover must live under the app's files directory, not point at the cache file it came
        // from.
        assertTrue(cover.startsWith(app.getFilesDir().getPath()) && new File(cover).length() == 3);

        // Long-press, confirm: the journal and its entries go, the other journal's entries stay.
        int workId = journals().get(0).id;
        int holidayId = journals().get(1).id;
        // Time 0 for each entry; Work gets one entry and Holiday two, so the counts below tell the
        // journals apart.
        diary(workId, 1, 0);
        diary(holidayId, 2, 0);
        diary(holidayId, 3, 0);
        // Row 1 is Holiday; the long-press must be consumed, which opens the confirm popup.
        assertTrue(row(list, 1).performLongClick());
        ShadowLooper.idleMainLooper();
        // The confirm popup is found among the decor view's children and its button picked by its
        // label text.
        click(popup(home, ConfirmPopupView.class), "确定");
        Wait.until(() -> names(list).equals("[Work]"));
        assertEquals(app.getString(R.string.delete_success_tips), TestApp.toastText());
        assertEquals(0, dao().getDiariesByJournalId(holidayId).size());
        assertEquals(1, dao().getDiariesByJournalId(workId).size());

        // The enter arrow starts the journal screen with the whole JournalEntity in the "data"
        // extra.
        row(list, 0).findViewById(R.id.ivEnter).performClick();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(workId, ((JournalEntity) open.getSerializableExtra("data")).id);

        // A closed home's list no longer follows the table; the next home's does.
        controller.pause().stop().destroy();
        RecyclerView next = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.rvDiary);
        JournalEntity later = new JournalEntity();
        later.name = "Later";
        AppDatabaseHolder.getInstance().getJournalDao().insertJournal(later);
        Wait.until(() -> names(next).equals("[Later, Work]"));
        // The destroyed home's list still shows its last contents.
        assertEquals("[Work]", names(list));
    }

    /**
     * Covers the journal calendar: which days are marked, what tapping a marked, empty or current
     * day opens, moving months through the year dialog and the pager, and opening the monthly
     * list.
     */
    @Test
    public void journalCalendarMarksOpensDaysAndMovesMonths() {
        JournalEntity journal = journal();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int today = now.get(Calendar.DAY_OF_MONTH);
        // Picks days that differ from today: if today is the 10th the marked day becomes the 11th,
        // if the 20th the empty day becomes the 21st; 10/11 and 20/21 never collide with each
        // other.
        int marked = today == 10 ? 11 : 10;
        int empty = today == 20 ? 21 : 20;
        DiaryEntity todays = diary(journal.id, 3, System.currentTimeMillis());
        // Saved at 23:59:59.999, so the day's range must include its last millisecond.
        DiaryEntity late = diary(journal.id, 5, CalendarTimeUtil.endOfDay(year, month, marked));
        // This entry belongs to another journal, so its day must stay unmarked and open as empty.
        diary(journal.id + 1, 6, CalendarTimeUtil.startOfDay(year, month, empty));

        JournalActivity activity = journalScreen(journal).get();
        // The calendar view's second child is the month pager.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.calendarView)).getChildAt(1);
        MyMonthView page = shownPage(pager);
        // Only today and the marked day get a scheme circle.
        assertEquals(new TreeSet<>(List.of(today, marked)), markedDays(page, year, month));
        // A marked day opens its stored diary: the id and mood 5 of the late entry.
        tap(page, year, month, marked);
        assertEquals(late.id + " 5", openedDiary(activity).id + " " + late.mood);
        // An empty day opens a new DiaryEntity with id 0, this journal's id and the date as
        // "yyyy年MM月dd日".
        tap(page, year, month, empty);
        DiaryEntity opened = openedDiary(activity);
        assertEquals(String.format("0 %d %d年%02d月%02d日", journal.id, year, month, empty), opened.id + " " + opened.journalId + " " + opened.date);
        // The title bar's end button opens today's entry.
        endButton(activity).performClick();
        assertEquals(todays.id, openedDiary(activity).id);

        // The month text opens the year dialog; June 2020 moves the calendar there.
        TextView time = activity.findViewById(R.id.tvTime);
        time.performClick();
        ShadowLooper.idleMainLooper();
        YearDialog years = popup(activity, YearDialog.class);
        // Year rows start at 2015, so 2020 is row 5; scrolling first makes that row laid out.
        years.binding.rvYear.scrollToPosition(2020 - 2015);
        RecyclerView months = row(years.binding.rvYear, 2020 - 2015).findViewById(R.id.rvMonth);
        // Month rows are 0-based: row 5 is June.
        row(months, 5).performClick();
        ShadowLooper.idleMainLooper();
        // A null parent means the year popup was removed from the window.
        assertNull(years.getParent());
        assertEquals("2020年06月", time.getText().toString());
        // Paging forward one month must update the month text to July.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        ShadowLooper.idleMainLooper();
        assertEquals("2020年07月", time.getText().toString());

        // The journal name opens the monthly list, passing the shown month as "title" and the
        // journal id as "type".
        activity.findViewById(R.id.tvName).performClick();
        Intent monthly = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthlyDiaryActivity.class.getName(), monthly.getComponent().getClassName());
        assertEquals("2020年07月 " + journal.id, monthly.getStringExtra("title") + " " + monthly.getIntExtra("type", -1));
    }

    /**
     * Covers the diary editor: mood, weather, pictures, text colour, size and alignment are all
     * saved, then reopening shows them and a second save updates the same row.
     */
    @Test
    public void writeDiarySavesEverySettingThenReopensAndUpdates() {
        // Registers two device images for the picture grid.
        TestApp.deviceMedia("/sdcard/p0.jpg", "/sdcard/p1.jpg");
        JournalEntity journal = journal();
        ActivityController<JournalActivity> calendar = journalScreen(journal);
        WriteDiaryActivity write = openToday(calendar.get());
        // A new entry opens with the mood dialog already showing.
        Dialog mood = ShadowDialog.getLatestDialog();
        assertTrue(mood instanceof MoodDialog && mood.isShowing());
        pickMood(mood, 4);
        ((EditText) write.findViewById(R.id.etTitle)).setText("Beach");
        EditText details = write.findViewById(R.id.etDetails);
        details.setText("Sunny day");

        write.findViewById(R.id.ivWeather).performClick();
        ShadowLooper.idleMainLooper();
        // Weather row 2 must put weather icon 2 in the header and leave the panel open, with the
        // hide arrow visible.
        row(write.findViewById(R.id.rvWeather), 2).performClick();
        assertEquals(weatherIcon(2), iconOf(write, R.id.ivWeather));
        assertEquals(View.VISIBLE, write.findViewById(R.id.ivHide).getVisibility());

        write.getWindow().getDecorView().findViewWithTag("picture").performClick();
        RecyclerView grid = write.findViewById(R.id.rvSelectImage);
        // The grid fills asynchronously with the two device images.
        Wait.until(() -> grid.getAdapter().getItemCount() == 2);
        TextView ok = write.findViewById(R.id.tvOk);
        assertEquals("[picture]", selectedTabs(write));
        ok.performClick();
        // Confirming with nothing picked only shows a toast.
        assertEquals(app.getString(R.string.please_select_at_least_one_image), TestApp.toastText());
        // Row 1 is p0 and row 0 is p1, so the pick order is p0 then p1.
        row(grid, 1).performClick();
        row(grid, 0).performClick();
        assertEquals("Upload (2)", ok.getText().toString());
        ok.performClick();
        assertEquals(2, ((RecyclerView) write.findViewById(R.id.rvPicture)).getAdapter().getItemCount());
        // View.GONE is 8 and VISIBLE is 0: confirming hides the arrow, clears the selected tabs
        // and shows the weather icon again.
        assertEquals("8 [] 0", panelState(write));

        write.getWindow().getDecorView().findViewWithTag("text").performClick();
        ShadowLooper.idleMainLooper();
        row(write.findViewById(R.id.rvTextColor), 4).performClick();
        SeekBar size = write.findViewById(R.id.sbTextSize);
        size.setProgress(6);
        // The stop callback is called directly, as the end of a drag would; progress 6 must give
        // 20 sp.
        Shadows.shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        write.getWindow().getDecorView().findViewWithTag("paragraph").performClick();
        ShadowLooper.idleMainLooper();
        // Alignment buttons are tagged with their Gravity value.
        write.findViewById(R.id.llParagraph).findViewWithTag(Gravity.CENTER_HORIZONTAL).performClick();
        String style = Color.parseColor("#F5222D") + " 20.0 " + Gravity.CENTER_HORIZONTAL;
        assertEquals(style, look(details));
        assertEquals("[paragraph]", selectedTabs(write));
        write.findViewById(R.id.ivHide).performClick();
        // Hiding the panel gives the same state as confirming pictures did.
        assertEquals("8 [] 0", panelState(write));

        // The end button saves the entry.
        endButton(write).performClick();
        List<DiaryEntity> saved = dao().getDiariesByJournalId(journal.id);
        assertEquals(1, saved.size());
        DiaryEntity diary = saved.get(0);
        // Pictures in pick order: the grid lists the newest (p1) first, p0 was picked first.
        assertEquals("4 2 Beach Sunny day [/sdcard/p0.jpg, /sdcard/p1.jpg] " + style, diary.mood + " " + diary.weather + " "
                + diary.title + " " + diary.details + " " + diary.picture + " " + diary.textColor + " " + diary.textSize + " " + diary.textGravity);

        // Back on the calendar, "today" opens the saved entry as saved, without the mood dialog.
        calendar.pause().resume();
        WriteDiaryActivity again = openToday(calendar.get());
        // An existing entry reopens without the mood dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View screen = again.getWindow().getDecorView();
        // Mood 4 is shown as "Sad" and both pictures and the text style come back.
        assertEquals("Beach Sunny day Sad 2 " + style, text(screen, R.id.etTitle) + " " + text(screen, R.id.etDetails) + " "
                + text(screen, R.id.tvMood) + " " + ((RecyclerView) again.findViewById(R.id.rvPicture)).getAdapter().getItemCount()
                + " " + look(again.findViewById(R.id.etDetails)));
        assertEquals(weatherIcon(2), iconOf(again, R.id.ivWeather));

        // A new mood and title update the same row.
        again.findViewById(R.id.ivMood).performClick();
        pickMood(ShadowDialog.getLatestDialog(), 6);
        ((EditText) again.findViewById(R.id.etTitle)).setText("Beach again");
        endButton(again).performClick();
        saved = dao().getDiariesByJournalId(journal.id);
        assertEquals(diary.id + " 6 Beach again 1", saved.get(0).id + " " + saved.get(0).mood + " " + saved.get(0).title + " " + saved.size());
        // Counting over the single millisecond creationTime..creationTime gives 0 for mood 4 and 1
        // for mood 6, so the update replaced the mood and kept the creation time.
        long t = diary.creationTime;
        assertEquals("0 1", dao().countDiariesByMoodInRange(4, t, t) + " " + dao().countDiariesByMoodInRange(6, t, t));
    }

    /**
     * Covers the monthly list: rows show mood label, title and details, a left swipe uncovers a
     * delete button that removes the row and the diary, and a tap opens the entry.
     */
    @Test
    public void monthlyListSwipeUncoversDeleteAndTapOpens() {
        JournalEntity journal = journal();
        long now = System.currentTimeMillis();
        // Both entries share one time; row 0 is lunch (mood 2, shown as "Calm") and row 1 is run.
        DiaryEntity lunch = diary(journal.id, 2, now);
        DiaryEntity run = diary(journal.id, 5, now);
        // The month title is built from the current time with TimeUtil.getCnYm.
        MonthlyDiaryActivity activity = monthly(journal, TimeUtil.getCnYm(now));
        RecyclerView list = activity.findViewById(R.id.rvSameMonth);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Calm t" + now + " d", text(row(list, 0), R.id.tvItemMood) + " " + text(row(list, 0), R.id.tvItemTitle)
                + " " + text(row(list, 0), R.id.tvItemDetails));

        ViewGroup second = (ViewGroup) row(list, 1);
        float y = second.getTop() + second.getHeight() / 2f;
        // A 70 px leftward drag from x 600 to 530: DOWN first, UP last, MOVE in between, 100 ms
        // apart.
        float[] xs = {600, 590, 560, 530, 530};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 100L, action, xs[i], y, 0));
        }
        // Lets the row settle after the finger lifts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View root = activity.getWindow().getDecorView();
        // Draws the window once before the sizes and scroll are read.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        View delete = second.findViewById(R.id.ivDelete);
        // The row must be scrolled left by exactly the delete button's width.
        assertEquals(delete.getWidth(), second.getScrollX());
        delete.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        List<DiaryEntity> left = dao().getDiariesByJournalId(journal.id);
        // Only lunch is left, in the list and in the table.
        assertEquals(lunch.id + " of 1", left.get(0).id + " of " + left.size());

        row(list, 0).performClick();
        assertEquals(lunch.id, openedDiary(activity).id);
    }

    /**
     * Checks that consecutive days meet with no gap or overlap, across a year end and the leap day
     * 2024-02-29, and that a month query keeps its first and last milliseconds while dropping the
     * ones just outside and other journals' entries.
     */
    @Test
    public void monthRangeKeepsItsEdges() {
        assertEquals(CalendarTimeUtil.startOfDay(2025, 1, 1), CalendarTimeUtil.endOfDay(2024, 12, 31) + 1);
        assertEquals(CalendarTimeUtil.startOfDay(2024, 3, 1), CalendarTimeUtil.endOfDay(2024, 2, 29) + 1);
        JournalEntity journal = journal();
        long first = CalendarTimeUtil.startOfDay(2024, 12, 1);
        long last = CalendarTimeUtil.endOfDay(2024, 12, 31);
        diary(journal.id, 1, first);
        diary(journal.id, 2, last);
        diary(journal.id, 3, first - 1);
        diary(journal.id, 4, last + 1);
        diary(journal.id + 1, 5, first);
        RecyclerView list = monthly(journal, "2024年12月").findViewById(R.id.rvSameMonth);
        assertEquals(2, list.getAdapter().getItemCount());
        // Moods 1 and 2 are shown as "Excited" and "Calm".
        assertEquals("Excited Calm", text(row(list, 0), R.id.tvItemMood) + " " + text(row(list, 1), R.id.tvItemMood));
    }

    private static DiaryDao dao() {
        return AppDatabaseHolder.getInstance().getDiaryDao();
    }

    private static List<JournalEntity> journals() {
        return AppDatabaseHolder.getInstance().getJournalDao().getAllJournals();
    }

    /**
     * Inserts a journal named Trip and returns it as stored, with its generated id, taken as the
     * first journal listed.
     */
    private static JournalEntity journal() {
        JournalEntity journal = new JournalEntity();
        journal.name = "Trip";
        AppDatabaseHolder.getInstance().getJournalDao().insertJournal(journal);
        return journals().get(0);
    }

    /**
     * Builds an entry at the given time with title "t" plus the time, inserts it, then returns the
     * stored row with the highest id, so the caller gets the generated id.
     */
    private static DiaryEntity diary(int journalId, int mood, long time) {
        DiaryEntity diary = new DiaryEntity(time);
        diary.journalId = journalId;
        diary.mood = mood;
        diary.title = "t" + time;
        diary.details = "d";
        dao().insertDiary(diary);
        DiaryEntity newest = null;
        for (DiaryEntity row : dao().getAllDiaries()) {
            if (newest == null || row.id > newest.id) newest = row;
        }
        return newest;
    }

    /** The screens through the app's own goTo methods, called from a plain activity. */
    private static ActivityController<JournalActivity> journalScreen(JournalEntity journal) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JournalActivity.goTo(from, journal);
        return started(JournalActivity.class, from);
    }

    private static MonthlyDiaryActivity monthly(JournalEntity journal, String month) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MonthlyDiaryActivity.goTo(from, journal.id, month);
        return started(MonthlyDiaryActivity.class, from).get();
    }

    /**
     * The calendar's end button opens today's entry in the editor.
     */
    private static WriteDiaryActivity openToday(JournalActivity calendar) {
        endButton(calendar).performClick();
        return started(WriteDiaryActivity.class, calendar).get();
    }

    /**
     * Builds the activity from the intent the other activity last started, then idles so posted
     * work finishes.
     */
    private static <T extends Activity> ActivityController<T> started(Class<T> type, Activity from) {
        ActivityController<T> controller = Robolectric.buildActivity(type, Shadows.shadowOf(from).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    /**
     * Fails unless the next started screen is the editor, then returns the entry passed in "data".
     */
    private static DiaryEntity openedDiary(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(WriteDiaryActivity.class.getName(), intent.getComponent().getClassName());
        return (DiaryEntity) intent.getSerializableExtra("data");
    }

    private static int weatherIcon(int weather) {
        return DiaryDataProvider.getWeatherIcons().get(weather);
    }

    /**
     * The resource id the image's drawable was created from, or 0 when it has none.
     */
    private static int iconOf(Activity activity, int id) {
        Drawable icon = ((ImageView) activity.findViewById(id)).getDrawable();
        return icon == null ? 0 : Shadows.shadowOf(icon).getCreatedFromResId();
    }

    /** Tags of the editor's option tabs whose label is selected. */
    private static String selectedTabs(Activity activity) {
        ViewGroup tabs = (ViewGroup) activity.getWindow().getDecorView().findViewWithTag("picture").getParent();
        List<Object> selected = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((ViewGroup) tabs.getChildAt(i)).getChildAt(0).isSelected()) selected.add(tabs.getChildAt(i).getTag());
        }
        return selected.toString();
    }

    /** The hide arrow's visibility, the selected tabs and the header weather icon's visibility. */
    private static String panelState(Activity activity) {
        return activity.findViewById(R.id.ivHide).getVisibility() + " " + selectedTabs(activity) + " "
                + activity.findViewById(R.id.ivWeather).getVisibility();
    }

    /**
     * The TitleView is found by its tag; end is its right-hand button.
     */
    private static TextView endButton(Activity activity) {
        return ((TitleView) activity.getWindow().getDecorView().findViewWithTag("TitleView")).end;
    }

    /** Text colour, size in sp and horizontal gravity of the details field. */
    private static String look(TextView details) {
        float sp = details.getTextSize() / details.getResources().getDisplayMetrics().scaledDensity;
        return details.getCurrentTextColor() + " " + sp + " " + (details.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    private static void confirmName(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.tvConfirm).performClick();
    }

    /**
     * Picking a mood must also close the dialog.
     */
    private static void pickMood(Dialog dialog, int position) {
        row(dialog.findViewById(R.id.rvMood), position).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Journal names in adapter order, as a list string such as "[Work, Trip]".
     */
    private static String names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) names.add(((JournalEntity) item).name);
        return names.toString();
    }

    /**
     * Waits until the row at that position has a view holder, then returns its view.
     */
    private static View row(RecyclerView list, int position) {
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Popups are looked for as direct children of the decor view; the first of the type is
     * returned.
     */
    private static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * Clicks every TextView in the tree whose text equals the label, depth first.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /**
     * The shown page is the child whose left edge equals the pager's scroll.
     */
    private static MyMonthView shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return (MyMonthView) pager.getChildAt(i);
        }
        throw new AssertionError("no month page shown");
    }

    /**
     * Cell index in a seven-column grid starting on Sunday: the 1st's weekday offset plus day
     * minus 1. If the 1st is a Wednesday (DAY_OF_WEEK 4), day 10 is cell 3 + 9 = 12, row 1, column
     * 5.
     */
    private static int cellOf(int year, int month, int day) {
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
    }

    /** Draws the page and reads which days of the month get the scheme circle. */
    private static Set<Integer> markedDays(MyMonthView page, int year, int month) {
        Set<Integer> days = new TreeSet<>();
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                days.add((int) cy / (page.getHeight() / 6) * 7 + (int) cx / (page.getWidth() / 7) - cellOf(year, month, 1) + 1);
            }
        });
        return days;
    }

    /**
     * Taps the centre of the day's cell with a DOWN and UP at the same point.
     */
    private static void tap(MyMonthView page, int year, int month, int day) {
        int cell = cellOf(year, month, day);
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7;
        float y = (cell / 7 + 0.5f) * page.getHeight() / 6;
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
