// Stand-in for gzuliyujiang WheelPicker's DateWheelLayout (not served on Maven Central): only the members
// this app calls. Year, month and day wheels, each followed by its label; the month and day ranges follow
// the chosen year and month within the start..end range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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
    private final TextView yearLabelView;
    private final TextView monthLabelView;
    private final TextView dayLabelView;
    private DateEntity startValue;
    private DateEntity endValue;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearWheelView = new NumberWheelView(context);
        yearLabelView = new TextView(context);
        monthWheelView = new NumberWheelView(context);
        monthLabelView = new TextView(context);
        dayWheelView = new NumberWheelView(context);
        dayLabelView = new TextView(context);
        addWheel(yearWheelView, yearLabelView, "年");
        addWheel(monthWheelView, monthLabelView, "月");
        addWheel(dayWheelView, dayLabelView, "日");
    }

    private void addWheel(NumberWheelView wheelView, TextView labelView, String label) {
        wheelView.setOnWheelChangedListener(this);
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

    /** 0 year-month-day, 1 year-month, 2 month-day, -1 none. */
    public void setDateMode(int dateMode) {
        setWheelVisible(yearWheelView, yearLabelView, dateMode == 0 || dateMode == 1);
        setWheelVisible(monthWheelView, monthLabelView, dateMode != -1);
        setWheelVisible(dayWheelView, dayLabelView, dateMode == 0 || dateMode == 2);
    }

    private void setWheelVisible(View wheelView, View labelView, boolean visible) {
        wheelView.setVisibility(visible ? VISIBLE : GONE);
        labelView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The selectable range and the selected date (null: keep the selection, clamped into the range). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        if (endValue.toTimeInMillis() < startValue.toTimeInMillis()) {
            throw new IllegalArgumentException("Ensure the start date is less than the end date");
        }
        this.startValue = startValue;
        this.endValue = endValue;
        Integer year = defaultValue == null ? yearWheelView.<Integer>getCurrentItem() : Integer.valueOf(defaultValue.getYear());
        yearWheelView.setRange(startValue.getYear(), endValue.getYear(), 1);
        yearWheelView.setDefaultValue(year);
        changeMonth(defaultValue);
    }

    private void changeMonth(DateEntity defaultValue) {
        int year = getSelectedYear();
        Integer month = defaultValue == null ? monthWheelView.<Integer>getCurrentItem() : Integer.valueOf(defaultValue.getMonth());
        int min = year == startValue.getYear() ? startValue.getMonth() : 1;
        int max = year == endValue.getYear() ? endValue.getMonth() : 12;
        monthWheelView.setRange(min, max, 1);
        monthWheelView.setDefaultValue(month == null ? null : Math.max(min, Math.min(max, month)));
        changeDay(defaultValue);
    }

    private void changeDay(DateEntity defaultValue) {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        Integer day = defaultValue == null ? dayWheelView.<Integer>getCurrentItem() : Integer.valueOf(defaultValue.getDay());
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean startMonth = year == startValue.getYear() && month == startValue.getMonth();
        boolean endMonth = year == endValue.getYear() && month == endValue.getMonth();
        int min = startMonth ? startValue.getDay() : 1;
        int max = endMonth ? endValue.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWheelView.setRange(min, max, 1);
        dayWheelView.setDefaultValue(day == null ? null : Math.max(min, Math.min(max, day)));
    }

    public void setDateFormatter(final DateFormatter dateFormatter) {
        if (dateFormatter == null) {
            return;
        }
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

    public final TextView getMonthLabelView() {
        return monthLabelView;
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
