/*
 * Builds the gender-dialog binding. mapBindings gathers the root and three id-mapped views into
 * four slots, the private constructor casts them into the base fields, and invalidateAll schedules
 * a rebind. With no variables or observed fields, executeBindings only clears the dirty mask that
 * hasPendingBindings checks.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.contrarywind.view.WheelView;

import jyfxx.sxbh.mksc.R;

public class DialogGenderBindingImpl extends DialogGenderBinding {

    /**
     * The ids for the two text views and the wheel map to slots 1 to 3; slot 0 holds the root.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();


    static {
        idIndexMap.put(R.id.tvCancel, 1);
        idIndexMap.put(R.id.tvFinish, 2);
        idIndexMap.put(R.id.wheelView, 3);
    }


    public long dirtyFlags = -1;

    public DialogGenderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, idIndexMap));
    }

    private DialogGenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (WheelView) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the line above cleared its mapping tag.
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
        // Nothing is stored, and every variable id reports success.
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
