/*
 * Stand-in for the Google Mobile Ads SDK's interstitial: a loaded one, once shown, reports
 * opened and then closed.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Dropped here; the SDK needs it set before loadAd and throws otherwise.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(listener, () -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public void show() {
        if (loaded) {
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onAdOpened();
                listener.onAdClosed();
            });
        }
    }
}
