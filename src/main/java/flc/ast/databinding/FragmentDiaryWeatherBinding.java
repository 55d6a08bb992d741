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
    public final RecyclerView rvWeather;

    public FragmentDiaryWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView rvWeather) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvWeather = rvWeather;
    }
}
