/*
 * Stand-in for the Facebook Audience Network SDK's interstitial: a loaded one, once shown,
 * reports displayed and then dismissed.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {
    /**
     * Context and placement ID are ignored; the SDK loads for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        adListener = listener;
    }

    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        final InterstitialAdListener listener = (InterstitialAdListener) adListener;
        // Dismissed follows displayed at once; the SDK waits for the user to close the ad.
        mainHandler.post(() -> {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        });
        return true;
    }
}
