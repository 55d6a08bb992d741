/*
 * Declares the typed view fields of the diary-writing layout and a bindable click-listener
 * variable. A generated subclass supplies the views through the constructor and implements
 * setClickListener. That method stores the listener in clickListener and reapplies it to the
 * clickable views on the next rebind.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityWriteDiaryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText etDetails;
    @NonNull
    public final AppCompatEditText etTitle;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final AppCompatImageView ivHide;
    @NonNull
    public final AppCompatImageView ivMood;
    @NonNull
    public final AppCompatImageView ivWeather;
    /**
     * On a full rebind the subclass sets a fixed-size spacing drawable on this layout.
     */
    @NonNull
    public final LinearLayout dividerLayout;
    /**
     * The subclass gives it the shared click listener and the tag "weather".
     */
    @NonNull
    public final LinearLayout weatherLayout;
    @NonNull
    public final RecyclerView rvPicture;
    @NonNull
    public final Space seizeASeat;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvMood;
    @NonNull
    public final RoundImageView tvMoodUnderline;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvWeek;

    /**
     * Positional parameters must match the casts in the subclass constructor. _localFieldCount
     * goes straight to ViewDataBinding.
     */
    public ActivityWriteDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatEditText etDetails, AppCompatEditText etTitle,
                                     StkEvent1Container event1Container, FrameLayout flDiary,
                                     AppCompatImageView ivHide, AppCompatImageView ivMood, AppCompatImageView ivWeather,
                                     LinearLayout dividerLayout, LinearLayout weatherLayout,
                                     RecyclerView rvPicture,
                                     Space seizeASeat,
                                     TextView tvDay, TextView tvMood, RoundImageView tvMoodUnderline, TextView tvTime, TextView tvWeek) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDetails = etDetails;
        this.etTitle = etTitle;
        this.event1Container = event1Container;
        this.ivHide = ivHide;
        this.ivMood = ivMood;
        this.ivWeather = ivWeather;
        this.dividerLayout = dividerLayout;
        this.weatherLayout = weatherLayout;
        this.rvPicture = rvPicture;
        this.seizeASeat = seizeASeat;
        this.tvDay = tvDay;
        this.tvMood = tvMood;
        this.tvMoodUnderline = tvMoodUnderline;
        this.tvTime = tvTime;
        this.tvWeek = tvWeek;
    }

    /**
     * The implementation stores the listener, marks it dirty and requests a rebind. If null is
     * passed, null is set as each view's click listener on that rebind.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    /**
     * The subclass reads it in executeBindings. It stays null until setClickListener, or
     * setVariable with id 1, is called.
     */
    @Bindable
    public View.OnClickListener clickListener;
}
