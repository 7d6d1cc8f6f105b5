/* Stand-in for the Facebook Audience Network SDK's native ad template: a blank view of the type's height. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdView {
    public enum Type {
        HEIGHT_100(100), HEIGHT_300(300);

        final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    /**
     * nativeAd is ignored here; the SDK fills the template from the ad's content.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        View view = new View(context);
        int height = (int) (type.heightDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }
}
