/*
 * Sets the left and right offsets of items in a horizontal RecyclerView. Each dp value is
 * converted to pixels once, in the constructor.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Spacing for a horizontal list, in dp: before the first item, after the last item, and between
 * neighbours.
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int startSpacing;
    private final int endSpacing;
    private final int spacing;

    public HorizontalSpacingItemDecoration(int startSpacing, int endSpacing, int spacing) {
        this.startSpacing = SizeUtils.dp2px(startSpacing);
        this.endSpacing = SizeUtils.dp2px(endSpacing);
        this.spacing = SizeUtils.dp2px(spacing);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item but the first takes the gap on its left, so each gap counts once. Example
        // with 16, 16, 8: three items get left 16, 8, 8 and only the last gets right 16. A single
        // item gets both start and end.
        outRect.left = position == 0 ? startSpacing : spacing;
        if (position == state.getItemCount() - 1) {
            outRect.right = endSpacing;
        }
    }
}
