/*
 * Robolectric test of the statistics tab with native graphics. Each test starts from
 * TestApp.fresh, the resource server and a HomeActivity, and works out the current month and the
 * last day and last millisecond of the month before. Tests insert diary rows straight through the
 * DAO, open the tab, and read the mood bars with bars() and the calendar's mood icons with
 * marks(year, month). marks finds the icons by intercepting the drawBitmap calls of the shown
 * SimpleMonthView. swipeToPreviousMonth fakes a drag on the calendar's ViewPager, and frames()
 * advances the looper and draws the window so the scroll completes.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.data.dao.AppDatabaseHolder;
import diary.model.DiaryEntity;
import flc.ast.dialog.YearDialog;
import flc.ast.view.SimpleMonthView;
import jyfxx.sxbh.mksc.R;
import stark.common.basic.base.BaseWebviewActivity;
import util.CalendarTimeUtil;
import util.DiaryDataProvider;

/** Job 12: the statistics tab counts each mood of the shown month, marks the calendar, and opens emotion articles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsJobTest {

    private HomeActivity home;
    /**
     * year and month are the current month, with month running 1 to 12; the prev fields describe
     * the month before it.
     */
    private int year, month, prevYear, prevMonth, prevLastDay;
    /**
     * The last millisecond before the current month's first day starts, which falls on the
     * previous month's last day.
     */
    private long prevLastMillis;

    @Before
    public void setUp() throws Exception {
        TestApp.fresh();
        ResServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Wait.until(() -> true);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added.
        month = now.get(Calendar.MONTH) + 1;
        // One millisecond before the 1st at 00:00 is the previous month's last day at
        // 23:59:59.999; in January this lands in December of the year before, so prevYear differs
        // from year.
        prevLastMillis = CalendarTimeUtil.startOfDay(year, month, 1) - 1;
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(prevLastMillis);
        prevYear = last.get(Calendar.YEAR);
        prevMonth = last.get(Calendar.MONTH) + 1;
        prevLastDay = last.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void barsAndMarksFollowTheShownMonth() {
        // Written while the tab is hidden; the month window's edges are the 1st 00:00:00.000 and the last 23:59:59.999.
        write(2, CalendarTimeUtil.startOfDay(year, month, 1));
        // 43,200,000 ms is 12 hours, putting the entry at noon of the 3rd.
        write(2, CalendarTimeUtil.startOfDay(year, month, 3) + 43_200_000L);
        write(5, CalendarTimeUtil.startOfDay(year, month, 5) + 43_200_000L);
        // This entry and the next belong to the previous month and must not count for the current
        // one; the next sits exactly on the window's edge.
        write(2, CalendarTimeUtil.startOfDay(prevYear, prevMonth, 11) + 43_200_000L);
        write(5, prevLastMillis);

        home.findViewById(R.id.llStatistics).performClick();
        Wait.until(() -> true);
        // Two Calm entries (mood 2) and one Angry entry (mood 5); each bar's max is expected to be
        // the month's highest count, 2.
        assertEquals("Calm 2/2, Angry 1/2", bars());
        // Day to mood: day 1 and day 3 show mood 2, day 5 shows mood 5.
        assertEquals(marks(1, 2, 3, 2, 5, 5), marks(year, month));

        swipeToPreviousMonth();
        // The header shows the year, 年, the zero-padded month and 月.
        assertEquals(String.format("%d年%02d月", prevYear, prevMonth), shownMonth());
        assertEquals("Calm 1/1, Angry 1/1", bars());
        // The entry written at prevLastMillis is marked on prevLastDay.
        assertEquals(marks(11, 2, prevLastDay, 5), marks(prevYear, prevMonth));

        // The month text opens YearDialog; picking this month moves the calendar and the bars back.
        home.findViewById(R.id.tvTime).performClick();
        Wait.until(() -> true);
        RecyclerView years = home.findViewById(R.id.rvYear);
        View popup = years;
        while (!(popup.getParent() instanceof YearDialog)) popup = (View) popup.getParent();
        // The view directly under YearDialog must be as wide as the dialog anchor view.
        assertEquals(home.findViewById(R.id.dialog).getWidth(), popup.getWidth());
        // Finds the row labelled with the current year and clicks cell month - 1, since the month
        // cells are zero-based.
        for (int i = 0; i < years.getChildCount(); i++) {
            View row = years.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvYear)).getText().toString().equals(String.valueOf(year))) {
                ((RecyclerView) row.findViewById(R.id.rvMonth)).getChildAt(month - 1).performClick();
            }
        }
        Wait.until(() -> true);
        // Picking a month closes the dialog, which detaches its year list.
        assertFalse(years.isAttachedToWindow());
        assertEquals(String.format("%d年%02d月", year, month), shownMonth());
        assertEquals("Calm 2/2, Angry 1/2", bars());
        assertEquals(marks(1, 2, 3, 2, 5, 5), marks(year, month));
    }

    @Test
    public void showingTheTabAgainReloadsTheShownMonth() {
        // Written before the tab is first shown, on day 2 of the previous month.
        write(0, CalendarTimeUtil.startOfDay(prevYear, prevMonth, 2));
        home.findViewById(R.id.llStatistics).performClick();
        Wait.until(() -> true);
        swipeToPreviousMonth();

        // Entries written while another tab shows are counted and marked when this tab shows again, for the shown month.
        home.findViewById(R.id.llDiary).performClick();
        write(0, CalendarTimeUtil.startOfDay(prevYear, prevMonth, 4));
        write(7, CalendarTimeUtil.startOfDay(prevYear, prevMonth, 6));
        // Showing the tab again must reload the month the calendar still shows, not jump back to
        // the current one.
        home.findViewById(R.id.llStatistics).performClick();
        Wait.until(() -> true);
        assertEquals(String.format("%d年%02d月", prevYear, prevMonth), shownMonth());
        // Happy (mood 0) on days 2 and 4, Bored (mood 7) on day 6.
        assertEquals("Happy 2/2, Bored 1/2", bars());
        assertEquals(marks(2, 0, 4, 0, 6, 7), marks(prevYear, prevMonth));
    }

    @Test
    public void tappingAnEmotionArticleOpensItInAWebView() throws Exception {
        home.findViewById(R.id.llStatistics).performClick();
        RecyclerView articles = home.findViewById(R.id.rvStatistics);
        // Waits until the six article rows are laid out.
        Wait.until(() -> articles.getChildCount() == 6);
        View first = articles.getChildAt(0);
        // Each article row's second child holds the title.
        assertEquals("如何与焦虑相处", ((TextView) ((ViewGroup) first).getChildAt(1)).getText().toString());

        first.performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), intent.getComponent().getClassName());
        BaseWebviewActivity web = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // ResServer.start returns the cached base URL, so the expected address is that base plus
        // articles/1.html.
        assertEquals(ResServer.start() + "articles/1.html", Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    /** Drags the month pager one page to the right, as a finger would, and lets it settle. */
    private void swipeToPreviousMonth() {
        // The month pager is the calendar view's second child.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.calendarView)).getChildAt(1);
        pager.beginFakeDrag();
        // Dragging right by half the width turns to the previous page.
        pager.fakeDragBy(pager.getWidth() / 2f);
        pager.endFakeDrag();
        frames();
    }

    private String shownMonth() {
        return ((TextView) home.findViewById(R.id.tvTime)).getText().toString();
    }

    /** Robolectric draws no frames by itself: draw the window a few times so scroll animations run to their end. */
    private void frames() {
        View decor = home.getWindow().getDecorView();
        for (int i = 0; i < 3; i++) {
            // Three rounds, each advancing the main looper by one second and drawing the window,
            // let the pager's settle animation step forward.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        ShadowLooper.idleMainLooper();
    }

    private void write(int mood, long time) {
        // The constructor takes the entry's timestamp; the mood is set afterwards.
        DiaryEntity diary = new DiaryEntity(time);
        diary.mood = mood;
        // Written straight to the database, with no screen involved.
        AppDatabaseHolder.getInstance().getDiaryDao().insertDiary(diary);
    }

    /** Each bar as "mood label count/max", in list order. */
    private String bars() {
        RecyclerView list = home.findViewById(R.id.rvRecord);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            ProgressBar bar = row.findViewById(R.id.progressbar);
            String label = ((TextView) row.findViewById(R.id.tvMood)).getText().toString();
            String times = ((TextView) row.findViewById(R.id.tvFrequency)).getText().toString();
            // The frequency text must be R.string.second formatted with the bar's progress.
            assertEquals(home.getString(R.string.second, bar.getProgress()), times);
            // For example "Calm 2/2": label, progress, then max.
            text.append(i == 0 ? "" : ", ").append(label).append(' ').append(bar.getProgress()).append('/').append(bar.getMax());
        }
        return text.toString();
    }

    /**
     * Reads the arguments as day and mood pairs into a day-sorted map; the count must be even, or
     * dayMood[i + 1] runs past the end.
     */
    private static Map<Integer, Integer> marks(int... dayMood) {
        Map<Integer, Integer> marks = new TreeMap<>();
        for (int i = 0; i < dayMood.length; i += 2) marks.put(dayMood[i], dayMood[i + 1]);
        return marks;
    }

    /** Draws the shown month page and reads which day of that month carries which mood icon (each icon is filled with its mood's colour). */
    private Map<Integer, Integer> marks(int year, int month) {
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.calendarView)).getChildAt(1);
        SimpleMonthView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children; the one whose left edge equals
            // scrollX is the page on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (SimpleMonthView) pager.getChildAt(i);
        }
        List<Integer> colors = DiaryDataProvider.getMoodColorList();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        // Weekday of the 1st counted from Sunday: 0 when the month starts on Sunday and 6 on
        // Saturday, which assumes weeks start on Sunday.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        Map<Integer, Integer> marks = new TreeMap<>();
        // The month page is read as a grid of 7 columns and 6 rows.
        int cellWidth = page.getWidth() / 7;
        int cellHeight = page.getHeight() / 6;
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                // Maps the icon's top left corner to a cell and then to a day: with offset 3, an
                // icon at top 1.2 cell heights and left 2.5 cell widths is row 1, column 2, so the
                // day is 7 + 2 - 3 + 1 = 7.
                int day = (int) top / cellHeight * 7 + (int) left / cellWidth - offset + 1;
                // The colour at the icon's centre is looked up in the mood colour list; a colour
                // that is not in the list maps to -1.
                int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                // Cells before the 1st or after the last day belong to neighbouring months and are
                // skipped.
                if (day >= 1 && day <= first.getActualMaximum(Calendar.DAY_OF_MONTH)) marks.put(day, colors.indexOf(color));
            }
        });
        return marks;
    }
}
