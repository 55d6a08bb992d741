/*
 * Resolves its layout's root and five views with ids into an array and gives them to
 * ActivityPublishBinding. No variables or expressions are bound, so the remaining methods only
 * track whether a rebind is pending.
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

public class ActivityPublishBindingImpl extends ActivityPublishBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Registration order sets the slots: event1Container 1, etTitle 2, etContent 3, rvPicture
        // 4 and ivAddPicture 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event1Container, 1);
        sViewsWithIds.put(R.id.etTitle, 2);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.rvPicture, 4);
        sViewsWithIds.put(R.id.ivAddPicture, 5);
    }

    public long mDirtyFlags;

    public ActivityPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order puts content before title, so slot 3 is cast first; mixing up slots
        // 2 and 3 would still compile.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[2], (StkEvent1Container) bindings[1], (AppCompatImageView) bindings[5], (RecyclerView) bindings[4]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, after which executeBindings resets it to
        // 0.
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
        // Returns true for every id but keeps no value.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
