package util;

import com.blankj.utilcode.util.Utils;

public class StringFormatUtil {

    /**
     * The string resource with its format arguments filled in.
     */
    public static String format(int resId, Object... args) {
        return Utils.getApp().getString(resId, args);
    }
}
