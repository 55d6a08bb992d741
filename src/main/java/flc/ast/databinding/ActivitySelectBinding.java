package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the media picker: the grid, the strip of picks, the counter and the confirm
 * button.
 */
public abstract class ActivitySelectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivOK;
    @NonNull
    public final RecyclerView rvBottom;
    @NonNull
    public final RecyclerView rvSelect;
    @NonNull
    public final TextView tvSelected;

    /**
     * Arguments are positional and match the cast order in ActivitySelectBindingImpl.
     */
    public ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView ivOK, RecyclerView rvBottom, RecyclerView rvSelect,
                                 TextView tvSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOK = ivOK;
        this.rvBottom = rvBottom;
        this.rvSelect = rvSelect;
        this.tvSelected = tvSelected;
    }

    /**
     * Variable id 1, stored by ActivitySelectBindingImpl.setVariable. The layout binds it to no view.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
}
