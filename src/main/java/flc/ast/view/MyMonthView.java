package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.haibin.calendarview.MonthView;

import util.DimenUtil;

import calendar.CalendarEntity;

public class MyMonthView extends MonthView {

    public int radius;

    public MyMonthView(Context context) {
        super(context);
    }

    @Override
    public void l(Canvas canvas, CalendarEntity calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + r;
        int cx = x + q / 2;
        // A selected day always uses paint k, with or without a scheme. Otherwise the current day
        // takes l, and other days pick their paint by whether they fall in the current month.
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
    public boolean k(Canvas canvas, CalendarEntity calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    public void j(Canvas canvas, CalendarEntity calendar, int x, int y) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        // Only days with a non-empty scheme get a circle. radius is 0 until i() assigns it.
        if (!TextUtils.isEmpty(calendar.scheme)) {
            canvas.drawCircle(cx, cy, radius, i);
        }
    }

    @Override
    public void i() {
        // Division happens before doubling, e.g. a minimum of 100 gives 100 / 6 * 2 = 32, not 33.
        radius = Math.min(q, p) / 6 * 2;
        h.setStyle(Paint.Style.FILL);
        k.setColor(Color.parseColor("#000000"));
        l.setColor(Color.parseColor("#000000"));
        j.setColor(Color.parseColor("#000000"));
        i.setColor(Color.parseColor("#FFCB30"));
        int textSize = DimenUtil.toPx(15.0F);
        k.setTextSize(textSize);
        l.setTextSize(textSize);
        b.setTextSize(textSize);
    }
}
