// Stand-in for the contrarywind WheelView library's WheelView (not served on Maven Central): only the
// members this app calls. Draws the visible items around the current one, the current one in the centre
// colour between two divider lines; dragging scrolls and release snaps to the nearest item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    public enum DividerType {
        FILL
    }

    private WheelAdapter adapter;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The multiplier starts at 0 here, so itemHeight() and the measured height stay 0 until
     * setLineSpacingMultiplier runs, while the library starts from a non-zero default.
     */
    private float lineSpacingMultiplier;
    private int itemsVisible;
    private int currentItem;
    private boolean isLoop;
    private DividerType dividerType;
    private float totalScrollY;
    private float previousY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        return lineSpacingMultiplier * (metrics.bottom - metrics.top);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Any value is stored here, while the library ignores 0 and keeps the multiplier between
        // 1.0 and 4.0.
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenterText.setColor(textColorCenter);
    }

    public void setTextColorOut(int textColorOut) {
        paintOuterText.setColor(textColorOut);
    }

    /** Size in dp. */
    public final void setTextSize(float size) {
        // A size of 0 or less is applied here as it is, while the library ignores it.
        int textSize = (int) (getResources().getDisplayMetrics().density * size);
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        requestLayout();
    }

    public void setDividerColor(int dividerColor) {
        paintIndicator.setColor(dividerColor);
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    /** Visible items; an odd count puts one in the centre. */
    public void setItemsVisibleCount(int visibleCount) {
        // The count is used as given here, while the library rounds an even count up to odd and
        // then adds two.
        itemsVisible = visibleCount;
        requestLayout();
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setTypeface(Typeface font) {
        paintOuterText.setTypeface(font);
        paintCenterText.setTypeface(font);
        invalidate();
    }

    public final int getCurrentItem() {
        return currentItem;
    }

    private int itemIndex(int index) {
        int count = adapter.getItemsCount();
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2F;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        if (dividerType == DividerType.FILL) {
            canvas.drawLine(0, top, getWidth(), top, paintIndicator);
            canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);
        }
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = itemIndex(currentItem + i);
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            float y = centerY + i * itemHeight - totalScrollY;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2F, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += previousY - event.getRawY();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release snaps to the nearest item at once here, without the fling and
                // animated settling the library has.
                int moved = Math.round(totalScrollY / itemHeight());
                int target = currentItem + moved;
                if (!isLoop) {
                    target = Math.max(0, Math.min(adapter.getItemsCount() - 1, target));
                }
                setCurrentItem(itemIndex(target));
                break;
        }
        invalidate();
        return true;
    }
}
