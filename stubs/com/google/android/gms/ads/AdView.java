/* Stand-in for the Google Mobile Ads SDK's banner view: a loaded banner is blank. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The ID is dropped here; the SDK keeps it for loads.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(listener, () -> listener.onAdLoaded());
    }
}
