/* Stand-in for the StartApp SDK's native ad details: a blank ad, with no image and empty texts. */
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;

public class NativeAdDetails {
    public Bitmap getImageBitmap() {
        return null;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public String getPackacgeName() {
        return "";
    }
}
