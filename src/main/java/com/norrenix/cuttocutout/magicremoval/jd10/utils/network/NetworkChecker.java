/*
 * Reports whether a network is connected, using a context stored once at start. init must run
 * first, or isConnected dereferences a null context.
 */
package com.norrenix.cuttocutout.magicremoval.jd10.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private static Context context;

    /** Called by the Application at start, so that isConnected needs no argument. */
    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network means null, which is reported as not connected.
        return info != null && info.isConnected();
    }
}
