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
    public final Space dialogSpace;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final RecyclerView statisticsList;
    @NonNull
    public final TextView timeText;

    public FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CalendarView calendarView, Space dialogSpace, StkEvent1Container event1Container, RecyclerView recordList, RecyclerView statisticsList, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        this.dialogSpace = dialogSpace;
        this.event1Container = event1Container;
        this.recordList = recordList;
        this.statisticsList = statisticsList;
        this.timeText = timeText;
    }
}
