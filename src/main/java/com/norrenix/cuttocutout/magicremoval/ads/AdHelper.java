/*
 * Holds the entry points that start ad requests for interstitials, native ads and banners. Each
 * entry point hands the first request to a listener object that receives that network's callbacks.
 * The interstitial entry points first put up the shared loading dialog through
 * LoadingDialogHolder, then create the request and store it in a public static field, so only the
 * latest request per network stays reachable. Native ads reach callers as an untyped Object, which
 * showNativeAd sorts by class. The banner loaders empty their container before adding, so repeated
 * calls leave one banner.
 */
package com.norrenix.cuttocutout.magicremoval.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norrenix.cuttocutout.magicremoval.jd10.R;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.ShareHelper;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/**
 * Starts the ad chains over Facebook, AdMob and StartApp, and holds what they share.
 */
public class AdHelper {
    /**
     * Latest AdMob interstitial; every showAdMobInterstitial call replaces it.
     */
    public static InterstitialAd adMobInterstitial;
    /**
     * Latest Facebook interstitial; every showInterstitial call replaces it.
     */
    public static com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Latest StartApp ad; every showStartAppInterstitial call replaces it.
     */
    public static StartAppAd startAppAd;
    /**
     * Index of the promo item that the imgAd banner shows.
     */
    public static int promoIndex;
    /**
     * Set from the promo data: true when it names a version other than the installed one.
     */
    public static boolean updateAvailable;
    /**
     * Newest version name from the promo data; null until something assigns it.
     */
    public static String latestVersion;

    /**
     * The loading dialog that an interstitial chain shows until an ad is shown or the chain ends.
     */
    public static class LoadingDialogHolder {
        /**
         * Dialog from the most recent show call; null before any chain has started.
         */
        private static Dialog dialog;

        /**
         * Returns null if no chain has run yet; the tests read it to check that the dialog closed
         * when the chain ended.
         */
        public static Dialog get() {
            return dialog;
        }

        /**
         * ProgressDialog.show creates and displays the dialog in one step, with no title; only
         * code in the ads package can call it.
         */
        static void show(Context context) {
            dialog = ProgressDialog.show(context, null, "Loading ad...");
        }
    }

