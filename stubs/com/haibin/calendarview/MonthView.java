// Stand-in for CalendarView's (com.haibin:calendarview) MonthView (not served on Maven Central): only the
// members this app calls. One month page: a 6 x 7 grid of days from the Sunday on or before the 1st.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Text colours, text size and the 56 dp row height are fixed here, where the library takes them
 * from the CalendarView's attributes. The grid here always starts on Sunday and always has six
 * rows, where the library lets both the week start and the number of rows vary.
 */
public abstract class MonthView extends View implements View.OnClickListener {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    private float mX;
    private float mY;
    private final List<Calendar> mItems = new ArrayList<>();
    private CalendarView mCalendarView;

    public MonthView(Context context) {
        super(context);
        initTextPaint(mCurMonthTextPaint, 0xFF111111);
        initTextPaint(mOtherMonthTextPaint, 0xFFE1E1E1);
        initTextPaint(mSchemeTextPaint, 0xFF111111);
        initTextPaint(mSelectTextPaint, 0xFF111111);
        initTextPaint(mCurDayTextPaint, Color.RED);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(2);
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(2);
        mSelectedPaint.setColor(0x50CFCFCF);
        mItemHeight = dp(56);
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        setOnClickListener(this);
    }

    private void initTextPaint(Paint paint, int color) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setFakeBoldText(true);
        paint.setColor(color);
        paint.setTextSize(dp(14));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Fills the grid for year/month (month 1..12); called by CalendarView's pager. */
    void setup(CalendarView calendarView, int year, int month) {
        mCalendarView = calendarView;
        mItems.clear();
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        cal.add(java.util.Calendar.DAY_OF_MONTH, -(cal.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (int i = 0; i < 42; i++) {
            Calendar calendar = new Calendar();
            calendar.setYear(cal.get(java.util.Calendar.YEAR));
            calendar.setMonth(cal.get(java.util.Calendar.MONTH) + 1);
            calendar.setDay(cal.get(java.util.Calendar.DAY_OF_MONTH));
            calendar.setCurrentMonth(calendar.getMonth() == month);
            calendar.setCurrentDay(CalendarView.sameDay(calendar, calendarView.getCurrentDay()));
            mItems.add(calendar);
            cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(6 * mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        int currentItem = -1;
        for (int d = 0; d < mItems.size(); d++) {
            Calendar calendar = mItems.get(d);
            Calendar scheme = mCalendarView.getSchemeCalendar(calendar);
            calendar.setScheme(scheme == null ? null : scheme.getScheme());
            if (calendar.isCurrentMonth() && CalendarView.sameDay(calendar, mCalendarView.getSelectedCalendar())) {
                currentItem = d;
            }
        }
        onPreviewHook();
        for (int d = 0; d < mItems.size(); d++) {
            Calendar calendar = mItems.get(d);
            int x = (d % 7) * mItemWidth;
            int y = (d / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean isSelected = d == currentItem;
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean isDrawSelected = false;
                if (isSelected) {
                    isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
                }
                if (isDrawSelected || !isSelected) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public void onClick(View v) {
        int indexX = (int) mX / (getWidth() / 7);
        int indexY = (int) mY / mItemHeight;
        int position = indexY * 7 + Math.min(indexX, 6);
        if (position >= mItems.size()) {
            return;
        }
        mCalendarView.onDayClick(mItems.get(position));
    }

    /** Called once per draw, before the days. */
    protected void onPreviewHook() {
    }

    /** Called for each day before it is drawn, with the top-left corner of its cell. */
    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
