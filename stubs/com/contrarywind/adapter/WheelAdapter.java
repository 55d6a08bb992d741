// Stand-in for the contrarywind WheelView library's WheelAdapter (not served on Maven Central): only the
// members this app calls.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
