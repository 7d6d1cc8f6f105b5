/*
 * Stand-in for the Google Mobile Ads SDK's ad request: no ad server exists, so every load made
 * with a request ends in onAdFailedToLoad(ERROR_CODE_NO_FILL), unless a test turns fill on.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    /** Off by default; only a test turns it on, and then loads succeed with a blank ad. */
    public static boolean fill;

    /** Answers a load on the main thread, as the SDK does. */
    void answer(AdListener listener, Runnable onFilled) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFilled.run();
            } else {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        /**
         * The device ID is ignored; the SDK marks that device to get test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
