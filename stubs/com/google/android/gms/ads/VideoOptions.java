/* Stand-in for the Google Mobile Ads SDK's video options; the blank ads here have no video. */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /**
         * Ignored here, unlike the SDK.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
