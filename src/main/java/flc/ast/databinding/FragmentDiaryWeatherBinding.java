package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the weather grid of the diary editor. It is assigned once in the constructor.
 */
public abstract class FragmentDiaryWeatherBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView weatherList;

    public FragmentDiaryWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView weatherList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weatherList = weatherList;
    }
}
