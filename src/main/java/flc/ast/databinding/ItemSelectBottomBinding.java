/*
 * Declares the strip item's bound SelectMediaEntity. The generated subclass implements setEntity,
 * storing the entity and scheduling a rebind.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

/**
 * One pick in the picker's bottom strip.
 */
public abstract class ItemSelectBottomBinding extends ViewDataBinding {

    public ItemSelectBottomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Variable id 4: the media shown.
     */
    @Bindable
    public SelectMediaEntity entity;

    /**
     * setVariable with id 4 also reaches this.
     */
    public abstract void setEntity(@Nullable SelectMediaEntity entity);
}
