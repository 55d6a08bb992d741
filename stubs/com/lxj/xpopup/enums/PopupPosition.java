// Stand-in for XPopup's PopupPosition (not served on Maven Central): only the members this app calls.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
