/* Stand-in for the StartApp SDK's native ad: a filled load holds one blank ad. */
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    public StartAppNativeAd(Context context) {
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        ArrayList<NativeAdDetails> ads = new ArrayList<>();
        if (isReady()) {
            ads.add(new NativeAdDetails());
        }
        return ads;
    }
}
