/*
 * Prints, rather than asserts, what MainActivity's main screen looks like on a second launch once
 * promo data has been served. The first startMain triggers the fetch and waits for AdsCache to
 * fill. The second activity opens with the data already in memory and waits for the banner and
 * button images. Each listed view id is then looked up by name and reported as shown or hidden.
 * The report ends with the banner ad view's child, the promo button text, the promo items or the
 * server that gave no answer, and the title of any dialog still showing.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrenix.cuttocutout.magicremoval.jd10.Ads.rest.model.PromoResponse;
import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.AdsCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The start, not part of the test run: launches MainActivity under Robolectric against the promo
 * server stand-in on this machine and prints what the main screen then shows.
 */
public class ShowMainScreen extends AppTestCase {

    @Test
    public void show() throws Exception {
        HttpServer server = servePromo();
        try {
            startMain();
            idleUntil(() -> AdsCache.promoResponse != null);
            // The screen as a user who opens the app again finds it: the promo button shows only
            // when the promo data is at hand as the screen opens.
            MainActivity activity = startMain();
            ImageView bannerImage = activity.findViewById(R.id.imgAd);
            ImageView buttonImage = activity.findViewById(R.id.promo_button_image);
            // The image wait happens only when data exists; without it no image is loaded, and the
            // report just says "not loaded".
            if (AdsCache.promoResponse != null) {
                idleUntil(() -> bannerImage.getDrawable() != null && buttonImage.getDrawable() != null);
            }
            StringBuilder out = new StringBuilder("\n== Main screen, opened again ==\n");
            String[] names = {"iv_start", "iv_mywork", "iv_rate", "share", "rl_ads", "llPromo", "llAdView", "adView"};
            for (String name : names) {
                // getIdentifier maps each name to its R.id value at run time, which lets the list
                // hold ids as plain strings; a name with no such id gives 0.
                View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
                // %-10s pads the name to a 10-character column, so "share" gets five spaces and
                // then the separating space before its state.
                out.append(String.format("%-10s %s", name, view.isShown() ? "shown" : "hidden"));
                // Only the two promo areas carry an image: llAdView reports the banner image and
                // llPromo the button image.
                if (name.equals("llAdView") || name.equals("llPromo")) {
                    out.append(", image ").append(loaded(name.equals("llAdView") ? bannerImage : buttonImage));
                }
                out.append('\n');
            }
            ViewGroup banner = activity.findViewById(R.id.adView);
            // The banner container holds a child only once an ad view was added to it; that
            // child's class name shows which kind it is.
            out.append("banner ad: ").append(banner.getChildCount() == 0 ? "none" : banner.getChildAt(0).getClass().getName()).append('\n');
            out.append("promo button: ").append(((TextView) activity.findViewById(R.id.promo_button_text)).getText()).append('\n');
            if (AdsCache.promoResponse == null) {
                out.append("promo items: none (no answer from ").append(urlOf(server)).append(")\n");
            } else {
                out.append("promo items (latest version ").append(AdsCache.promoResponse.getLatestVersion()).append("):\n");
                for (PromoResponse.Item item : AdsCache.promoResponse.getItems()) {
                    out.append("  ").append(item.getTitle()).append(" (").append(item.getPackageName()).append(")\n");
                }
            }
            Dialog dialog = latestDialog();
            // A dialog that was created but later dismissed is left out.
            if (dialog != null && dialog.isShowing()) {
                out.append("dialog: ").append(((TextView) dialog.findViewById(R.id.dialog_title)).getText()).append('\n');
            }
            System.out.println(out);
        } finally {
            server.stop(0);
        }
    }

    /** The size of the image that Glide put in the view, or that none arrived. */
    private static String loaded(ImageView view) {
        Drawable image = view.getDrawable();
        // A drawable with no intrinsic size reports -1 for each side, printed as -1x-1.
        return image == null ? "not loaded" : "loaded " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight();
    }
}
