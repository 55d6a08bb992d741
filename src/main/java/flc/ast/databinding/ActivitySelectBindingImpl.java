/*
 * Maps its layout's root and four views with ids (two RecyclerViews, a TextView and an image) into
 * an array for ActivitySelectBinding. It accepts one variable, a click listener stored in
 * mClickListener. executeBindings clears the dirty flags and sets nothing on the views.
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

public class ActivitySelectBindingImpl extends ActivitySelectBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; rvSelect takes slot 1, tvSelected 2, rvBottom 3 and ivOK 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSelect, 1);
        sViewsWithIds.put(R.id.tvSelected, 2);
        sViewsWithIds.put(R.id.rvBottom, 3);
        sViewsWithIds.put(R.id.ivOK, 4);
    }

    public long mDirtyFlags;

    public ActivitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivitySelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass order (image, rvBottom, rvSelect, text), so slots are
        // read as 4, 3, 1, 2; swapping the two RecyclerViews would still compile.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (RecyclerView) bindings[3], (RecyclerView) bindings[1], (TextView) bindings[2]);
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
        // Any other id returns false, telling the caller that this binding has no such variable.
        boolean variableSet = true;
        // variable id 1 holds the click listener
        if (1 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 rather than 1 as the full-invalidation flag; setVariable here does
            // not touch the flags.
            mDirtyFlags = 2L;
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
