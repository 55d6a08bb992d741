// Stand-in for Huawei Ads Kit's SplashView (not served on Maven Central): only the members this app
// calls. There is no ad service here, so every load answers "no ad".
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends RelativeLayout {

    /** AdParam.ErrorCode.NO_AD in the real SDK: the request went through but no ad came back. */
    private static final int NO_AD = 3;

    public SplashView(Context context) {
        super(context);
    }

    /**
     * Requests a splash ad for the unit id in the given orientation. No ad is ever available, so
     * the listener is told at once through onAdFailedToLoad.
     */
    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        listener.onAdFailedToLoad(NO_AD);
    }

    /** Load results. Every method does nothing unless overridden. */
    public static class SplashAdLoadListener {

        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
