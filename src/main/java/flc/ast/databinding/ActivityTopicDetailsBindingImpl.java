/*
 * Binds the topic-details layout's seven views to typed fields. The public constructor lets
 * mapBindings collect the views into an eight-slot array, and the private one casts each slot and
 * hands it to the superclass. The first invalidateAll then schedules a rebind. No variables or
 * observed fields take part, so executeBindings only clears the dirty mask that invalidateAll sets
 * and hasPendingBindings reads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityTopicDetailsBindingImpl extends ActivityTopicDetailsBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven ids
     * fill slots 1 to 7 and mapBindings needs a length of 8.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();


    static {
        idIndexMap.put(R.id.ivAvatar, 1);
        idIndexMap.put(R.id.tvAuthor, 2);
        idIndexMap.put(R.id.event1Container, 3);
        idIndexMap.put(R.id.tvType, 4);
        idIndexMap.put(R.id.rvDesc, 5);
        idIndexMap.put(R.id.rvPicture, 6);
        idIndexMap.put(R.id.event5Container, 7);
    }


    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs. Every read and write is inside synchronized (this).
     */
    public long dirtyFlags = -1;

    public ActivityTopicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, idIndexMap));
    }

    private ActivityTopicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[3]
                , (StkEvent5Container) bindings[7]
                , (RoundImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the mask is the whole rebind, and afterwards
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
