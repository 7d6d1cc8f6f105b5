/*
 * Tests how MainActivity fetches, caches and shows promotion data: the banner (llAdView, imgAd),
 * the rotating promo button (llPromo), the install dialogs they open and the update dialog. PROMO
 * is this app's entry from PromoServer's data file. Tests serve it over HTTP with servePromo,
 * write it to the cache file with cache, or put it straight into AdsCache.promoResponse. goOffline
 * clears the active network so that only the cached copy can be used. AdsCache.promoResponse,
 * AdHelper.promoIndex and PromoFlags.promoDisabled are static, so they carry across the activities
 * built within a test.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.norrenix.cuttocutout.magicremoval.ads.AdHelper;
import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model.PromoFlags;
import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model.PromoResponse;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.AdsCache;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.FileStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import promo.PromoServer;

public class PromoTest extends AppTestCase {

    /**
     * Read once, when the class loads: the compact JSON text, as JsonElement.toString prints it,
     * of the entry keyed by this app's package, so it can be compared with a re-parsed cache file.
     */
    private static final String PROMO = promoJson();

    private static String promoJson() {
        try {
            return JsonParser.parseString(Files.readString(Paths.get(PromoServer.DATA_FILE))).getAsJsonObject()
                    .get("com.norrenix.cuttocutout.magicremoval.jd10").toString();
        } catch (IOException e) {
            // A missing or unreadable data file fails class loading, with the IOException wrapped.
            throw new RuntimeException(e);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void cache(String json) throws IOException {
        FileStore.saveCache(FileStore.getCacheFile(app()), json);
    }

    private static void goOffline() {
        // With a null active network, getActiveNetworkInfo returns null, which the app takes as
        // being offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String shownPromo(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.promo_button_text)).getText().toString();
    }

    private static String openedPackage() {
        // Reads the id query parameter, the package name, from the next started intent's store
        // link; this takes that intent off the queue, and gives a NullPointerException if nothing
        // was started.
        return shadowOf(app()).getNextStartedActivity().getData().getQueryParameter("id");
    }

    @Test
    public void mainScreenOpensWithItsButtonsAndHidesPromoAreasWithoutData() {
        MainActivity activity = startMain();
        for (int id : new int[]{R.id.iv_start, R.id.iv_mywork, R.id.iv_rate, R.id.share, R.id.adView}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.llPromo).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llAdView).getVisibility());
    }

    @Test
    public void startFetchesPromoDataCachesItAndShowsTheBanner() throws Exception {
        // The server is stopped in finally, so a failed assertion still releases it for later
        // tests.
        HttpServer server = servePromo();
        try {
            MainActivity activity = startMain();
            // The fetch finishes later than startMain, so the test waits for the response to land
            // in AdsCache.
            idleUntil(() -> AdsCache.promoResponse != null);
            assertEquals("com.example.photoframes", AdsCache.promoResponse.getItems().get(0).getPackageName());
            // Both sides are parsed and printed compactly, so whitespace doesn't matter, but the
            // field order must match the served data.
            assertEquals(PROMO, JsonParser.parseString(Files.readString(FileStore.getCacheFile(activity).toPath())).toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.llAdView).getVisibility());
            ImageView banner = activity.findViewById(R.id.imgAd);
            // The banner image loads only after the data has arrived, so there is a second wait.
            idleUntil(() -> banner.getDrawable() != null);
            assertNotNull(banner.getDrawable());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineStartFillsAdsCacheFromTheCachedCopyAndKeepsTheBannerHidden() throws Exception {
        cache(PROMO);
        goOffline();
        MainActivity activity = startMain();
        // No wait is needed: the cached copy is already in AdsCache when startMain returns, so it
        // is read during setup.
        assertEquals(3, AdsCache.promoResponse.getItems().size());
        assertEquals(View.GONE, activity.findViewById(R.id.llAdView).getVisibility());
    }

    @Test
    public void failedFetchFallsBackToTheCachedCopy() throws Exception {
        // No server is started, so the fetch fails even though the network is up, and the cached
        // copy is then loaded, which the test waits for.
        cache(PROMO);
        startMain();
        idleUntil(() -> AdsCache.promoResponse != null);
        assertEquals("Face Blur", AdsCache.promoResponse.getItems().get(1).getTitle());
    }

    @Test
    public void promoButtonStepsEveryFourSecondsWrapsAndStopsWhilePaused() {
        // Data placed in AdsCache before the activity exists lets the button show its first item
        // during setup, with no fetch.
        AdsCache.promoResponse = new Gson().fromJson(PROMO, PromoResponse.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("Photo Frames", shownPromo(activity));
        String[] expected = {"Face Blur", "Sticker Maker", "Photo Frames"};
        // Each four-second step shows the next item; after the third it wraps to the first: Photo
        // Frames, Face Blur, Sticker Maker, Photo Frames.
        for (String title : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(title, shownPromo(activity));
        }
        // Eight seconds, two steps' worth, pass while paused and the title stays put, so the test
        // requires the rotation to stop on pause.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("Photo Frames", shownPromo(activity));
    }

    @Test
    public void installFromImgAdOpensTheBannerItemAndFromLlPromoTheButtonItem() {
        AdsCache.promoResponse = new Gson().fromJson(PROMO, PromoResponse.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // onResume advanced the banner to item 1
        activity.findViewById(R.id.imgAd).performClick();
        latestDialog().findViewById(R.id.cardopen).performClick();
        assertEquals("com.example.faceblur", openedPackage());
        assertEquals(2, AdHelper.promoIndex);

        // No time passes, so the button still shows item 0 and both clicks open Photo Frames; the
        // assertions require each one to advance promoIndex modulo the 3 items: 2 to 0, then 0 to
        // 1.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.llPromo).performClick();
            latestDialog().findViewById(R.id.cardopen).performClick();
            assertEquals("com.example.photoframes", openedPackage());
        }
        // promoIndex stays inside the list, so the banner goes on after the next resume
        assertEquals(1, AdHelper.promoIndex);
        // Pausing and resuming advances the banner once more, from index 1 to item 2, Sticker
        // Maker.
        controller.pause().resume();
        activity.findViewById(R.id.imgAd).performClick();
        latestDialog().findViewById(R.id.cardopen).performClick();
        assertEquals("com.example.stickermaker", openedPackage());
    }

    @Test
    public void storePageOpensOnTheWebWhenNoStoreAppAnswers() {
        String web = "https://play.google.com/store/apps/details?id=com.example.faceblur";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Only a browser resolves the web store URL, and checkActivities(true) makes starting an
        // unresolved intent throw ActivityNotFoundException, so the web URL must be the one that
        // ends up started.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(app()).checkActivities(true);
        AdsCache.promoResponse = new Gson().fromJson(PROMO, PromoResponse.class);
        MainActivity activity = startMain();
        activity.findViewById(R.id.imgAd).performClick();
        latestDialog().findViewById(R.id.cardopen).performClick();
        assertEquals(web, shadowOf(app()).getNextStartedActivity().getDataString());
    }

    /**
     * Writes json as the cached copy, opens the main screen and reports whether the newest dialog
     * is showing with an update button. The dialog is dismissed so that, when the next call raises
     * none, latestDialog returns this one not showing, which reads as false.
     */
    private boolean updateDialogShownFor(String json) throws IOException {
        cache(json);
        startMain();
        Dialog dialog = latestDialog();
        boolean shown = dialog != null && dialog.isShowing() && dialog.findViewById(R.id.cardupdate) != null;
        if (dialog != null) {
            dialog.dismiss();
        }
        return shown;
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersionWithBackupItemsWhilePromoIsEnabled() throws Exception {
        // Offline, so the cached JSON written by each call alone decides, and no fetch replaces
        // it.
        goOffline();
        String newer = "{\"latestVersion\":\"1.1\",\"items\":[],\"backupItems\":[{\"title\":\"x\"}]}";
        assertTrue(updateDialogShownFor(newer));
        // updateDialogShownFor dismissed the dialog, but its views remain, so its title can still
        // be read and its update button clicked.
        assertEquals("New Version 1.1 Available", ((TextView) latestDialog().findViewById(R.id.dialog_title)).getText().toString());
        latestDialog().findViewById(R.id.cardupdate).performClick();
        assertEquals("com.norrenix.cuttocutout.magicremoval.jd10", openedPackage());

        // Each later case changes one condition: latestVersion equal to 1.0, an empty backupItems
        // list, then promo disabled.
        assertFalse(updateDialogShownFor(newer.replace("1.1", "1.0")));
        assertFalse(updateDialogShownFor(newer.replace("{\"title\":\"x\"}", "")));
        // Static, so it stays set for the rest of this test.
        PromoFlags.promoDisabled = true;
        assertFalse(updateDialogShownFor(newer));
    }
}
