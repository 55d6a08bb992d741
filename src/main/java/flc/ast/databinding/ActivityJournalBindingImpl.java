/*
 * Resolves its layout's root and six views with ids into an array and feeds them to
 * ActivityJournalBinding. It binds no variables, so executeBindings only clears the pending flag
 * set by invalidateAll.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityJournalBindingImpl extends ActivityJournalBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 follow the order in which views are registered here; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.dialog, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.event5Container, 6);
    }

    public long mDirtyFlags;

    public ActivityJournalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityJournalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots out of order (5 for the calendar, then 4 for the Space) because
        // they follow the superclass parameter list. Each index must match its sViewsWithIds
        // entry.
        super(bindingComponent, root, 0, (CalendarView) bindings[5], (Space) bindings[4], (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[6], (TextView) bindings[2], (TextView) bindings[3]);
        // invalidateAll overwrites this value at the end of the constructor.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as set without storing it.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings after the flag has been set.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
