/*
 * Shows a full-screen splash ad inside a given container and reports the outcome back to the
 * splash screen. loadSplash replaces the container's content with a SplashView and starts a load
 * using the screen's current orientation. The listener ends the splash screen in two cases: a
 * failed load or a dismissed ad both call callback.goToMainActivity. A successful load only
 * reports the result and then waits for the ad to be dismissed.
 */
package ads.splash;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

import stark.common.basic.utils.LogUtil;
import stark.common.core.splash.ADBaseSplashActivity;

import ads.SplashAdProvider;

public class HuaweiSplashAdProvider extends SplashAdProvider {
    @Override
    public void loadSplash(Activity activity, FrameLayout container, String unitId, ADBaseSplashActivity.Callback callback) {
        SplashView splashView = new SplashView(activity);
        // The view is attached only while the activity is still alive, but the load below runs
        // either way.
        if (!activity.isFinishing()) {
            container.removeAllViews();
            splashView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(splashView);
        }
        AdParam adParam = new AdParam.Builder().build();
        String testSplashUnitId = "testq6zq98hecj";
        // In test mode the fixed test unit id replaces the caller's unitId. Orientation is
        // landscape only when the current configuration says landscape; any other value, including
        // undefined, loads in portrait.
        splashView.load(HuaweiAdManager.InstanceHolder.INSTANCE.testMode ? testSplashUnitId : unitId,
                activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                adParam, new SplashView.SplashAdLoadListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        LogUtil.e("onAdFailedToLoad: " + errorCode);
                        // "error" is reported before moving on, so a failed ad never leaves the
                        // user stuck on the splash screen.
                        reportResult(activity, "error");
                        callback.goToMainActivity();
                    }

                    @Override
                    public void onAdDismissed() {
                        super.onAdDismissed();
                        callback.goToMainActivity();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // A successful load only reports; navigation waits for onAdDismissed.
                        reportResult(activity, "success");
                    }
                });
    }
}
