/*
 * Stand-in for the com.ads.sapp ad library's Admob, which no registry serves: no native ad ever
 * loads, so every request reports a failure.
 */
package com.ads.sapp.admob;

import android.content.Context;

import com.ads.sapp.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class Admob {
    // The code an ad request gets when there is no ad to give.
    private static final int NO_FILL = 3;
    private static Admob instance;
    private boolean openActivityAfterShowInterAds = true;

    public static synchronized Admob getInstance() {
        if (instance == null) {
            instance = new Admob();
        }
        return instance;
    }

    /**
     * Reports the failure to the callback at once, on the calling thread.
     */
    public void loadNativeAd(Context context, List<String> ids, AdCallback callback) {
        if (callback != null) {
            callback.onAdFailedToLoad(new LoadAdError(NO_FILL, "No ad service here"));
        }
    }

    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // No ad content to show.
    }

    public void setOpenActivityAfterShowInterAds(boolean openActivityAfterShowInterAds) {
        this.openActivityAfterShowInterAds = openActivityAfterShowInterAds;
    }
}
