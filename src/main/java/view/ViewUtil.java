package view;

import android.view.ViewGroup;

public class ViewUtil {

    /**
     * Sets the selected state of every child of the group (and, through them, of their
     * descendants). The group's own state is left unchanged.
     */
    public static void setViewSelected(ViewGroup group, boolean selected) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setSelected(selected);
        }
    }
}
