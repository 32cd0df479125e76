/*
 * Stand-in for Google Mobile Ads' NativeAd, which no registry serves: only the type the app's
 * callbacks name; no native ad ever loads, so none is created.
 */
package com.google.android.gms.ads.nativead;

/**
 * Empty here, while the SDK's NativeAd declares getters such as getHeadline.
 */
public abstract class NativeAd {
}
