/*
 * Abstract binding that exposes seven views of its layout as final fields: two event containers, a
 * round avatar image, two RecyclerViews and two TextViews. The constructor stores each argument in
 * the field of the same name, and subclasses must pass them in this parameter order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityTopicDetailsBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final RoundImageView ivAvatar;
    @NonNull
    public final RecyclerView rvDesc;
    @NonNull
    public final RecyclerView rvPicture;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvType;

    /**
     * rvDesc and rvPicture are both RecyclerViews, as are tvAuthor and tvType. Swapping either
     * pair compiles and shows content in the wrong view.
     */
    public ActivityTopicDetailsBinding(Object object, View view, int localFieldCount, StkEvent1Container event1Container, StkEvent5Container event5Container, RoundImageView ivAvatar, RecyclerView rvDesc, RecyclerView rvPicture, TextView tvAuthor, TextView tvType) {
        // Hands the layout root and the local field count to ViewDataBinding before the fields are
        // assigned; the count is the number of observable fields the subclass tracks.
        super(object, view, localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivAvatar = ivAvatar;
        this.rvDesc = rvDesc;
        this.rvPicture = rvPicture;
        this.tvAuthor = tvAuthor;
        this.tvType = tvType;
    }
}
