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
    public final AppCompatImageView tvConfirm;
    @NonNull
    public final RecyclerView rvSelected;
    @NonNull
    public final RecyclerView rvMedia;
    @NonNull
    public final TextView tvSelectCount;

    /**
     * Arguments are positional and match the cast order in ActivitySelectBindingImpl: tvConfirm is
     * the view with id ivOK, rvSelected rvBottom, rvMedia rvSelect and tvSelectCount tvSelected.
     */
    public ActivitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageView tvConfirm, RecyclerView rvSelected, RecyclerView rvMedia,
                                 TextView tvSelectCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.rvSelected = rvSelected;
        this.rvMedia = rvMedia;
        this.tvSelectCount = tvSelectCount;
    }

    /**
     * Variable id 1, stored by ActivitySelectBindingImpl.setVariable. The layout binds it to no view.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
}
