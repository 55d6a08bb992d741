/*
 * Builds the topic-list binding. mapBindings gathers the root and four id-mapped views into a
 * five-slot array, the private constructor casts them into the base-class fields, and
 * invalidateAll schedules the first rebind. With no variables, executeBindings only resets the
 * dirty mask that hasPendingBindings reads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityTopicListBindingImpl extends ActivityTopicListBinding {

    /**
     * Assigns slots 1 to 4 by view id. Slot 0 is reserved for the root, which gives the array
     * length of 5 used below.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();


    static {
        idIndexMap.put(R.id.event1Container, 1);
        idIndexMap.put(R.id.refresh, 2);
        idIndexMap.put(R.id.rvTopicList, 3);
        idIndexMap.put(R.id.event5Container, 4);
    }


    /**
     * All bits are set until cleared, so the binding reports pending work from the moment it is
     * created. Every method that touches it does so inside synchronized (this).
     */
    public long dirtyFlags = -1;

    public ActivityTopicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private ActivityTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (StkEvent5Container) bindings[4]
                , (SmartRefreshLayout) bindings[2]
                , (RecyclerView) bindings[3]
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
        // No variable is stored, and every id is reported as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
