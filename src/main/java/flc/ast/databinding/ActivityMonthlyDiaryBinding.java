/*
 * Abstract binding that holds three views of its layout as final fields: two event containers and
 * a SlideRecyclerView. ActivityMonthlyDiaryBindingImpl supplies them in constructor parameter
 * order, which differs from their slot numbers there.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.SlideRecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityMonthlyDiaryBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final SlideRecyclerView rvSameMonth;

    public ActivityMonthlyDiaryBinding(Object object, View view, int localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, SlideRecyclerView rvSameMonth) {
        super(object, view, localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvSameMonth = rvSameMonth;
    }
}
