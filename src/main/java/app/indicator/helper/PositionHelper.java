package app.indicator.helper;

import android.annotation.TargetApi;

import position.PositionData;

import java.util.List;

@TargetApi(11)
public class PositionHelper {
    // Out-of-range indexes are extrapolated from the nearest edge item, shifted by whole item widths.
    public static PositionData extrapolatePosition(List<PositionData> data, int index) {
        // If data is empty, both the range check and the edge lookup fail, so get throws
        // IndexOutOfBoundsException.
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
                offset = index - data.size() + 1;
            }

            PositionData smaller = data.get(smallerIndex);
            result.a = smaller.a + offset * smaller.b();
            result.b = smaller.b;
            result.c = smaller.c + offset * smaller.b();
            result.d = smaller.d;
            result.e = smaller.e + offset * smaller.b();
            result.f = smaller.f;
            result.g = smaller.g + offset * smaller.b();
            result.h = smaller.h;
            return result;
        }
    }
}
