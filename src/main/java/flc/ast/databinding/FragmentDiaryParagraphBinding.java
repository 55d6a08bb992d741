package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the row of alignment options of the diary editor, plus the bindable click listener shared
 * by the options.
 */
public abstract class FragmentDiaryParagraphBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llParagraph;

    public FragmentDiaryParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout llParagraph) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llParagraph = llParagraph;
    }

    /**
     * The subclass stores the listener, marks it dirty and schedules a rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Variable id 1 in the subclass refers to this property. Assign it through setClickListener.
     */
    @Bindable
    public View.OnClickListener clickListener;
}
