/*
 * Robolectric tests of the ad chains. Each case chooses which networks fill through the static
 * fill switches the ad classes read, starts the main screen or a chain, runs the looper, and then
 * checks which view was added or which callbacks the caller heard. Every interstitial case also
 * checks that the loading dialog is closed at the end. The exit-dialog case covers both a
 * preloaded native ad and one loaded on demand.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.norrenix.cuttocutout.magicremoval.ads.AdHelper;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends AppTestCase {

    /**
     * Callback names in arrival order; cleared for each scenario so one test can run several.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * True makes that network deliver an ad.
     */
    private static void fill(boolean facebook, boolean adMob, boolean startApp) {
        Ad.fill = facebook;
        AdRequest.fill = adMob;
        com.startapp.sdk.adsbase.Ad.fill = startApp;
    }

    /**
     * The main screen's banner slot must hold exactly one view, from the first network that
     * filled.
     */
    private View bannerWith(boolean facebook, boolean adMob, boolean startApp) {
        fill(facebook, adMob, startApp);
        RelativeLayout container = startMain().findViewById(R.id.adView);
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void bannerFallsFromFacebookToAdMobToStartApp() {
        // With nothing filling, StartApp's Banner is still added as the last step. With AdMob
        // alone it is an AdView, and with Facebook a view of neither type.
        assertTrue(bannerWith(false, false, false) instanceof Banner);
        assertTrue(bannerWith(false, true, false) instanceof AdView);
        View facebook = bannerWith(true, false, false);
        assertFalse(facebook instanceof AdView || facebook instanceof Banner);
    }

    private List<String> interstitialWith(boolean facebook, boolean adMob, boolean startApp) {
        fill(facebook, adMob, startApp);
        heard.clear();
        AdHelper.showInterstitial(startMain(), new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                heard.add("displayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                heard.add("dismissed");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                heard.add("error " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                heard.add("loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // One simulated second of frames lets every step of the chain finish before the check.
        idle();
        // The heard list is the failure message, so a failed check shows what arrived.
        assertFalse(heard.toString(), AdHelper.LoadingDialogHolder.get().isShowing());
        return heard;
    }

    @Test
    public void interstitialChainHandsOnFromFacebookToAdMobToStartAppAndAlwaysEnds() {
        // With no fill the chain ends with Facebook's error. A later network's show reaches the
        // Facebook listener only as the events that network reports.
        assertEquals(List.of("error No fill"), interstitialWith(false, false, false));
        assertEquals(List.of("loaded", "displayed", "dismissed"), interstitialWith(true, false, false));
        assertEquals(List.of("loaded", "dismissed"), interstitialWith(false, true, false));
        assertEquals(List.of("dismissed"), interstitialWith(false, false, true));
    }

    private List<String> adMobFirstWith(boolean facebook, boolean adMob, boolean startApp) {
        fill(facebook, adMob, startApp);
        heard.clear();
        AdHelper.showAdMobInterstitial(startMain(), new AdListener() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                heard.add("failed " + errorCode);
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        });
        idle();
        assertFalse(heard.toString(), AdHelper.LoadingDialogHolder.get().isShowing());
        return heard;
    }

    @Test
    public void adMobFirstChainHandsOnToFacebookThenStartAppAndReportsAdMobsErrorCode() {
        // When all networks fail, the caller gets AdMob's no-fill code, although Facebook and
        // StartApp were tried after it.
        assertEquals(List.of("failed " + AdRequest.ERROR_CODE_NO_FILL), adMobFirstWith(false, false, false));
        assertEquals(List.of("loaded", "closed"), adMobFirstWith(false, true, false));
        // When Facebook or StartApp shows the ad, the caller hears only closed, never loaded.
        assertEquals(List.of("closed"), adMobFirstWith(true, false, false));
        assertEquals(List.of("closed"), adMobFirstWith(false, false, true));
    }

    private List<String> startAppFirstWith(boolean facebook, boolean adMob, boolean startApp) {
        fill(facebook, adMob, startApp);
        heard.clear();
        AdHelper.showStartAppInterstitial(startMain(), new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                heard.add("hidden");
            }

            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                heard.add("displayed");
            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                heard.add("not displayed");
            }
        });
        idle();
        assertFalse(heard.toString(), AdHelper.LoadingDialogHolder.get().isShowing());
        return heard;
    }

    @Test
    public void startAppFirstChainHandsOnToFacebookThenAdMob() {
        // Only a total failure reaches adNotDisplayed.
        assertEquals(List.of("not displayed"), startAppFirstWith(false, false, false));
        assertEquals(List.of("displayed", "hidden"), startAppFirstWith(false, false, true));
        // Facebook reports displayed at load and again when shown
        assertEquals(List.of("displayed", "displayed", "hidden"), startAppFirstWith(true, false, false));
        assertEquals(List.of("displayed", "hidden"), startAppFirstWith(false, true, false));
    }

    /**
     * Back on the main screen opens the exit dialog; returns the view in its native container, or
     * null when the container is empty.
     */
    private View exitDialogAd() {
        startMain().onBackPressed();
        idle();
        FrameLayout container = latestDialog().findViewById(R.id.NativeContainar);
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    @Test
    public void preloadedNativeAdFillsTheExitDialogAndOneIsLoadedWhenNoneWasPreloaded() {
        fill(false, false, true);
        // The StartApp view is recognised by the id StartAppNativeAdd on the added view.
        assertEquals(R.id.StartAppNativeAdd, exitDialogAd().getId());
        fill(false, true, false);
        assertTrue(exitDialogAd() instanceof UnifiedNativeAdView);

        // Nothing fills at start, so nothing can be preloaded. AdMob is switched on only
        // afterwards, so the AdMob view found after the iv_rate click must come from a load
        // started then.
        fill(false, false, false);
        MainActivity activity = startMain();
        AdRequest.fill = true;
        activity.findViewById(R.id.iv_rate).performClick();
        idle();
        FrameLayout container = latestDialog().findViewById(R.id.NativeContainar);
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
    }
}
