/*
 * Stand-in for Google Mobile Ads' LoadAdError, which no registry serves: the failure the ad
 * stand-ins report, with a code and a message.
 */
package com.google.android.gms.ads;

/**
 * There are no getters here, unlike the SDK's class, which offers getCode and getMessage.
 */
public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
