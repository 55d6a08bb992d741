package flc.ast;

import android.app.Activity;
import android.widget.FrameLayout;

import ads.splash.HuaweiSplashAdProvider;

import jyfxx.sxbh.mksc.R;

import stark.common.core.splash.ADBaseSplashActivity;

/**
 * The launcher. It asks for a Huawei splash ad and goes on to the home screen once the ad is
 * dismissed or fails to load.
 */
public class SplashActivity extends ADBaseSplashActivity {

    @Override
    protected void loadAd(FrameLayout container, Callback callback) {
        new HuaweiSplashAdProvider().loadSplash(this, container, getString(R.string.huawei_splash_ad_id), callback);
    }

    @Override
    protected Class<? extends Activity> getMainActivity() {
        return HomeActivity.class;
    }
}
