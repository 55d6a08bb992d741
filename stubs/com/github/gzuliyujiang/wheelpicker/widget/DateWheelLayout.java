// Stand-in for gzuliyujiang WheelPicker's DateWheelLayout (not served on Maven Central): only the members
// this app calls. Year, month and day wheels, each followed by its label; the month and day ranges follow
// the chosen year and month within the start..end range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout implements OnWheelChangedListener {
    private final NumberWheelView yearWheelView;
    private final NumberWheelView monthWheelView;
    private final NumberWheelView dayWheelView;
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheelView = new NumberWheelView(context);
        monthWheelView = new NumberWheelView(context);
        dayWheelView = new NumberWheelView(context);
        addWheel(yearWheelView, "年");
        addWheel(monthWheelView, "月");
        addWheel(dayWheelView, "日");
    }

    /** Adds the wheel and its label after it. */
    private void addWheel(NumberWheelView wheelView, String label) {
        wheelView.setOnWheelChangedListener(this);
        TextView labelView = new TextView(getContext());
        labelView.setText(label);
        labelView.setTextColor(0xFF000000);
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onWheelSelected(WheelView view, int position) {
        if (view == yearWheelView) {
            changeMonth(null);
        } else if (view == monthWheelView) {
            changeDay(null);
        }
    }

    /** 0 is year-month-day, the only mode the app asks for and the only layout here. */
    public void setDateMode(int dateMode) {
    }

    /** The selectable range and the selected date. */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        // A null start or end throws here and an end before the start is not checked, while the
        // library uses today and a date 30 years on for nulls and throws IllegalArgumentException
        // for a reversed range.
        this.startValue = startValue;
        this.endValue = endValue;
        yearWheelView.setRange(startValue.getYear(), endValue.getYear(), 1);
        yearWheelView.setDefaultValue(defaultValue.getYear());
        changeMonth(defaultValue);
    }

    /** Fits the month range to the selected year; null keeps the selected month, clamped into it. */
    private void changeMonth(DateEntity defaultValue) {
        int year = getSelectedYear();
        int month = defaultValue == null ? getSelectedMonth() : defaultValue.getMonth();
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheelView.setRange(min, max, 1);
        monthWheelView.setDefaultValue(Math.max(min, Math.min(max, month)));
        changeDay(defaultValue);
    }

    /** Fits the day range to the selected month; null keeps the selected day, clamped into it. */
    private void changeDay(DateEntity defaultValue) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = defaultValue == null ? getSelectedDay() : defaultValue.getDay();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean startMonth = year == startValue.getYear() && month == startValue.getMonth();
        boolean endMonth = year == endValue.getYear() && month == endValue.getMonth();
        int min = startMonth ? startValue.getDay() : 1;
        int max = endMonth ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheelView.setRange(min, max, 1);
        dayWheelView.setDefaultValue(Math.max(min, Math.min(max, day)));
    }

    public void setDateFormatter(final DateFormatter dateFormatter) {
        yearWheelView.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object value) {
                return dateFormatter.formatYear((Integer) value);
            }
        });
        monthWheelView.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object value) {
                return dateFormatter.formatMonth((Integer) value);
            }
        });
        dayWheelView.setFormatter(new WheelFormatter() {
            @Override
            public String formatItem(Object value) {
                return dateFormatter.formatDay((Integer) value);
            }
        });
    }

    public final NumberWheelView getYearWheelView() {
        return yearWheelView;
    }

    public final NumberWheelView getDayWheelView() {
        return dayWheelView;
    }

    public final NumberWheelView getMonthWheelView() {
        return monthWheelView;
    }

    public final int getSelectedYear() {
        return yearWheelView.<Integer>getCurrentItem();
    }

    public final int getSelectedMonth() {
        return monthWheelView.<Integer>getCurrentItem();
    }

    public final int getSelectedDay() {
        return dayWheelView.<Integer>getCurrentItem();
    }
}
