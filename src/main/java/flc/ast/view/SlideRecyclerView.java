/*
 * RecyclerView whose rows can be swiped left to reveal a menu held as the row's second child. A
 * touch-down records the start point, finds the row under the finger and closes another row left
 * open. onInterceptTouchEvent claims the gesture once horizontal movement wins; onTouchEvent then
 * scrolls that row within (0, menuWidth] and on release starts scroller to open or close it, which
 * computeScroll applies frame by frame. The fields carry this state between calls, and the layout
 * manager must be a LinearLayoutManager.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SlideRecyclerView extends RecyclerView {

    /**
     * Row being swiped; it stays set after the gesture so computeScroll can finish its animation
     * and a later touch can close it.
     */
    public ViewGroup slideItem;

    /**
     * Menu width of the touched row, or -1 when the row has no second child or after a swipe ends;
     * -1 turns off scrolling in onTouchEvent.
     */
    public int menuWidth;
    public int slidePosition;
    public VelocityTracker velocityTracker;
    public Rect hitRect;
    public float downX, downY;
    public float lastX;
    public boolean swiping;
    public int touchSlop;
    public Scroller scroller;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = x;
                downX = x;
                downY = y;
                int visiblePosition = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                Rect rect = hitRect != null ? hitRect : (hitRect = new Rect());
                // Find the adapter position of the visible child under the touch point, or -1
                int position = 0;
                // Children are scanned from the last one down. If none contains the point the loop
                // ends with position at -1; otherwise child index i becomes visiblePosition + i,
                // e.g. first visible 5 and child 2 give 7.
                for (position = getChildCount() - 1; position >= 0; position--) {
                    View childAt = getChildAt(position);
                    if (childAt.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    childAt.getHitRect(rect);
                    if (rect.contains(x, y)) {
                        position = visiblePosition + position;
                        break;
                    }
                }
                slidePosition = position;
                if (slidePosition != -1) {
                    int lastPos = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
                    ViewGroup lastSlideItem = slideItem;
                    // Subtracting the first visible position turns the adapter position back into
                    // a child index: 7 - 5 selects child 2 again.
                    slideItem = (ViewGroup) getChildAt(slidePosition - lastPos);
                    if (lastSlideItem != null && slideItem != lastSlideItem && lastSlideItem.getScrollX() != 0) {
                        lastSlideItem.scrollTo(0, 0);
                    }
                    // The second child of an item is its menu
                    if (slideItem.getChildCount() == 2) {
                        menuWidth = slideItem.getChildAt(1).getWidth();
                    } else {
                        menuWidth = -1;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.computeCurrentVelocity(1000);
                float vX = velocityTracker.getXVelocity();
                float vY = velocityTracker.getYVelocity();
                // A fling faster than 600 px/s, or a drag past touchSlop, claims the gesture only
                // when its horizontal part exceeds the vertical, so vertical scrolling still
                // reaches the list.
                if (Math.abs(vX) > 600 && Math.abs(vX) > Math.abs(vY)) {
                    swiping = true;
                    return true;
                } else if (Math.abs(x - downX) >= touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                    swiping = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches that are not a claimed swipe go to normal list handling, and an open row is
        // closed first, so tapping or scrolling the list snaps an open menu shut.
        if (!swiping || slidePosition == -1) {
            if (slideItem != null && slideItem.getScrollX() != 0) {
                slideItem.scrollTo(0, 0);
            }
            recycleVelocityTracker();
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (menuWidth != -1) {
                    float deltaX = lastX - x;
                    // Moving the finger left gives a positive deltaX. The step is applied only if
                    // the new offset stays in (0, menuWidth]: with menuWidth 200 and offset 150, a
                    // step of 60 is dropped whole, though lastX still moves.
                    if (slideItem.getScrollX() + deltaX <= menuWidth && slideItem.getScrollX() + deltaX > 0) {
                        slideItem.scrollBy((int) deltaX, 0);
                    }
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (menuWidth != -1) {
                    int offsetX = slideItem.getScrollX();
                    velocityTracker.computeCurrentVelocity(1000);
                    // A fast fling opens or closes the menu; otherwise snap to the nearer side
                    if (velocityTracker.getXVelocity() < -600) {
                        scroller.startScroll(offsetX, 0, menuWidth - offsetX, 0, Math.abs(menuWidth - offsetX));
                    } else if (velocityTracker.getXVelocity() >= 600) {
                        scroller.startScroll(offsetX, 0, -offsetX, 0, Math.abs(offsetX));
                    } else {
                        // With menuWidth 200, an offset of 120 reaches the midpoint 100, so the
                        // row opens the remaining 80 px over 80 ms; each startScroll here takes as
                        // many ms as pixels it moves.
                        if (offsetX >= menuWidth / 2) {
                            scroller.startScroll(offsetX, 0, menuWidth - offsetX, 0, Math.abs(menuWidth - offsetX));
                        } else {
                            scroller.startScroll(offsetX, 0, -offsetX, 0, Math.abs(offsetX));
                        }
                    }
                    invalidate();
                }
                // Resets the swipe state whether or not the row had a menu, so the next touch-down
                // starts fresh.
                menuWidth = -1;
                swiping = false;
                slidePosition = -1;
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Moves the row to the scroller's current offset and asks for another frame until the
            // animation ends; slideItem must be set whenever the scroller runs.
            slideItem.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
