/*
 * Stand-in for the com.ads.sapp ad library's CommonAdCallback, which no registry serves: the
 * hooks the app overrides; every one does nothing unless overridden.
 */
package com.ads.sapp.ads;

import com.ads.sapp.ads.wrapper.ApAdError;

public class CommonAdCallback {
    public void onAdFailedToShow(ApAdError adError) {
    }

    public void onInterstitialShow() {
    }

    public void onNextAction() {
    }
}
