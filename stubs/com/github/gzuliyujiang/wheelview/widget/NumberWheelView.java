// Stand-in for gzuliyujiang WheelView's NumberWheelView (not served on Maven Central): only the members this
// app calls.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NumberWheelView extends WheelView {

    public NumberWheelView(Context context) {
        super(context);
    }

    /** Integers from min to max (both included), step apart. */
    public void setRange(int min, int max, int step) {
        List<Integer> data = new ArrayList<>();
        for (int i = min; i <= max; i += step) {
            data.add(i);
        }
        setData(data);
    }
}
