/*
 * Opens an app's store listing through the market scheme, falling back to the web page.
 */
package com.norrenix.cuttocutout.magicremoval.jd10.utils.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareHelper {
    /** Opens the store page of the package, on the web when no store app answers. */
    public static void openPlayStore(Context context, String packageName) {
        try {
            // When no app handles market links, startActivity throws ActivityNotFoundException and
            // the web intent is tried instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
