/*
 * Binds a video picker cell: an order string to a text and a SelectMediaEntity to an image.
 * setOrder sets bit 0x1, setEntity bit 0x2, and each requests a rebind. executeBindings takes and
 * clears the flags under the lock, then updates only the parts whose bit or the full-rebind bit
 * 0x4 is set. A null entity leaves the image untouched while the text still follows the order
 * value.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

/**
 * Binding for one video cell of the picker. The frame and the order text carry no ids; they are found by
 * their binding tags.
 */
public class ItemSelectVideoBindingImpl extends ItemSelectVideoBinding {

    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final TextView mboundView2;
    // bit 0: order changed, bit 1: entity changed, bit 2: full rebind
    public long dirtyFlags = -1;

    public ItemSelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tag-resolved slots: 0 is the root frame, 1 the image, 2 the order text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSelectVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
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
            // Setting 0x4 alone matches both the 0x5 and 0x6 masks, so text and image are both
            // redrawn next pass.
            dirtyFlags = 0x4L;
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
        // Id 2 is the selection order text, id 4 the media entity.
        if (2 == variableId) {
            // Ids 2 and 4 are cast to String and SelectMediaEntity, throwing ClassCastException on
            // other types. Unknown ids return false.
            setOrder((String) variable);
        } else if (4 == variableId) {
            setEntity((SelectMediaEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable String order) {
        this.order = order;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setEntity(@Nullable SelectMediaEntity entity) {
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
            // Taking the flags under the setters' lock means a setter running now marks its bit
            // for a later pass rather than losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String order = this.order;
        SelectMediaEntity entity = this.entity;
        // Example: setEntity alone leaves 0x2. 0x2 & 0x5 = 0 keeps the text, and 0x2 & 0x6 = 2
        // reloads the image. After invalidateAll, 0x4 passes both tests.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setText(order);
        }
        // A null entity leaves the image as it is.
        if ((dirtyFlags & 0x6L) != 0 && entity != null) {
            Glide.with(this.mboundView1).load(entity.getPath()).into(this.mboundView1);
        }
    }
}
