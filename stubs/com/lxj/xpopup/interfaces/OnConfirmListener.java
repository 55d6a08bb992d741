// Stand-in for XPopup's OnConfirmListener (not served on Maven Central): only the members this app calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
