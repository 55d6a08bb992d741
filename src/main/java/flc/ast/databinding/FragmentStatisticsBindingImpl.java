/*
 * Wires the statistics layout to its parent binding: mapBindings fills a 7-slot array using the id
 * map, and the private constructor casts slots 1 to 6 to their view types and hands them over. No
 * expressions are bound, so the class only tracks whether a rebind is pending. invalidateAll sets
 * that flag and calls requestRebind, executeBindings clears it, and onFieldChange always reports
 * no change.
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
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.view.container.StkEvent1Container;

public class FragmentStatisticsBindingImpl extends FragmentStatisticsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the ids take slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.dialog, 3);
        sViewsWithIds.put(R.id.rvRecord, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.rvStatistics, 6);
    }

    /**
     * Holds 1 after invalidateAll and 0 after executeBindings, and is read and written under this
     * object's lock.
     */
    public long mDirtyFlags;

    public FragmentStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the map: calendarView is slot 5, dialog 3, event1Container 1, rvRecord 4,
        // rvStatistics 6 and tvTime 2, each passed in the parent's parameter order.
        super(bindingComponent, root, 0, (CalendarView) bindings[5], (Space) bindings[3], (StkEvent1Container) bindings[1], (RecyclerView) bindings[4], (RecyclerView) bindings[6], (TextView) bindings[2]);
        // -1 marks everything dirty until invalidateAll sets the single flag.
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
        // No layout variables. Any id is accepted and ignored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which only resets the flag.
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
        // The parent was given a local field count of 0, so no observed field exists and no change
        // here ever triggers a rebind.
        return false;
    }
}
