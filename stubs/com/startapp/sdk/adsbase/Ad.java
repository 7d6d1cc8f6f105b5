/*
 * Stand-in for the StartApp SDK (an ad service, not served here): no ad server exists, so every
 * load ends in onFailedToReceiveAd, unless a test turns fill on.
 */
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public abstract class Ad {
    /** Off by default; only a test turns it on, and then loads succeed with a blank ad. */
    public static boolean fill;

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    /** Answers on the main thread, as the SDK does; the listener may be null. */
    public void loadAd(final AdEventListener listener) {
        mainHandler.post(() -> {
            loaded = fill;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return loaded;
    }
}
