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

import calendar.CalendarEntity;

public class SimpleMonthView extends MonthView {

    public List<Integer> iconIds;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void j(Canvas canvas, CalendarEntity calendar, int x, int y) {
        // The scheme holds the index of the icon to draw for this day
        int index = Integer.parseInt(calendar.scheme);
        int resId = iconIds.get(index);
        Drawable drawable = ContextCompat.getDrawable(Utils.getApp(), resId);
        Bitmap bitmap;
        if (drawable == null) {
            bitmap = null;
        } else {
            // The drawable is drawn into a bitmap at its intrinsic size, then placed unscaled with
            // its top-left corner at (x, y).
            Canvas canvas1 = new Canvas();
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas1.setBitmap(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas1);
        }
        canvas.drawBitmap(bitmap, x, y, null);
    }

    @Override
    public boolean k(Canvas canvas, CalendarEntity calendar, int x, int y, boolean hasScheme) {
        int cx = q / 2;
        int cy = p / 2;
        TextUtils.isEmpty(calendar.scheme);
        return true;
    }

    @Override
    public void l(Canvas canvas, CalendarEntity calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + r;
        int cx = x + q / 2;
        // Days with a scheme draw no number, so the icon drawn in j is their only content.
        if (!TextUtils.isEmpty(calendar.scheme)) {
            return;
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY, calendar.currentDay ? l : (calendar.currentMonth ? j : c));

        } else {
            canvas.drawText(String.valueOf(calendar.day), cx, baselineY, calendar.currentDay ? l : (calendar.currentMonth ? b : c));
        }

    }

    @Override
    public void h(int w, int h) {

    }

    @Override
    public void i() {
        int mRadius = Math.min(q, p) / 5;
        h.setStyle(Paint.Style.FILL);
        k.setColor(Color.parseColor("#000000"));
        l.setColor(Color.parseColor("#000000"));
        i.setColor(Color.parseColor("#FFCB30"));
        i.setStyle(Paint.Style.STROKE);
        int textSize = DimenUtil.toPx(15.0F);
        k.setTextSize(textSize);
        l.setTextSize(textSize);
        b.setTextSize(textSize);
        // iconIds is assigned only here. j indexes it, so it stays null until i() has run.
        iconIds = DiaryDataProvider.getSchemeIcons();
    }
}
