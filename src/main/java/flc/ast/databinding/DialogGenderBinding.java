/*
 * Declares the typed view fields of a gender dialog layout, a wheel view and two text views, which
 * a generated subclass fills.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

public abstract class DialogGenderBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final WheelView wheelView;

    /**
     * The order of the views must match the subclass's casts from slots 1, 2 and 3.
     */
    public DialogGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView tvCancel, TextView tvFinish, WheelView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
        this.wheelView = wheelView;
    }
}
