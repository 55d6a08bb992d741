/*
 * Binds one SelectMediaEntity to a frame holding a single image. setEntity, or setVariable with id
 * 4, stores the entity, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the lock, then loads the entity's path into the image with Glide. The constructor's
 * invalidateAll makes the first pass run even before an entity is set.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

/**
 * Binding for one pick of the bottom strip. The image carries no id; it is found by its binding tag.
 */
public class ItemSelectBottomBindingImpl extends ItemSelectBottomBinding {

    @NonNull
    public final AppCompatImageView mboundView1;
    // bit 0: entity changed, bit 1: full rebind
    public long dirtyFlags = -1;

    public ItemSelectBottomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots come from binding tags: 0 is the root frame, 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSelectBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any earlier bit; 0x2 alone still makes executeBindings reload the
            // image.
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
        // Id 4 is the media entity.
        if (4 == variableId) {
            // A value that is not a SelectMediaEntity fails the cast with ClassCastException.
            // Other ids return false, telling the caller this binding has no such variable.
            setEntity((SelectMediaEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEntity(@Nullable SelectMediaEntity entity) {
        this.entity = entity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock the setter also takes means an entity set during binding
            // keeps its bit for the next pass.
            this.dirtyFlags = 0;
        }
        SelectMediaEntity entity = this.entity;
        // A null entity leaves the image as it is.
        if ((dirtyFlags & 0x3L) != 0 && entity != null) {
            // Each pass with bit 0x1 or 0x2 set and a non-null entity starts a new Glide load of
            // the path string.
            Glide.with(this.mboundView1).load(entity.getPath()).into(this.mboundView1);
        }
    }
}
