// Stand-in for CalendarView's (com.haibin:calendarview) CalendarView (not served on Maven Central): only the
// members this app calls. A week bar over a pager of months; each page is the MonthView subclass named by
// the layout attribute month_view (the library's attribute name), built with its (Context) constructor.
// Years run from min_year to max_year (attributes; the library's defaults 1971 and 2055).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;

public class CalendarView extends LinearLayout {
    private final Calendar mCurrentDay = new Calendar();
    private Calendar mSelectedCalendar;
    private Map<String, Calendar> mSchemeDatesMap;
    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private final ViewPager mMonthPager;
    private String mMonthViewClass;
    private int mMinYear = 1971;
    private int mMaxYear = 2055;
    private int mShownPosition;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("month_view".equals(name)) {
                mMonthViewClass = attrs.getAttributeValue(i);
            } else if ("min_year".equals(name)) {
                mMinYear = attrs.getAttributeIntValue(i, mMinYear);
            } else if ("max_year".equals(name)) {
                mMaxYear = attrs.getAttributeIntValue(i, mMaxYear);
            }
        }
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDay.setYear(now.get(java.util.Calendar.YEAR));
        mCurrentDay.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        mCurrentDay.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        mCurrentDay.setCurrentMonth(true);
        mCurrentDay.setCurrentDay(true);
        mSelectedCalendar = mCurrentDay;

        LinearLayout weekBar = new LinearLayout(context);
        for (String week : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView textView = new TextView(context);
            textView.setText(week);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xFF333333);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            weekBar.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));

        mMonthPager = new ViewPager(context);
        mMonthPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (mMaxYear - mMinYear + 1) * 12;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView monthView;
                try {
                    // A missing or unusable month_view class throws IllegalStateException here,
                    // while the library prints the error and falls back to its default month view.
                    monthView = (MonthView) Class.forName(mMonthViewClass).getConstructor(Context.class).newInstance(getContext());
                } catch (Exception e) {
                    throw new IllegalStateException("month_view must name a MonthView with a (Context) constructor: " + mMonthViewClass, e);
                }
                monthView.setup(CalendarView.this, mMinYear + position / 12, position % 12 + 1);
                container.addView(monthView);
                return monthView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mShownPosition = positionOf(mCurrentDay.getYear(), mCurrentDay.getMonth());
        mMonthPager.setCurrentItem(mShownPosition, false);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthShown(position);
            }
        });
        addView(mMonthPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6 * dp(56)));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int positionOf(int year, int month) {
        return (year - mMinYear) * 12 + month - 1;
    }

    static boolean sameDay(Calendar a, Calendar b) {
        return a != null && b != null && a.getYear() == b.getYear() && a.getMonth() == b.getMonth() && a.getDay() == b.getDay();
    }

    /**
     * The new Calendar gets no scheme even when the setSchemeDate map holds its day, so
     * scrollToCalendar and page changes report it bare, while the library copies the mapped scheme
     * onto the selected day before reporting it.
     */
    private Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(true);
        calendar.setCurrentDay(year == mCurrentDay.getYear() && month == mCurrentDay.getMonth() && day == mCurrentDay.getDay());
        return calendar;
    }

    private boolean isInRange(Calendar calendar) {
        return calendar.getYear() >= mMinYear && calendar.getYear() <= mMaxYear;
    }

    /** A month page became the shown one: a selection outside it moves to today or the 1st, as the library does. */
    private void onMonthShown(int position) {
        int year = mMinYear + position / 12;
        int month = position % 12 + 1;
        if (mSelectedCalendar.getYear() != year || mSelectedCalendar.getMonth() != month) {
            boolean thisMonth = year == mCurrentDay.getYear() && month == mCurrentDay.getMonth();
            mSelectedCalendar = newCalendar(year, month, thisMonth ? mCurrentDay.getDay() : 1);
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarSelect(mSelectedCalendar, false);
            }
        }
        if (position != mShownPosition) {
            mShownPosition = position;
            if (mMonthChangeListener != null) {
                mMonthChangeListener.onMonthChange(year, month);
            }
        }
        invalidateMonths();
    }

    /** A tapped day on a month page. */
    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (mCalendarSelectListener != null) {
                mCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        mSelectedCalendar = newCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        if (!calendar.isCurrentMonth()) {
            mMonthPager.setCurrentItem(positionOf(calendar.getYear(), calendar.getMonth()));
        }
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, true);
        }
        invalidateMonths();
    }

    Calendar getSchemeCalendar(Calendar day) {
        return mSchemeDatesMap == null ? null : mSchemeDatesMap.get(day.toString());
    }

    Calendar getCurrentDay() {
        return mCurrentDay;
    }

    private void invalidateMonths() {
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            mMonthPager.getChildAt(i).invalidate();
        }
    }

    public int getCurDay() {
        return mCurrentDay.getDay();
    }

    public int getCurMonth() {
        return mCurrentDay.getMonth();
    }

    public int getCurYear() {
        return mCurrentDay.getYear();
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    /** Marks days: each map value's scheme shows on the day whose toString() is its key. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        mSchemeDatesMap = schemeDates;
        invalidateMonths();
    }

    /** Selects the day and shows its month (no animation); the select listener hears isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = newCalendar(year, month, day);
        if (!isInRange(calendar)) {
            return;
        }
        mSelectedCalendar = calendar;
        mMonthPager.setCurrentItem(positionOf(year, month), false);
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(calendar, false);
        }
        invalidateMonths();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        // Only stores the listener here, while the library also calls onCalendarSelect right away
        // with the selected day and isClick false.
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
