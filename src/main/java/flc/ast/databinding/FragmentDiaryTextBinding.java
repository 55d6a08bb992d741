package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the text panel of the diary editor: the colour list and the size bar.
 */
public abstract class FragmentDiaryTextBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvTextColor;
    @NonNull
    public final SeekBar sbTextSize;

    public FragmentDiaryTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView rvTextColor, SeekBar sbTextSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTextColor = rvTextColor;
        this.sbTextSize = sbTextSize;
    }
}
