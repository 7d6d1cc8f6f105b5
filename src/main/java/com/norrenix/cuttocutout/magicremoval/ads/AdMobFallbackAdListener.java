/*
 * Wraps an AdMob AdListener in a fallback chain: a loaded AdMob interstitial is shown at once, and
 * a failed one triggers a Facebook interstitial, whose StartAppInterstitialFallbackListener falls
 * back to StartApp in turn. Load and close events are forwarded to the wrapped listener, and the
 * shared ad fields in AdHelper are read and replaced along the way.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

final class AdMobFallbackAdListener extends AdListener {

    final AdListener listener;


    final Context context;

    AdMobFallbackAdListener(AdListener callback, Context context) {
        this.listener = callback;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        listener.onAdLoaded();
        // The loading dialog is dismissed before show() so it does not sit over the ad.
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        AdHelper.adMobInterstitial.show();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        listener.onAdClosed();
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        //Try facebook
        AdHelper.fbInterstitial = new com.facebook.ads.InterstitialAd(context, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // The AdMob error code travels with the Facebook listener so the final StartApp stage can
        // report it if every fallback fails.
        AdHelper.fbInterstitial.setAdListener(new StartAppInterstitialFallbackListener(this, errorCode));
        AdHelper.fbInterstitial.loadAd();

    }

}
