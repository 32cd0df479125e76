/*
 * Stand-in for the com.ads.sapp ad library's ApInterstitialAd, which no registry serves: no ad
 * ever loads, so it is never ready.
 */
package com.ads.sapp.ads.wrapper;

public class ApInterstitialAd {
    public boolean isReady() {
        return false;
    }
}
