package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * View references for the topic details screen. Each is non-null and set once by the constructor.
 */
public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final RoundImageView ivBackground;
    @NonNull
    public final RecyclerView recyclerPicture;
    @NonNull
    public final RecyclerView recyclerComment;
    @NonNull
    public final TextView textPrimary;
    @NonNull
    public final TextView textSecondary;

    /**
     * recyclerPicture and recyclerComment are both RecyclerViews, as are textPrimary and
     * textSecondary. Swapping either pair compiles and shows content in the wrong view.
     */
    public ActivityTopicDetailsBinding(Object object, View view, int localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, RoundImageView ivBackground, RecyclerView recyclerPicture, RecyclerView recyclerComment, TextView textPrimary, TextView textSecondary) {
        super(object, view, localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBackground = ivBackground;
        this.recyclerPicture = recyclerPicture;
        this.recyclerComment = recyclerComment;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }
}
