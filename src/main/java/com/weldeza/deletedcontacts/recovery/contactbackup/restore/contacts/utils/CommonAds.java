/*
 * Fetches Firebase Remote Config and keeps the interstitial thresholds in static fields that any
 * screen can read.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Remote config values that decide when interstitials show. Each holds the open or restore counts,
 * as text, at which the ad is shown; empty until the config arrives.
 */
public class CommonAds {
    /**
     * Filled in by callers from remote config; being static, every screen sees the same value.
     */
    public static String remote_inter_intro = "";
    public static String remote_inter_All = "";

    /**
     * Fetches and activates the remote config; the listener gets the finished task, successful or
     * not.
     */
    public static void initRemoteConfig(OnCompleteListener<Boolean> listener) {
        // The Boolean result is true when newly fetched values were activated.
        FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(listener);
    }

    public static String getRemoteConfigString(String key) {
        // Reads the currently active value for the key.
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
