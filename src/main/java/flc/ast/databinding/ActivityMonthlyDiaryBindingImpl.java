/*
 * Maps its layout's root and three views with ids into an array and hands them to
 * ActivityMonthlyDiaryBinding. There are no variables, so the binding work consists only of
 * setting and clearing a single dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.SlideRecyclerView;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityMonthlyDiaryBindingImpl extends ActivityMonthlyDiaryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 stays the root; event1Container takes slot 1, rvSameMonth 2 and event5Container
        // 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.rvSameMonth, 2);
        sViewsWithIds.put(R.id.event5Container, 3);
    }

    public long mDirtyFlags;

    public ActivityMonthlyDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityMonthlyDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view sits in slot 2 but is the last constructor argument, so its cast reads
        // bindings[2] after bindings[3].
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[3], (SlideRecyclerView) bindings[2]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // With the root's tag cleared, setRootTag ties this binding to the root view.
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
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll and executeBindings lock on this object so the flag is read and
            // written consistently across threads.
            mDirtyFlags = 1L;
        }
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