    /**
     * Facebook interstitial, then AdMob, then StartApp. The listener always hears an end:
     * dismissed, or onError when no network shows an ad.
     */
    public static void showInterstitial(Activity activity, InterstitialAdListener listener) {
        // The dialog goes up before the load, so it covers the whole wait, fallbacks included.
        LoadingDialogHolder.show(activity);
        fbInterstitial = new com.facebook.ads.InterstitialAd(activity, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
        // The listener is attached before loadAd, so no load event can arrive without it.
        fbInterstitial.setAdListener(new InterstitialFallbackListener(listener, activity, true));
        fbInterstitial.loadAd();
    }

    /**
     * AdMob interstitial, then Facebook, then StartApp. The listener hears onAdClosed, or
     * onAdFailedToLoad with AdMob's error code when no network shows an ad.
     */
    public static void showAdMobInterstitial(Context context, AdListener listener) {
        LoadingDialogHolder.show(context);
        adMobInterstitial = new InterstitialAd(context);
        adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        // Set before loadAd so the load outcome reaches the fallback listener, which also gets the
        // context for later steps.
        adMobInterstitial.setAdListener(new AdMobFallbackAdListener(listener, context));
        // Unlike loadAdmobBanner, this request registers a test device.
        adMobInterstitial.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    /**
     * StartApp interstitial, then Facebook, then AdMob. The listener hears adHidden, or
     * adNotDisplayed when no network shows an ad.
     */
    public static void showStartAppInterstitial(Context context, AdDisplayListener listener) {
        LoadingDialogHolder.show(context);
        startAppAd = new StartAppAd(context);
        // AUTOMATIC leaves the choice of ad type to StartApp.
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
        // showAd follows loadAd at once, without waiting; the display outcome goes to
        // StartAppDisplayFallbackListener, which wraps the caller's listener and the context.
        startAppAd.showAd(new StartAppDisplayFallbackListener(listener, context));
    }

    /**
     * Facebook native ad, then AdMob, then StartApp; the first that loads goes to the callback.
     */
    public static void preloadNativeAd(Context context, AdCallback callback) {
        NativeAd nativeAd = new NativeAd(context, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");
        // The listener gets the same NativeAd it listens to, plus the context and callback for
        // later steps.
        nativeAd.setAdListener(new NativeAdFallbackListener(context, callback, nativeAd));
        nativeAd.loadAd();
    }

    /**
     * Loads a native ad as preloadNativeAd does and puts it into the container.
     */
    public static void showNativeAd(final Context context, final FrameLayout container) {
        // The container is changed only inside the callback, so it keeps its current views until
        // an ad arrives.
        preloadNativeAd(context, new AdCallback() {
            @Override
            public void onAdLoaded(Object nativeAd) {
                View adView;
                // The AdMob type is tested first, then Facebook. Anything else is cast to
                // StartAppNativeAd, so any other type would throw ClassCastException.
                if (nativeAd instanceof UnifiedNativeAd) {
                    // Inflated with no parent; the container supplies layout params when addView
                    // runs below.
                    UnifiedNativeAdView unifiedView = (UnifiedNativeAdView) LayoutInflater.from(context)
                            .inflate(R.layout.admob_native_ad_unified, null);
                    populateUnifiedNativeAdView((UnifiedNativeAd) nativeAd, unifiedView);
                    adView = unifiedView;
                } else if (nativeAd instanceof NativeAd) {
                    // Facebook's own renderer builds the view in its 300-height template, larger
                    // than the HEIGHT_100 banner.
                    adView = NativeAdView.render(context, (NativeAd) nativeAd, NativeAdView.Type.HEIGHT_300);
                } else {
                    ArrayList<NativeAdDetails> nativeAds = ((StartAppNativeAd) nativeAd).getNativeAds();
                    // A StartApp load can deliver an empty list; then nothing is shown and the
                    // container keeps its old views.
                    if (nativeAds.isEmpty()) {
                        return;
                    }
                    // Only the first StartApp ad is shown, even when several arrived.
                    final NativeAdDetails details = nativeAds.get(0);
                    // The container is passed for layout params, but attachToRoot is false, so the
                    // view is attached only by addView below.
                    adView = LayoutInflater.from(context).inflate(R.layout.startapp_large_native_ads, container, false);
                    ((ImageView) adView.findViewById(R.id.imgFreeApp)).setImageBitmap(details.getImageBitmap());
                    ((TextView) adView.findViewById(R.id.txtFreeApp)).setText(details.getTitle());
                    ((TextView) adView.findViewById(R.id.txtDesc)).setText(details.getDescription());
                    // One listener serves both the call-to-action button and the whole card, so a
                    // tap anywhere opens the advertised package's store page.
                    View.OnClickListener openStore = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareHelper.openPlayStore(context, details.getPackacgeName());
                        }
                    };
                    adView.findViewById(R.id.native_ad_call_to_action).setOnClickListener(openStore);
                    adView.setOnClickListener(openStore);
                }
                // Clearing first leaves exactly one ad in the container, even after repeated
                // calls.
                container.removeAllViews();
                container.addView(adView);
            }
        });
    }

    /**
     * Fills the headline, body and call-to-action texts, then binds the ad to the view with
     * setNativeAd.
     */
    public static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    /**
     * A Facebook native ad rendered as a banner into the container once it loads. Every event
     * reaches the listener.
     */
    public static void loadFacebookNativeBanner(final Activity activity, final RelativeLayout container, final NativeAdListener listener) {
        final NativeAd nativeAd = new NativeAd(activity, "YOUR_FACEBOOK_NATIVE_BANNER_PLACEMENT_ID");
        // Every callback is passed on unchanged; only onAdLoaded also touches the layout.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                listener.onMediaDownloaded(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                listener.onError(ad, adError);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The banner is rendered before the caller hears onAdLoaded, so the listener
                // already finds it in the container.
                container.removeAllViews();
                container.addView(NativeAdView.render(activity, nativeAd, NativeAdView.Type.HEIGHT_100));
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdClicked(Ad ad) {
                listener.onAdClicked(ad);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                listener.onLoggingImpression(ad);
            }
        });
        // The load starts only after the listener is set, so no event is missed.
        nativeAd.loadAd();
    }

    /**
     * An AdMob banner in the container; its events reach the listener.
     */
    public static void loadAdmobBanner(Activity activity, RelativeLayout container, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
        // The caller's listener is attached directly, so it sees every AdMob banner event with no
        // wrapping.
        adView.setAdListener(listener);
        // The view is placed in the container before loadAd, so it is on screen when the ad
        // arrives; this request has no test device.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A StartApp banner in the container; its events reach the listener.
     */
    public static void loadStartAppBanner(Activity activity, RelativeLayout container, AdEventListener listener) {
        container.removeAllViews();
        // No load call follows: the Banner is only constructed with the listener and added.
        container.addView(new Banner(activity, listener));
    }
}
