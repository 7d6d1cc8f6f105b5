/*
 * Stand-in for the StartApp SDK's interstitial. showAd answers after any load started before it:
 * a loaded ad reports displayed and then hidden, else not displayed.
 */
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode {
        AUTOMATIC
    }

    public StartAppAd(Context context) {
    }

    public void loadAd(AdMode mode) {
        loadAd((AdEventListener) null);
    }

    public void showAd(final AdDisplayListener listener) {
        mainHandler.post(() -> {
            if (isReady()) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
    }
}
