// Stand-in for XPopup's PopupInfo (not served on Maven Central): the options XPopup.Builder collects.
// popupAnimation and isLightStatusBar are kept but not acted on (popups here appear without animation,
// over the activity's own window).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public boolean isLightStatusBar;
    public PopupAnimation popupAnimation;
    public PopupPosition popupPosition;
    public int popupWidth;
}
