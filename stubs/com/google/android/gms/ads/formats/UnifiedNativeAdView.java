/* Stand-in for the Google Mobile Ads SDK's native ad view: a frame that holds the ad's views. */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The SDK tracks the ad's clicks from here; a blank stand-in ad has nothing to track. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
    }
}
