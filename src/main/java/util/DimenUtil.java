package util;

import android.content.res.Resources;

/**
 * dp to pixels with the screen density, rounded to the nearest pixel.
 */
public class DimenUtil {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }
}
