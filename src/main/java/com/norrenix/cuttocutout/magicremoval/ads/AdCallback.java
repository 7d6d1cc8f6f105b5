/*
 * Contract through which a native ad chain hands over the first ad that loaded.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

/**
 * Hears the native ad that a chain loaded: a Facebook NativeAd, an AdMob UnifiedNativeAd or a
 * StartAppNativeAd.
 */
public interface AdCallback {
    void onAdLoaded(Object nativeAd);
}
