/*
 * Builds the diary-writing binding and keeps its click listener and fixed view setup in step
 * through a dirty mask. mapBindings fills twenty-one slots: the root at 0, nine tag-found views at
 * 1 to 9 and eleven id-mapped views at 10 to 20, and this class keeps four of the tag-found
 * layouts in its own fields. setClickListener marks bit 0x1 and invalidateAll marks bit 0x4, and
 * each then requests a rebind. executeBindings applies the listeners when either bit is set, and
 * the divider drawable and string tags only for bit 0x4.
 */
package flc.ast.databinding;

import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import util.DimenUtil;

import flc.ast.BaseDiaryFragment;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

public class ActivityWriteDiaryBindingImpl extends ActivityWriteDiaryBinding {

    /**
     * Assigns slots 10 to 20 by id. Slots 1 to 9 have no entry because mapBindings finds those
     * views through their binding tags.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();


    static {
        idIndexMap.put(R.id.event1Container, 10);
        idIndexMap.put(R.id.tvDay, 11);
        idIndexMap.put(R.id.tvWeek, 12);
        idIndexMap.put(R.id.tvMood, 13);
        idIndexMap.put(R.id.tvMoodUnderline, 14);
        idIndexMap.put(R.id.tvTime, 15);
        idIndexMap.put(R.id.etTitle, 16);
        idIndexMap.put(R.id.etDetails, 17);
        idIndexMap.put(R.id.rvPicture, 18);
        idIndexMap.put(R.id.seizeASeat, 19);
        idIndexMap.put(R.id.flDiary, 20);
    }


    /**
     * These four layouts are kept here rather than in the base class. They share the click
     * listener and get string tags on a full rebind.
     */
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final LinearLayout pictureLayout;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final LinearLayout paragraphLayout;
    // bit 0: click listener changed, bit 2: full rebind
    public long dirtyFlags = -1;

    public ActivityWriteDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root slot plus the twenty views at indices 1 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, idIndexMap));
    }

    private ActivityWriteDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatEditText) bindings[17]
                , (AppCompatEditText) bindings[16]
                , (StkEvent1Container) bindings[10]
                , (FrameLayout) bindings[20]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[5]
                , (RecyclerView) bindings[18]
                , (Space) bindings[19]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (RoundImageView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
        );
        this.ivHide.setTag(null);
        this.ivMood.setTag(null);
        this.ivWeather.setTag(null);
        this.dividerLayout.setTag(null);
        this.weatherLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Each layout's mapping tag is cleared right after the layout is taken from the array;
        // executeBindings later gives it a string tag.
        this.timeLayout = (LinearLayout) bindings[4];
        this.timeLayout.setTag(null);
        this.pictureLayout = (LinearLayout) bindings[6];
        this.pictureLayout.setTag(null);
        this.textLayout = (LinearLayout) bindings[7];
        this.textLayout.setTag(null);
        this.paragraphLayout = (LinearLayout) bindings[8];
        this.paragraphLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. executeBindings' 0x5 mask includes this bit, so the
            // listeners are reapplied as well.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for ids 1 and 5 and false for any other id, which tells the caller whether
        // the variable belongs to this layout. Id 1 goes through setClickListener so that the
        // dirty bit and the notification happen.
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (5 == variableId) {
            BaseDiaryFragment fragment = (BaseDiaryFragment) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // The bit is ORed in rather than assigned, so a pending full-rebind bit 0x4 survives a
            // listener change made before the rebind runs.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 1, the listener, has changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock. Changes that arrive while the views are
            // being updated set fresh bits and trigger another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: after setClickListener alone the mask is 0x1, and 0x1 & 0x5 is nonzero, so the
        // eight views get the listener while the 0x4 block is skipped. After invalidateAll the
        // mask is 0x4 and both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivHide.setOnClickListener(clickListener);
            this.ivMood.setOnClickListener(clickListener);
            this.ivWeather.setOnClickListener(clickListener);
            this.weatherLayout.setOnClickListener(clickListener);
            this.timeLayout.setOnClickListener(clickListener);
            this.pictureLayout.setOnClickListener(clickListener);
            this.textLayout.setOnClickListener(clickListener);
            this.paragraphLayout.setOnClickListener(clickListener);
        }

        // Runs only after invalidateAll, so the divider drawable and the tags are set once per
        // full rebind and not on each listener change.
        if ((dirtyFlags & 0x4L) != 0) {
            // empty drawable used as spacing between the children
            LinearLayout dividerLayout = this.dividerLayout;
            int size = DimenUtil.dp2px(10);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setSize(size, size);
            dividerLayout.setDividerDrawable(drawable);

            // These strings replace the tags cleared in the constructor. Calling getTag() on any
            // of these five layouts returns its string, and four of them also share the click
            // listener.
            this.weatherLayout.setTag("weather");
            this.timeLayout.setTag("time");
            this.pictureLayout.setTag("picture");
            this.textLayout.setTag("text");
            this.paragraphLayout.setTag("paragraph");
        }
    }
}
