// Stand-in for gzuliyujiang WheelView's OnWheelChangedListener (not served on Maven Central): only the
// member DateWheelLayout uses.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
