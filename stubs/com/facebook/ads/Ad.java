/*
 * Stand-in for the Facebook Audience Network SDK (an ad service, not served here): no ad server
 * exists, so every load ends in onError with NO_FILL, unless a test turns fill on.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    /** Off by default; only a test turns it on, and then loads succeed with a blank ad. */
    public static boolean fill;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    AdListener adListener;
    private boolean loaded;

    /** Answers on the main thread, as the SDK does. */
    public void loadAd() {
        mainHandler.post(() -> {
            loaded = fill;
            if (loaded) {
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
