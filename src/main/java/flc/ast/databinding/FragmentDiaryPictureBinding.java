package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for the picture panel of the diary editor: the permission button, the upload button
 * and the photo grid.
 */
public abstract class FragmentDiaryPictureBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvOk;
    @NonNull
    public final RecyclerView rvSelectImage;

    public FragmentDiaryPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView tvApply, TextView tvOk, RecyclerView rvSelectImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvApply = tvApply;
        this.tvOk = tvOk;
        this.rvSelectImage = rvSelectImage;
    }
}
