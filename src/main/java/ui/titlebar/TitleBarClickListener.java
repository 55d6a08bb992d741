/*
 * Callback for clicks on a title bar's left view, title view and right view.
 */
package ui.titlebar;

import android.view.View;

public interface TitleBarClickListener {
    void onLeftClick(View leftView);

    void onTitleClick(View titleView);

    void onRightClick(View rightView);
}
