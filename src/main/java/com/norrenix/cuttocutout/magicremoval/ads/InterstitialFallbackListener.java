/*
 * Handles the first stage of the Facebook interstitial chain by wrapping a Facebook
 * InterstitialAdListener. Display, click, dismissal and impression events are forwarded unchanged.
 * A Facebook error starts an AdMob interstitial handled by AdMobInterstitialFallbackListener,
 * which can in turn fall back to StartApp. Every stage reports back through this object's listener
 * field.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import android.content.Context;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

final class InterstitialFallbackListener implements com.facebook.ads.InterstitialAdListener {
    final InterstitialAdListener listener;


    final Context context;
    /**
     * This Boolean is unboxed in onAdLoaded, so a null value throws NullPointerException there.
     */
    final Boolean showOnLoad;

    InterstitialFallbackListener(InterstitialAdListener callback, Context context, Boolean showOnLoad) {
        this.listener = callback;
        this.context = context;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
        listener.onInterstitialDisplayed(ad);
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

        //load admob
        AdHelper.adMobInterstitial = new InterstitialAd(context);
        AdHelper.adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        // The failed Facebook ad and error are passed on so later stages can report them to
        // listener as if Facebook itself had responded.
        AdHelper.adMobInterstitial.setAdListener(new AdMobInterstitialFallbackListener(this, ad, adError));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        AdHelper.adMobInterstitial.loadAd(adRequest);

    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        listener.onAdLoaded(ad);
        // When showOnLoad is false, the load is only reported, and the ad in
        // AdHelper.fbInterstitial is not shown here.
        if (showOnLoad) {//Then show fb
            AdHelper.fbInterstitial.show();
        }
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
        listener.onAdClicked(ad);
    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        listener.onInterstitialDismissed(ad);
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
        listener.onLoggingImpression(ad);
    }
}
