/*
 * Builds the user-profile binding and applies fixed styling on each full rebind. mapBindings
 * collects sixteen slots: the root at 0, two tag-found views at 1 and 2, and thirteen id-mapped
 * views at 3 to 15. The private constructor casts them into the base fields and clears the mapping
 * tags. invalidateAll sets bit 0x1 and schedules executeBindings, which takes and clears the dirty
 * mask under the lock, then rounds the avatar layer and gives the divider layout its spacing
 * drawable.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import util.DimenUtil;

import jyfxx.sxbh.mksc.R;

import outline.RoundRectOutlineProvider;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent5Container;

public class ActivityUserBindingImpl extends ActivityUserBinding {

    /**
     * Numbering starts at 3 because slots 1 and 2 (layerAvatar and llDivider) are found by
     * mapBindings through their binding tags, not by id.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();


    static {
        idIndexMap.put(R.id.ivBackground, 3);
        idIndexMap.put(R.id.space_user, 4);
        idIndexMap.put(R.id.appCompatImageView, 5);
        idIndexMap.put(R.id.tvNickname, 6);
        idIndexMap.put(R.id.tvConstellation, 7);
        idIndexMap.put(R.id.tvIntroduction, 8);
        idIndexMap.put(R.id.linearLayout2, 9);
        idIndexMap.put(R.id.tvPublish, 10);
        idIndexMap.put(R.id.tvEditData, 11);
        idIndexMap.put(R.id.textView6, 12);
        idIndexMap.put(R.id.roundImageView3, 13);
        idIndexMap.put(R.id.rvMyRelease, 14);
        idIndexMap.put(R.id.event5Container, 15);
    }


    public long dirtyFlags = -1;

    public ActivityUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus fifteen views, matching the highest index, 15, in idIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, idIndexMap));
    }

    private ActivityUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (StkEvent5Container) bindings[15]
                , (AppCompatImageView) bindings[3]
                , (Layer) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
                , (RoundImageView) bindings[13]
                , (RecyclerView) bindings[14]
                , (Space) bindings[4]
                , (TextView) bindings[12]
                , (StkTextView) bindings[7]
                , (StkTextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (StkTextView) bindings[10]
        );
        // Once mapping is done, the tags used to locate these views are cleared so the views keep
        // no leftover binding tag.
        this.layerAvatar.setTag(null);
        this.llDivider.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and then zeroes the mask inside the lock. A change requested while the views
            // below are updated therefore marks a new rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll in this class, so this block runs after
        // construction and after any later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // rounded corners for the avatar layer
            View layerAvatar = this.layerAvatar;
            layerAvatar.setOutlineProvider(new RoundRectOutlineProvider(8));
            layerAvatar.setClipToOutline(true);
            // empty drawable used as spacing between the children
            LinearLayout llDivider = this.llDivider;
            // The same value is used for width and height, so the drawable is a square gap
            // whichever orientation the layout uses.
            int size = DimenUtil.dp2px(8);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setSize(size, size);
            llDivider.setDividerDrawable(drawable);
        }
    }
}
