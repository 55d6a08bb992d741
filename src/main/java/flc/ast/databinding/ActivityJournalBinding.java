/*
 * Abstract binding that exposes six views of its layout as final fields: a CalendarView, a Space,
 * two event containers and two TextViews. ActivityJournalBindingImpl passes them in through the
 * constructor, and its parameter order must stay in step with the casts there.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityJournalBinding extends ViewDataBinding {

    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final Space dialog;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;

    /**
     * tvName and tvTime are both TextViews, so swapping their arguments compiles but shows each
     * text in the other view.
     */
    public ActivityJournalBinding(Object object, View view, int localFieldCount, CalendarView calendarView, Space dialog, StkEvent1Container event1Container, StkEvent5Container event5Container, TextView tvName, TextView tvTime) {
        super(object, view, localFieldCount);
        this.calendarView = calendarView;
        this.dialog = dialog;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

}
