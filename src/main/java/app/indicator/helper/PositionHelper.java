/*
 * Looks up or extrapolates the layout box of a title at any index, including positions beyond
 * either end of the list.
 */
package app.indicator.helper;

import android.annotation.TargetApi;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

@TargetApi(11)
public class PositionHelper {
    // Out-of-range indexes are extrapolated from the nearest edge item, shifted by whole item widths.
    public static PositionData extrapolatePosition(List<PositionData> data, int index) {
        // The list must not be empty: with no items, index 0 falls to the else branch and
        // data.get(-1) throws.
        if (index >= 0 && index <= data.size() - 1) {
            return data.get(index);
        } else {
            PositionData result = new PositionData();
            int smallerIndex;
            int offset;
            if (index < 0) {
                smallerIndex = 0;
                offset = index;
            } else {
                smallerIndex = data.size() - 1;
                // Example: 5 items and index 7 give smallerIndex 4 and offset 3; with mLeft 400
                // and width() 100 the result starts at 700. Index -2 uses item 0 with offset -2,
                // two widths to the left.
                offset = index - data.size() + 1;
            }

            PositionData smaller = data.get(smallerIndex);
            result.mLeft = smaller.mLeft + offset * smaller.width();
            result.mTop = smaller.mTop;
            result.mRight = smaller.mRight + offset * smaller.width();
            result.mBottom = smaller.mBottom;
            result.mContentLeft = smaller.mContentLeft + offset * smaller.width();
            result.mContentTop = smaller.mContentTop;
            result.mContentRight = smaller.mContentRight + offset * smaller.width();
            result.mContentBottom = smaller.mContentBottom;
            return result;
        }
    }
}
