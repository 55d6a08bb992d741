/*
 * Base binding for the profile editing layout. A subclass maps the inflated view tree and passes
 * each view into the constructor, which stores it in a final field. Callers then reach the views
 * by field instead of looking them up. The binding component, root and local field count go to
 * ViewDataBinding unchanged.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * View references for the profile editing screen. Each is non-null and set once by the constructor.
 */
public abstract class ActivityEditDataBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final AppCompatImageView ivBackground;
    @NonNull
    public final LinearLayout llSelectBackground;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvUpload;

    /**
     * Arguments are positional and match the cast order in ActivityEditDataBindingImpl.
     */
    public ActivityEditDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   StkEvent1Container event1Container, StkEvent5Container event5Container,
                                   AppCompatImageView ivBackground, LinearLayout llSelectBackground,
                                   TextView tvBirthday, TextView tvGender, TextView tvIntroduction,
                                   TextView tvNickname, TextView tvUpload) {
        // ViewDataBinding needs the root and the count of observed local fields before any field
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivBackground = ivBackground;
        this.llSelectBackground = llSelectBackground;
        // Five TextView parameters sit in a row. Swapping any two still compiles but silently
        // stores the wrong view in each field, so the caller's order must match this list.
        this.tvBirthday = tvBirthday;
        this.tvGender = tvGender;
        this.tvIntroduction = tvIntroduction;
        this.tvNickname = tvNickname;
        this.tvUpload = tvUpload;
    }
}
