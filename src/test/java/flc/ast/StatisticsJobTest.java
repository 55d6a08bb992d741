package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.data.dao.AppDatabaseHolder;
import diary.model.DiaryEntity;
import flc.ast.view.SimpleMonthView;
import jyfxx.sxbh.mksc.R;
import stark.common.basic.base.BaseWebviewActivity;
import util.CalendarTimeUtil;
import util.DiaryDataProvider;

/** Job 12: the statistics tab counts each mood of the shown month, marks the calendar, and opens emotion articles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class StatisticsJobTest {

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppDatabaseHolder.instance = null;
        ResServer.start();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Wait.until(() -> true);
    }

    @Test
    public void barsAndMarksFollowTheShownMonth() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(CalendarTimeUtil.startOfDay(year, month, 1) - 1);
        int prevYear = last.get(Calendar.YEAR);
        int prevMonth = last.get(Calendar.MONTH) + 1;
        int prevLastDay = last.get(Calendar.DAY_OF_MONTH);
        // Written while the tab is hidden; the window edges are the 1st 00:00:00.000 and the last day's 23:59:59.999.
        write(2, CalendarTimeUtil.startOfDay(year, month, 1));
        write(2, CalendarTimeUtil.startOfDay(year, month, 3) + 43_200_000L);
        write(5, CalendarTimeUtil.startOfDay(year, month, 5) + 43_200_000L);
        write(5, CalendarTimeUtil.startOfDay(prevYear, prevMonth, 10) + 43_200_000L);
        write(2, CalendarTimeUtil.startOfDay(prevYear, prevMonth, 11) + 43_200_000L);
        write(5, last.getTimeInMillis());

        home.findViewById(R.id.llStatistics).performClick();
        Wait.until(() -> true);
        assertEquals("2 Calm 2/2, 5 Angry 1/2", bars());
        assertEquals(marks(1, 2, 3, 2, 5, 5), marks(year, month));

        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.calendarView)).getChildAt(1);
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        Wait.until(() -> true);
        assertEquals(String.format("%d年%02d月", prevYear, prevMonth), ((TextView) home.findViewById(R.id.tvTime)).getText().toString());
        assertEquals("2 Calm 1/2, 5 Angry 2/2", bars());
        assertEquals(marks(10, 5, 11, 2, prevLastDay, 5), marks(prevYear, prevMonth));
    }

    private void write(int mood, long time) {
        DiaryEntity diary = new DiaryEntity(time);
        diary.mood = mood;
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
            assertEquals(home.getString(R.string.second, bar.getProgress()), times);
            text.append(i == 0 ? "" : ", ").append(label).append(' ').append(bar.getProgress()).append('/').append(bar.getMax());
        }
        return text.toString();
    }

    private static Map<Integer, Integer> marks(int... dayMood) {
        Map<Integer, Integer> marks = new TreeMap<>();
        for (int i = 0; i < dayMood.length; i += 2) marks.put(dayMood[i], dayMood[i + 1]);
        return marks;
    }

    /** Draws the shown month page and reads which day of that month carries which mood icon. */
    private Map<Integer, Integer> marks(int year, int month) {
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.calendarView)).getChildAt(1);
        SimpleMonthView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (SimpleMonthView) pager.getChildAt(i);
        }
        List<Integer> colors = DiaryDataProvider.getMoodColorList();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        Map<Integer, Integer> marks = new TreeMap<>();
        int cellWidth = page.getWidth() / 7;
        int cellHeight = page.getHeight() / 6;
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                int day = (int) top / cellHeight * 7 + (int) left / cellWidth - offset + 1;
                int color = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                if (day >= 1 && day <= first.getActualMaximum(Calendar.DAY_OF_MONTH)) marks.put(day, colors.indexOf(color));
            }
        });
        return marks;
    }
}
