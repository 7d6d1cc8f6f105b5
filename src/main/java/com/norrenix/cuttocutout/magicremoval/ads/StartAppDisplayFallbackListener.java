/*
 * Handles the first stage of the StartApp display chain by wrapping an AdDisplayListener. Hidden,
 * displayed and clicked events are forwarded, and the loading dialog is dismissed on display. When
 * StartApp cannot display, a Facebook interstitial is loaded with FbInterstitialRetryListener,
 * which can fall back to AdMob in turn.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

final class StartAppDisplayFallbackListener implements AdDisplayListener {
    final AdDisplayListener listener;


    final Context context;

    StartAppDisplayFallbackListener(AdDisplayListener callback, Context context) {
        this.listener = callback;
        this.context = context;
    }

    @Override
    public void adHidden(Ad ad) {
        listener.adHidden(ad);
    }

    @Override
    public void adDisplayed(Ad ad) {
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        listener.adDisplayed(ad);
    }

    @Override
    public void adClicked(Ad ad) {
        listener.adClicked(ad);
    }

    @Override
    public void adNotDisplayed(final Ad ad) {
        //Try facebook
        AdHelper.fbInterstitial = new com.facebook.ads.InterstitialAd(context, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // The StartApp ad is passed on so every later report to listener names it rather than the
        // Facebook or AdMob ad.
        AdHelper.fbInterstitial.setAdListener(new FbInterstitialRetryListener(this,ad));
        AdHelper.fbInterstitial.loadAd();
    }
}
