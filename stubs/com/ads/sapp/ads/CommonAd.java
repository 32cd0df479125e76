/*
 * Stand-in for the com.ads.sapp ad library's CommonAd, which no registry serves: no banner or
 * interstitial ever loads.
 */
package com.ads.sapp.ads;

import android.app.Activity;
import android.content.Context;

import com.ads.sapp.ads.wrapper.ApInterstitialAd;

import java.util.List;

public class CommonAd {
    private static CommonAd instance;

    public static synchronized CommonAd getInstance() {
        if (instance == null) {
            instance = new CommonAd();
        }
        return instance;
    }

    public void loadBanner(Activity activity, String id) {
        // No ad service here: the banner container stays empty.
    }

    public void loadCollapsibleBannerFloor(Activity activity, List<String> ids, String gravity) {
        // No ad service here: the banner container stays empty.
    }

    public ApInterstitialAd getInterstitialAds(Context context, List<String> ids) {
        // The returned ad never becomes ready.
        return new ApInterstitialAd();
    }

    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd, CommonAdCallback callback) {
        forceShowInterstitial(context, interstitialAd, callback, false);
    }

    /**
     * There is never an ad to show, so the caller is moved on at once with onNextAction only.
     * onAdFailedToShow is not reported: RecoverDetailActivity opens the next screen from both
     * hooks and would open it twice, while IntroActivity moves on only from onNextAction.
     */
    public void forceShowInterstitial(Context context, ApInterstitialAd interstitialAd, CommonAdCallback callback, boolean shouldReloadAds) {
        if (callback != null) {
            callback.onNextAction();
        }
    }
}
