/*
 * Declares the six views of the statistics tab that code reaches by field: a calendar, a Space
 * named dialog, an event container, two lists and a time label. The subclass looks them up and
 * passes them in, and the constructor copies each into a final field after the parent constructor
 * has run.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * View references for the statistics tab. Each is non-null and set once by the constructor.
 */
public abstract class FragmentStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final Space dialog;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final RecyclerView rvStatistics;
    @NonNull
    public final TextView tvTime;

    /**
     * Parameters come in field order, not in the slot order used by the subclass's id map.
     */
    public FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CalendarView calendarView, Space dialog, StkEvent1Container event1Container, RecyclerView rvRecord, RecyclerView rvStatistics, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.dialog = dialog;
        this.event1Container = event1Container;
        this.rvRecord = rvRecord;
        this.rvStatistics = rvStatistics;
        this.tvTime = tvTime;
    }
}
