// Stand-in for MagicIndicator's MagicIndicator (not served on Maven Central): only the members this app calls,
// plus setNavigator, the way a navigator gets there.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        mNavigator = navigator;
    }
}
