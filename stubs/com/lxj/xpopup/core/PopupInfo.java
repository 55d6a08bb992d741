// Stand-in for XPopup's PopupInfo (not served on Maven Central): the options XPopup.Builder collects.
// popupAnimation, isLightStatusBar and popupPosition are kept but not acted on (popups here appear without
// animation, over the activity's own window, and the app only asks for Bottom, where AttachPopupView puts them).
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
