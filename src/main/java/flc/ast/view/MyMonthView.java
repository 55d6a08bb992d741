/*
 * Month view for the calendar that draws each day's number and a circle for days whose scheme is
 * non-empty. onPreviewHook() sizes the circle from the cell dimensions and sets paint colors and
 * text sizes, which onDrawScheme and onDrawText then use for each cell. Selection draws no
 * background of its own.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.MonthView;

import util.DimenUtil;

import com.haibin.calendarview.Calendar;

public class MyMonthView extends MonthView {

    public int radius;

    public MyMonthView(Context context) {
        super(context);
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The number is centered horizontally in the cell, with its baseline mTextBaseLine below
        // the cell's top y.
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // A selected day always uses mSelectTextPaint, with or without a scheme. Otherwise the current day
        // takes mCurDayTextPaint, and other days pick their paint by whether they fall in the current month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
        }
    }

    @Override
    public void onLoopStart(int w, int h) {

    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing for the selected day and returns true, so a selected day is marked only by
        // mSelectTextPaint in onDrawText.
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Only days with a non-empty scheme get a circle. radius is 0 until onPreviewHook() assigns it.
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // The circle uses mSelectedPaint, whose color onPreviewHook() sets, and is centered on
            // the cell.
            canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        }
    }

    @Override
    public void onPreviewHook() {
        // Integer division happens first: a 100 by 90 cell gives 90 / 6 = 15, then 30, so the
        // circle's diameter is about two thirds of the shorter side.
        radius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectTextPaint.setColor(Color.parseColor("#000000"));
        mCurDayTextPaint.setColor(Color.parseColor("#000000"));
        mSchemeTextPaint.setColor(Color.parseColor("#000000"));
        mSelectedPaint.setColor(Color.parseColor("#FFCB30"));
        // One size for selected, current-day and current-month text; scheme and other-month text
        // keep whatever size they already had.
        int textSize = DimenUtil.toPx(15.0F);
        mSelectTextPaint.setTextSize(textSize);
        mCurDayTextPaint.setTextSize(textSize);
        mCurMonthTextPaint.setTextSize(textSize);
    }
}
