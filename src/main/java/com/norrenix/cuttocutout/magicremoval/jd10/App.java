/*
 * Hands the application context to NetworkChecker when the process starts, before any activity, so
 * later connectivity checks need no argument.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import android.app.Application;

import com.norrenix.cuttocutout.magicremoval.jd10.utils.network.NetworkChecker;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NetworkChecker.init(this);
    }
}
