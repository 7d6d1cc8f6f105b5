/*
 * Handles the second stage of the StartApp display chain. StartAppDisplayFallbackListener loads a
 * Facebook interstitial with this listener once StartApp could not display. Facebook events are
 * turned into AdDisplayListener calls on the outer listener, and a Facebook error moves on to an
 * AdMob interstitial watched by AdMobInterstitialCloseListener.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.sdk.adsbase.Ad;

class FbInterstitialRetryListener implements com.facebook.ads.InterstitialAdListener {
    final StartAppDisplayFallbackListener parent;

    /**
     * This is the StartApp ad that failed to display, and every report to the outer listener
     * passes it instead of the Facebook ad argument.
     */
    final Ad ad;

    FbInterstitialRetryListener(StartAppDisplayFallbackListener parent, Ad ad) {
        this.parent = parent;
        this.ad = ad;
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        parent.listener.adDisplayed(this.ad);
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        //Load interstitial from admob
        AdHelper.adMobInterstitial = new InterstitialAd(parent.context);
        // AdHelper.adMobInterstitial is assigned before loading because
        // AdMobInterstitialCloseListener reads that field to show the ad once it loads.
        AdHelper.adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        AdHelper.adMobInterstitial.setAdListener(new AdMobInterstitialCloseListener(this));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        AdHelper.adMobInterstitial.loadAd(adRequest);
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        parent.listener.adDisplayed(this.ad);
        // Shows the interstitial in AdHelper.fbInterstitial, which StartAppDisplayFallbackListener
        // assigned before loading with this listener.
        AdHelper.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        parent.listener.adHidden(this.ad);
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }
}
