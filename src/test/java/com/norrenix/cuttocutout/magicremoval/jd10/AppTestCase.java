/*
 * Shared base for the app's Robolectric tests: it resets state, starts the main screen, advances
 * the looper by time, and gives access to the promo server and the latest dialog.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.norrenix.cuttocutout.magicremoval.ads.AdHelper;
import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model.PromoFlags;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.AdsCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import promo.PromoServer;

/**
 * Runs each test on a fresh app: the static state reset, every ad network unfilled, no promo
 * server. Frames wait for the clock, so that the main screen's endless pulse does not keep the
 * looper busy for ever; idle() lets the clock run on frame by frame for a second, so that the
 * frames, and the messages that wait for them, run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Runs before every test because the app keeps its state in statics that would otherwise leak
     * from one test to the next.
     */
    @Before
    public void resetState() {
        AdsCache.promoResponse = null;
        AdHelper.promoIndex = 0;
        AdHelper.updateAvailable = false;
        AdHelper.latestVersion = null;
        PromoFlags.promoDisabled = false;
        com.facebook.ads.Ad.fill = false;
        com.google.android.gms.ads.AdRequest.fill = false;
        com.startapp.sdk.adsbase.Ad.fill = false;
        // Points the promo client at a local port, so promo requests stay on the machine unless a
        // test calls servePromo.
        System.setProperty("promo.url", "http://127.0.0.1:1/");
        // With the Choreographer paused, frames run only when the clock moves, which idle relies
        // on.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Base URL on the loopback interface with the port the server actually bound.
     */
    static String urlOf(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the promo server stand-in on a free port and points the app at it. */
    static HttpServer servePromo() throws IOException {
        // Port 0 lets the system choose a free port, which urlOf reads back.
        HttpServer server = PromoServer.start(0, Paths.get(PromoServer.DATA_FILE));
        System.setProperty("promo.url", urlOf(server));
        return server;
    }

    static MainActivity startMain() {
        // setup drives the activity through create, start, resume and visible; idle then runs its
        // posted work and first frames.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // 50 steps of 20 ms make one simulated second, advancing the clock one frame's worth per
        // step.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Runs the main looper until the condition holds, as answers from other threads arrive. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 25 ms real sleep, about ten seconds. If the condition never holds
        // it returns quietly and leaves the verdict to the caller's assertions.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
    }

    static Dialog latestDialog() {
        // The last dialog Robolectric saw created, which is not necessarily still showing.
        return ShadowDialog.getLatestDialog();
    }
}
