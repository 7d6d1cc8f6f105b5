/*
 * Handles the second stage of the AdMob chain as the Facebook interstitial listener set after
 * AdMob failed to load. A loaded Facebook ad is shown at once, and its dismissal is reported as
 * onAdClosed to the AdMob listener. A Facebook error moves on to StartApp. Display, click and
 * impression events are not forwarded.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import com.startapp.sdk.adsbase.StartAppAd;

class StartAppInterstitialFallbackListener implements com.facebook.ads.InterstitialAdListener {


    final AdMobFallbackAdListener parent;

    /**
     * This AdMob error code is kept so StartAppFallbackDisplayListener can report it if StartApp
     * also fails.
     */
    final int errorCode;

    StartAppInterstitialFallbackListener(AdMobFallbackAdListener parent, int errorCode) {

        this.parent = parent;
        this.errorCode = errorCode;
    }

    @Override
    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {

        //load start app
        AdHelper.startAppAd = new StartAppAd(parent.context);
        // The new StartApp ad replaces AdHelper.startAppAd, and its display outcome goes to
        // StartAppFallbackDisplayListener.
        AdHelper.startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        AdHelper.startAppAd.showAd(new StartAppFallbackDisplayListener(this));

    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        // The wrapped AdMob listener is not told of this load; it hears only of the later close.
        AdHelper.fbInterstitial.show();
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
        parent.listener.onAdClosed();
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }
}
