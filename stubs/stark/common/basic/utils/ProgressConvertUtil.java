// Stand-in for the maker's seek-bar conversion helper (not served on Maven Central): only the members
// this app calls.
package stark.common.basic.utils;

/**
 * Maps a value range [minValue, maxValue] linearly onto seek-bar progress [0, maxProgress]. For
 * example 8 to 20 over 6 steps: progress 4 is 16.
 */
public class ProgressConvertUtil {

    public static int value2Progress(float value, int minValue, float maxValue, int maxProgress) {
        return Math.round((value - minValue) * maxProgress / (maxValue - minValue));
    }

    public static float progress2value(int progress, int minValue, float maxValue, int maxProgress) {
        return minValue + progress * (maxValue - minValue) / maxProgress;
    }
}
