/*
 * Resolves a topic row's views by id and hands them to ItemTopicBinding; there is no data to bind.
 * The dirty flag only records whether a scheduled pass is still pending. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jyfxx.sxbh.mksc.R;

public class ItemTopicBindingImpl extends ItemTopicBinding {

    /**
     * Maps each view id to its index in the array that mapBindings returns; all instances share
     * it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivThumb, 1);
        sViewsWithIds.put(R.id.tvActor, 2);
        sViewsWithIds.put(R.id.tvTopic, 3);
        sViewsWithIds.put(R.id.rvTopicText, 4);
    }

    public long mDirtyFlags;

    public ItemTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the super constructor: 1 thumb, 4 list, 2 actor, 3 topic. A
        // view of another type in the layout makes these casts throw ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        // -1 marks everything dirty until invalidateAll sets the single flag.
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from construction until the first executeBindings runs.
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
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }
}
