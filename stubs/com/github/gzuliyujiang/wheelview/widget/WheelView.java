// Stand-in for gzuliyujiang WheelView's WheelView (not served on Maven Central): only the members this app
// calls. Draws the visible items around the selected one (selected: black, others grey); dragging scrolls
// and release snaps to the nearest item and tells the OnWheelChangedListener.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEM_COUNT = 5;
    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemSpace;
    private int currentPosition;
    private float scrollOffsetY;
    private float previousY;
    private WheelFormatter formatter;
    private OnWheelChangedListener onWheelChangedListener;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF888888);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(0xFF000000);
        selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = selectedPaint.getFontMetrics();
        return metrics.bottom - metrics.top + itemSpace;
    }

    public void setData(List<?> newData) {
        data.clear();
        data.addAll(newData);
        currentPosition = 0;
        scrollOffsetY = 0;
        requestLayout();
        invalidate();
    }

    /** Selects the item equal to value. */
    public void setDefaultValue(Object value) {
        // A value not in the data leaves the position at -1 here, so a later getCurrentItem
        // throws, while the library selects the first item instead.
        currentPosition = data.indexOf(value);
        scrollOffsetY = 0;
        invalidate();
    }

    public void setFormatter(WheelFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        selectedPaint.setTypeface(typeface);
        invalidate();
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return (T) data.get(currentPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            // With no formatter set, measuring and drawing throw here, while the library shows the
            // item's toString() instead.
            textWidth = Math.max(textWidth, selectedPaint.measureText(formatter.formatItem(item)));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight() + itemSpace;
        int height = (int) (itemHeight() * VISIBLE_ITEM_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2F;
        Paint.FontMetrics metrics = selectedPaint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        int half = VISIBLE_ITEM_COUNT / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = currentPosition + i;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollOffsetY;
            Paint itemPaint = Math.abs(y - centerY) < itemHeight / 2 ? selectedPaint : paint;
            canvas.drawText(formatter.formatItem(data.get(position)), getWidth() / 2F, y + baseline, itemPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffsetY += previousY - event.getRawY();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release snaps to the nearest item at once here, without the library's fling
                // and animated settling.
                int position = currentPosition + Math.round(scrollOffsetY / itemHeight());
                currentPosition = Math.max(0, Math.min(data.size() - 1, position));
                scrollOffsetY = 0;
                if (onWheelChangedListener != null) {
                    onWheelChangedListener.onWheelSelected(this, currentPosition);
                }
                break;
        }
        invalidate();
        return true;
    }
}
