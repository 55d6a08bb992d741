// Stand-in for gzuliyujiang WheelPicker's DateFormatter (not served on Maven Central): only the members this
// app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
