/*
 * Handles the last stage of the StartApp display chain. It listens to the AdMob interstitial that
 * FbInterstitialRetryListener loads after the Facebook retry errors. Once loaded, it shows the ad,
 * and it reports display, hiding or failure to the outer StartApp AdDisplayListener, passing the
 * original StartApp ad.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import com.google.android.gms.ads.AdListener;

class AdMobInterstitialCloseListener extends AdListener {

    final FbInterstitialRetryListener retry;

    AdMobInterstitialCloseListener(FbInterstitialRetryListener retry) {

        this.retry = retry;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        retry.parent.listener.adDisplayed(retry.ad);

        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        AdHelper.adMobInterstitial.show();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        retry.parent.listener.adHidden(retry.ad);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if (AdHelper.LoadingDialogHolder.get() != null) {
            AdHelper.LoadingDialogHolder.get().dismiss();
        }
        // No stage follows AdMob here, so a load failure ends the chain as not displayed.
        retry.parent.listener.adNotDisplayed(retry.ad);
    }
}
