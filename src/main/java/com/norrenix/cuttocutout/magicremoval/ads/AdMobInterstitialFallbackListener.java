/*
 * Handles the second stage of the Facebook interstitial chain. InterstitialFallbackListener loads
 * an AdMob interstitial with this listener after Facebook errors. AdMob events are reported to the
 * wrapped Facebook listener with the original Facebook ad. An AdMob failure moves on to StartApp
 * through StartAppDismissDisplayListener.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.startapp.sdk.adsbase.StartAppAd;

class AdMobInterstitialFallbackListener extends AdListener {

    final InterstitialFallbackListener parent;
    final com.facebook.ads.Ad ad;
    /**
     * Kept so StartAppDismissDisplayListener can report the original Facebook error if StartApp
     * also fails.
     */
    final AdError error;

    AdMobInterstitialFallbackListener(InterstitialFallbackListener parent, com.facebook.ads.Ad ad, AdError adError) {
        this.parent = parent;
        this.ad = ad;
        this.error = adError;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        parent.listener.onAdLoaded(ad);
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }

        AdHelper.adMobInterstitial.show();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        parent.listener.onInterstitialDismissed(ad);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        //load start app
        AdHelper.startAppAd = new StartAppAd(parent.context);
        AdHelper.startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        AdHelper.startAppAd.showAd(new StartAppDismissDisplayListener(this));
    }
}
