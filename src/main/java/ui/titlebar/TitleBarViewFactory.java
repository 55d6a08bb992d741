/*
 * Supplies the pieces a title bar is built from for a given context: a content view, text views
 * for the left, title and right slots, and a background drawable.
 */
package ui.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public interface TitleBarViewFactory {
    View createContentView(Context context);

    TextView createLeftTextView(Context context);

    TextView createTitleTextView(Context context);

    TextView createRightTextView(Context context);

    Drawable createBackgroundDrawable(Context context);
}
