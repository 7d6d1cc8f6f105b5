/*
 * Listens to a Facebook native ad load and hands the result to an AdCallback. On success, the
 * callback receives the stored Facebook NativeAd. On error, the failure message is printed and an
 * AdMob unified native ad is requested with muted video. Any ad that arrives is delivered to the
 * same callback, and AdMob's AdListener events go to AdMobNativeListener, which is given this
 * object.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class NativeAdFallbackListener implements com.facebook.ads.NativeAdListener {
    final Context context;
    final AdCallback callback;
    /**
     * onAdLoaded passes this stored ad to callback instead of its Ad argument.
     */
    final com.facebook.ads.NativeAd nativeAd;


    NativeAdFallbackListener(Context context, AdCallback callback, com.facebook.ads.NativeAd nativeAd) {
        this.context = context;
        this.callback = callback;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        System.out.println("==onError==FB==" + adError.getErrorMessage());
        // A new loader and request are built for each Facebook error.
        AdLoader.Builder builder = new AdLoader.Builder(context, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Because the same callback gets both kinds, callers receive either a Facebook
                // NativeAd or an AdMob UnifiedNativeAd on success.
                callback.onAdLoaded(unifiedNativeAd);
            }
        });
        // Video in the AdMob fallback ad starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // AdMobNativeListener gets this object and, through its package-private fields, the
        // context, callback and Facebook ad.
        AdLoader adLoader = builder.withAdListener(new AdMobNativeListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        System.out.println("==onAdLoaded==FB==");
        callback.onAdLoaded(nativeAd);
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {

    }
}
