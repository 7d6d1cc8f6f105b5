/*
 * Handles the last stage of the Facebook interstitial chain as the display listener of the
 * StartApp ad shown after AdMob failed. Hiding and failure are reported to the original Facebook
 * listener through outer.parent.listener, using the first Facebook ad and error.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

class StartAppDismissDisplayListener implements AdDisplayListener{

    final AdMobInterstitialFallbackListener outer;

    StartAppDismissDisplayListener(AdMobInterstitialFallbackListener outer) {
        this.outer = outer;
    }

    @Override
    public void adHidden(Ad ad) {
        outer.parent.listener.onInterstitialDismissed(outer.ad);
    }

    @Override
    public void adDisplayed(Ad ad) {
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        // The original Facebook error is reported, not a StartApp one, because no stage follows
        // StartApp.
        outer.parent.listener.onError(outer.ad, outer.error);
    }
}
