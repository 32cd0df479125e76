package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils;

import com.ads.sapp.ads.wrapper.ApInterstitialAd;

/**
 * Ads loaded on one screen and shown on another.
 */
public class CommonAdsID {
    /**
     * The interstitial shown after a restore; null until loaded and again once shown.
     */
    public static ApInterstitialAd interAll;
}
