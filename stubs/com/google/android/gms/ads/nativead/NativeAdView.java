/*
 * Stand-in for Google Mobile Ads' NativeAdView, which no registry serves: a plain FrameLayout, so
 * the app's native ad layouts can inflate it as their root.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This lacks the SDK's setNativeAd and asset-view setters such as setHeadlineView.
 */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
