/*
 * Drives the title views of a CommonNavigator through page selection, deselection, entering and
 * leaving, and on selection may scroll the title strip toward the chosen title. Each callback
 * fetches the child at the given index from the navigator's title container and forwards to it
 * only if it implements IPagerTitleView, passing the current scrollState. onPageLeaving and
 * onPageEntering write each title's progress to mOffsetMap, which onPageEntering reads back to
 * decide whether a neighbouring title is notified. reset swaps in a new scrollState and clears
 * both maps.
 */
package app.indicator.helper;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class NavigatorPositionTracker {
    /**
     * currentIndex, lastIndex, followMode and scrollMode are read here but never written in this
     * class; scrollState is written only by reset.
     */
    public int currentIndex;
    public int lastIndex;
    public float lastOffset;
    public boolean followMode;
    public int scrollState;
    public int scrollMode;
    public NavigatorHost navigator;
    /**
     * Keyed by title index: onDeselected stores true and onSelected stores false for that index.
     */
    public SparseBooleanArray mSelectedMap = new SparseBooleanArray();
    /**
     * Keyed by title index, holding how far that title is in view: enterPercent from
     * onPageEntering, or 1 - leavePercent from onPageLeaving. Missing keys read as 0.
     */
    public SparseArray<Float> mOffsetMap = new SparseArray();

    public NavigatorPositionTracker() {
    }

    public final void onDeselected(int index) {
        if (this.navigator != null) {
            // The cast requires navigator to be a CommonNavigator; any other NavigatorHost throws
            // ClassCastException here and in the other callbacks.
            LinearLayout titleContainer = ((CommonNavigator) this.navigator).getTitleContainer();
            if (null != titleContainer) {
                View view = titleContainer.getChildAt(index);
                if (view instanceof IPagerTitleView) {
                    ((IPagerTitleView) view).onDeselected(index, this.scrollState);
                }
            }
        }
        // Recorded even when there is no navigator or no matching title view.
        mSelectedMap.put(index, true);
    }

    public final void onPageLeaving(int index, float leavePercent, boolean leftToRight, boolean force) {
        // Without force, a title other than the current one is notified only in follow mode or
        // when scrollMode is 1.
        if (this.followMode || index == this.currentIndex || this.scrollMode == 1 || force) {
            if (this.navigator != null) {
                LinearLayout titleContainer = ((CommonNavigator) this.navigator).getTitleContainer();
                if (null != titleContainer) {
                    View view = titleContainer.getChildAt(index);
                    if (view instanceof IPagerTitleView) {
                        ((IPagerTitleView) view).onLeave(index, this.scrollState, leavePercent, leftToRight);
                    }
                }
            }
            // Example: leavePercent 0.25 stores 0.75.
            this.mOffsetMap.put(index, 1.0F - leavePercent);
        }
    }

    public final void onPageEntering(int index, float enterPercent, boolean leftToRight, boolean force) {
        // Neighbours of the current index are only notified while they have not fully left yet.
        if (!(!this.followMode && index != this.lastIndex && this.scrollMode != 1 && ((index != this.currentIndex - 1 && index != this.currentIndex + 1) || this.mOffsetMap.get(index, 0.0F) == 1.0F)) || force) {
            if (this.navigator != null) {
                LinearLayout titleContainer = ((CommonNavigator) this.navigator).getTitleContainer();
                if (null != titleContainer) {
                    View view = titleContainer.getChildAt(index);
                    if (view instanceof IPagerTitleView) {
                        ((IPagerTitleView) view).onEnter(index, this.scrollState, enterPercent, leftToRight);
                    }
                }
            }
            // This stored value is what the neighbour check above reads on the next call.
            this.mOffsetMap.put(index, enterPercent);
        }
    }

    public final void onSelected(int index) {
        if (this.navigator != null) {
            CommonNavigator commonNavigator = (CommonNavigator) this.navigator;
            LinearLayout titleContainer = commonNavigator.getTitleContainer();
            if (null != titleContainer) {
                View view = titleContainer.getChildAt(index);
                if (view instanceof IPagerTitleView) {
                    ((IPagerTitleView) view).onSelected(index, this.scrollState);
                }
                // Scrolling happens only under these flags and with a non-empty mPositionDataList. An index past
                // the end is clamped: index 7 with 5 entries uses entry 4.
                if (!commonNavigator.isAdjustMode() && !commonNavigator.isFollowTouch() && commonNavigator.mScrollView != null && commonNavigator.mPositionDataList.size() > 0) {
                    int currentIndex = Math.min(commonNavigator.mPositionDataList.size() - 1, index);
                    PositionData current = commonNavigator.mPositionDataList.get(currentIndex);
                    if (commonNavigator.isEnablePivotScroll()) {
                        // Example: horizontalCenter() 500, width 400 and pivot 0.5 give a target of 300. The int cast
                        // drops fractions.
                        float target = current.horizontalCenter() - (float) (commonNavigator.mScrollView.getWidth() * commonNavigator.getScrollPivotX());
                        if (commonNavigator.isSmoothScroll()) {
                            commonNavigator.mScrollView.smoothScrollTo((int) target, 0);
                        } else {
                            commonNavigator.mScrollView.scrollTo((int) target, 0);
                        }
                    } else {
                        // Moves the scroll only as far as needed. It goes back to current.mLeft when
                        // already past it, or forward so current.mRight meets this navigator's right
                        // edge.
                        int currentScrollX = commonNavigator.mScrollView.getScrollX();
                        int offset = current.mLeft;
                        if (currentScrollX > offset) {
                            if (commonNavigator.isSmoothScroll()) {
                                commonNavigator.mScrollView.smoothScrollTo(offset, 0);
                            } else {
                                commonNavigator.mScrollView.scrollTo(offset, 0);
                            }
                        } else {
                            // Example: scrollX 100 and width 300 show up to 400; with mRight 450
                            // the strip scrolls to 150, and with mRight 380 it stays put.
                            if (commonNavigator.mScrollView.getScrollX() + commonNavigator.getWidth() < current.mRight) {
                                if (commonNavigator.isSmoothScroll()) {
                                    commonNavigator.mScrollView.smoothScrollTo(current.mRight - commonNavigator.getWidth(), 0);
                                } else {
                                    commonNavigator.mScrollView.scrollTo(current.mRight - commonNavigator.getWidth(), 0);
                                }
                            }
                        }
                    }
                }
            }
        }
        this.mSelectedMap.put(index, false);
    }

    /**
     * Clearing mOffsetMap makes every neighbour of currentIndex eligible again in onPageEntering,
     * since missing entries read as 0.
     */
    public void reset(int scrollState) {
        this.scrollState = scrollState;
        this.mSelectedMap.clear();
        this.mOffsetMap.clear();
    }

    public interface NavigatorHost {
    }
}
