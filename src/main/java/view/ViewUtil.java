package view;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {

    /**
     * Sets the selected state of every view under the group. The group's own state is left
     * unchanged.
     */
    public static void setViewSelected(ViewGroup group, boolean selected) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.setSelected(selected);
            if (child instanceof ViewGroup) {
                setViewSelected((ViewGroup) child, selected);
            }
        }
    }
}
