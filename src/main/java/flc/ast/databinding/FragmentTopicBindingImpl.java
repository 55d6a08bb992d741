/*
 * Turns an inflated topic layout into a binding: mapBindings collects the root and seven id'd
 * views into an 8-slot array, the private constructor casts them into the parent's fields, and the
 * rest of the class keeps a single pending-rebind flag. No layout variables or observed fields
 * exist, so setVariable accepts any id, onFieldChange never reports a change and executeBindings
 * only clears the flag that invalidateAll set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class FragmentTopicBindingImpl extends FragmentTopicBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.ivMy, 2);
        sViewsWithIds.put(R.id.ivAdd, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.rvDiscussion, 5);
        sViewsWithIds.put(R.id.rvTopic, 6);
        sViewsWithIds.put(R.id.event5Container, 7);
    }

    /**
     * 1 means a rebind has been requested and has not yet run, and 0 means none is pending.
     */
    public long mDirtyFlags;

    public FragmentTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: ivAdd is slot 3, rvDiscussion 5,
        // event1Container 1, event5Container 7, ivMy 2, etSearch 4 and rvTopic 6. Changing an
        // index in the map requires the matching cast here to change too.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (RecyclerView) bindings[5], (StkEvent1Container) bindings[1], (StkEvent5Container) bindings[7], (AppCompatImageView) bindings[2], (AppCompatEditText) bindings[4], (RecyclerView) bindings[6]);
        // -1 marks everything dirty until invalidateAll sets the single flag.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so every field is set before a rebind can be requested.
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
        return false;
    }
}
