package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the year list of the year and month popup. It is assigned once in the constructor.
 */
public abstract class DialogYearMonthBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvYear;

    public DialogYearMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView rvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvYear = rvYear;
    }
}
