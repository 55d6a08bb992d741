// Stand-in for gzuliyujiang WheelView's WheelFormatter (not served on Maven Central): only the members this
// app calls.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object value);
}
