/*
 * Month view that replaces the day number with an icon on days that carry a scheme. The scheme
 * string is parsed as an index into iconIds, which onPreviewHook() loads together with the paint
 * colors and text sizes. onDrawScheme renders that icon's drawable into a bitmap and draws it at
 * the cell's corner, while onDrawText skips those days and draws plain numbers for the rest.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.haibin.calendarview.MonthView;

import util.DiaryDataProvider;
import util.DimenUtil;

import java.util.List;

import com.haibin.calendarview.Calendar;

public class SimpleMonthView extends MonthView {

    public List<Integer> iconIds;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The scheme holds the index of the icon to draw for this day
        int index = Integer.parseInt(calendar.getScheme());
        // Integer.parseInt throws NumberFormatException for a non-numeric scheme, and get throws
        // for an index outside the list, so schemes must be numbers from 0 to iconIds.size() - 1.
        int resId = iconIds.get(index);
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), resId);
        Bitmap bitmap;
        if (drawable == null) {
            bitmap = null;
        } else {
            Canvas bitmapCanvas = new Canvas();
            // The drawable is drawn at its intrinsic size into a fresh ARGB_8888 bitmap, so the
            // icon's size does not follow the cell size.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(bitmapCanvas);
        }
        // The bitmap's top-left corner is placed at the cell's top-left (x, y) and is not centered
        // in the cell.
        canvas.drawBitmap(bitmap, x, y, null);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Draws nothing for the selection, so a selected day is marked only by mSelectTextPaint,
        // and a scheme day not at all, since its text is skipped.
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Days with a scheme draw no number, so the icon drawn in onDrawScheme is their only content.
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            return;
        }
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
    public void onPreviewHook() {
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectTextPaint.setColor(Color.parseColor("#000000"));
        mCurDayTextPaint.setColor(Color.parseColor("#000000"));
        mSelectedPaint.setColor(Color.parseColor("#FFCB30"));
        // Stroke style makes mSelectedPaint draw outlines only.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        int textSize = DimenUtil.toPx(15.0F);
        mSelectTextPaint.setTextSize(textSize);
        mCurDayTextPaint.setTextSize(textSize);
        mCurMonthTextPaint.setTextSize(textSize);
        // iconIds is assigned only here. onDrawScheme indexes it, so it stays null until onPreviewHook() has run.
        iconIds = DiaryDataProvider.getSchemeIcons();
    }
}
