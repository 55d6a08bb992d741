/*
 * Declares the typed view fields of a birthday dialog layout, a date wheel and two text views,
 * which a generated subclass fills through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public abstract class DialogBirthdayBinding extends ViewDataBinding {

    @NonNull
    public final DateWheelLayout dateWheel;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvFinish;

    /**
     * Views arrive positionally, in the order the subclass casts them.
     */
    public DialogBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 DateWheelLayout dateWheel, TextView tvCancel, TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateWheel = dateWheel;
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
    }
}
