package com.norrenix.cuttocutout.magicremoval.jd10;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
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
            MainActivity activity = startMain();
            idleUntil(() -> AdsCache.promoResponse != null);
            StringBuilder out = new StringBuilder("\n== Main screen ==\n");
            String[] names = {"iv_start", "iv_mywork", "iv_rate", "share", "rl_ads", "llPromo", "llAdView", "adView"};
            for (String name : names) {
                View view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
                out.append(String.format("%-10s %s%n", name, view.isShown() ? "shown" : "hidden"));
            }
            ViewGroup banner = activity.findViewById(R.id.adView);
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
            if (dialog != null && dialog.isShowing()) {
                out.append("dialog: ").append(((TextView) dialog.findViewById(R.id.dialog_title)).getText()).append('\n');
            }
            System.out.println(out);
        } finally {
            server.stop(0);
        }
    }
}
