/*
 * Handles the last stage of the AdMob chain as the display listener of the StartApp ad shown after
 * Facebook failed. Hiding becomes onAdClosed on the original AdMob listener, and a display failure
 * becomes onAdFailedToLoad.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

class StartAppFallbackDisplayListener implements AdDisplayListener {

    final StartAppInterstitialFallbackListener outer;

    StartAppFallbackDisplayListener(StartAppInterstitialFallbackListener outer) {
        this.outer = outer;
    }

    @Override
    public void adHidden(Ad ad) {
        outer.parent.listener.onAdClosed();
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
        // The AdMob error code captured at the first failure is reported, since StartApp's own
        // reason is not carried.
        outer.parent.listener.onAdFailedToLoad(outer.errorCode);
    }
}
