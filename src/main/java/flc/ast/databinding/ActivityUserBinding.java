/*
 * Declares the typed view fields of the user-profile layout for a generated subclass to fill. The
 * constructor receives the views in the subclass's cast order and assigns them to the public final
 * fields, which are marked @NonNull.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent5Container;

public abstract class ActivityUserBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final AppCompatImageView ivBackground;
    /**
     * A ConstraintLayout Layer helper; on each full rebind the subclass clips it to a rounded
     * outline.
     */
    @NonNull
    public final Layer layerAvatar;
    /**
     * On a full rebind the subclass gives it an empty fixed-size divider drawable that spaces its
     * children.
     */
    @NonNull
    public final LinearLayout llDivider;
    @NonNull
    public final RecyclerView rvMyRelease;
    @NonNull
    public final StkTextView tvConstellation;
    @NonNull
    public final StkTextView tvEditData;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final StkTextView tvPublish;

    /**
     * Parameter order must match the casts in ActivityUserBindingImpl because both sides are
     * positional. Swapping two views of the same type would still compile but would bind the wrong
     * widget.
     */
    public ActivityUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatImageView appCompatImageView, StkEvent5Container event5Container,
                               AppCompatImageView ivBackground, Layer layerAvatar, LinearLayout llDivider,
                               LinearLayout linearLayout2, RoundImageView roundImageView3, RecyclerView rvMyRelease,
                               Space spaceUser, TextView textView6, StkTextView tvConstellation,
                               StkTextView tvEditData, TextView tvIntroduction, TextView tvNickname, StkTextView tvPublish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event5Container = event5Container;
        this.ivBackground = ivBackground;
        this.layerAvatar = layerAvatar;
        this.llDivider = llDivider;
        this.rvMyRelease = rvMyRelease;
        this.tvConstellation = tvConstellation;
        this.tvEditData = tvEditData;
        this.tvIntroduction = tvIntroduction;
        this.tvNickname = tvNickname;
        this.tvPublish = tvPublish;
    }
}
