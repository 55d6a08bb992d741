/*
 * Binds one StkResBean to a row holding an image and a name. setBean, or setVariable with id 3,
 * stores the bean, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the bits under the object's lock. When the bean is non-null, it then loads the bean's
 * thumbnail with Glide and shows its name. The constructor ends with invalidateAll, so the first
 * pass runs even before any bean is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;

import stark.common.bean.StkResBean;

/**
 * Binding for one emotion article. The picture and the name carry no ids; they are found by their
 * binding tags.
 */
public class ItemEmotionBindingImpl extends ItemEmotionBinding {

    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    // bit 0: bean changed, bit 1: full rebind
    public long dirtyFlags = -1;

    public ItemEmotionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are resolved from binding tags: 0 is the root layout, 1 the image, 2 the
        // name. No id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemEmotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them, leaving only the full-rebind
            // bit, which executeBindings treats like a bean change.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 3 is the resource bean.
        if (3 == variableId) {
            // A value that is not a StkResBean throws ClassCastException at this cast; null passes
            // through.
            setBean((StkResBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable StkResBean bean) {
        this.bean = bean;
        synchronized (this) {
            // Or-ing keeps a pending full rebind, e.g. 0x2 | 0x1 gives 0x3, which is still drawn
            // in a single pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing inside the lock the setters use means a change arriving during
            // binding leaves its bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StkResBean bean = this.bean;
        // A null bean leaves the row as it is.
        if ((dirtyFlags & 0x3L) != 0 && bean != null) {
            Glide.with(this.mboundView1).load(bean.getThumbUrl()).into(this.mboundView1);
            this.mboundView2.setText(bean.getName());
        }
    }
}
