/*
 * AdMob step of the native chain. When AdMob fails, it starts a StartApp native load and passes
 * the StartAppNativeAd object itself, not the Ad argument, to the parent's callback.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import com.google.android.gms.ads.AdListener;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * AdMob step of the native chain. When AdMob fails too, a StartApp native ad is loaded and handed
 * to the same callback once it arrives; a StartApp failure ends the chain with nothing.
 */
class AdMobNativeListener extends AdListener {

    /**
     * Supplies the context for the StartApp request and the callback that ends the chain.
     */
    final NativeAdFallbackListener parent;

    AdMobNativeListener(NativeAdFallbackListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The base AdListener handling runs before the fallback starts.
        super.onAdFailedToLoad(errorCode);
        final StartAppNativeAd startAppNativeAd = new StartAppNativeAd(parent.context);
        startAppNativeAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // showNativeAd reads this object through getNativeAds, so the loader object must
                // be passed, not the Ad.
                parent.callback.onAdLoaded(startAppNativeAd);
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
    }
}
