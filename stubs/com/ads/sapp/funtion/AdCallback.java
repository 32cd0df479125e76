/*
 * Stand-in for the com.ads.sapp ad library's AdCallback, which no registry serves: the hooks the
 * app overrides; every one does nothing unless overridden.
 */
package com.ads.sapp.funtion;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdCallback {
    public void onNextAction() {
    }

    public void onUnifiedNativeAdLoaded(NativeAd unifiedNativeAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
