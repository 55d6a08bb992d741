package flc.ast.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.bean.StkResBean;

/**
 * One emotion article in the statistics tab: its picture and its name.
 */
public abstract class ItemEmotionBinding extends ViewDataBinding {

    public ItemEmotionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Variable id 3: the article shown.
     */
    @Bindable
    public StkResBean bean;

    public abstract void setBean(@Nullable StkResBean bean);
}
