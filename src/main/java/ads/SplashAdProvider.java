package ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * A source of splash ads. A provider shows its ad in the container, reports how the load went and
 * tells the callback when the splash is over.
 */
public abstract class SplashAdProvider {

    private static final String TAG = "SplashAdProvider";

    public abstract void loadSplash(Activity activity, FrameLayout container, String unitId, ADBaseSplashActivity.Callback callback);

    /**
     * Records the result of one load ("success" or "error") with the provider and the screen that
     * asked for it.
     */
    protected void reportResult(Activity activity, String result) {
        Log.i(TAG, getClass().getSimpleName() + " on " + activity.getClass().getSimpleName() + ": " + result);
    }
}
