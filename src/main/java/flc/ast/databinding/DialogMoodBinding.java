/*
 * Declares the single typed view field of a mood dialog layout, a RecyclerView that a generated
 * subclass passes through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogMoodBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvMood;

    public DialogMoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RecyclerView rvMood) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMood = rvMood;
    }
}
