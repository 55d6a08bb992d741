package outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import util.DimenUtil;

/**
 * Outlines a view as a rounded rectangle over its full bounds; the radius is given in dp.
 */
public class RoundRectOutlineProvider extends ViewOutlineProvider {
    private final int mRadius;

    public RoundRectOutlineProvider(int radiusDp) {
        mRadius = DimenUtil.dp2px(radiusDp);
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }
}
