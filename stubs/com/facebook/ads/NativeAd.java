/* Stand-in for the Facebook Audience Network SDK's native ad. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends Ad {
    /**
     * Placement ID ignored here; the SDK loads ads for it.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }
}
