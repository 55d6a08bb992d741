package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.picselect.entity.SelectMediaEntity;

/**
 * One video in the media picker grid: its frame and its selection order.
 */
public abstract class ItemSelectVideoBinding extends ViewDataBinding {

    public ItemSelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Variable id 2: the 1-based selection order text, null when not selected.
     */
    @Bindable
    public String order;
    /**
     * Variable id 4: the video shown.
     */
    @Bindable
    public SelectMediaEntity entity;

    public abstract void setOrder(@Nullable String order);

    public abstract void setEntity(@Nullable SelectMediaEntity entity);
}
