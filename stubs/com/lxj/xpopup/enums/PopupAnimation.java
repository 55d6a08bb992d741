// Stand-in for XPopup's PopupAnimation (not served on Maven Central): only the members this app calls.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromTop
}
