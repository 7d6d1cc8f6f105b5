/* Stand-in for the StartApp SDK's banner view: it loads at once and reports to the listener; a loaded banner is blank. */
package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class Banner extends FrameLayout {
    public Banner(Activity activity, AdEventListener listener) {
        super(activity);
        new StartAppAd(activity).loadAd(listener);
    }
}
