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
    public final TextView applyButton;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final RecyclerView selectImageList;

    public FragmentDiaryPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView applyButton, TextView okButton, RecyclerView selectImageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.okButton = okButton;
        this.selectImageList = selectImageList;
    }
}
