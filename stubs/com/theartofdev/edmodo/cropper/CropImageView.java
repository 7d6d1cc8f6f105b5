/* Stand-in for the image cropper library's view: it shows the picture; this stand-in has no crop handles. */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum Guidelines {
        ON
    }

    public CropImageView(Context context) {
        super(context);
    }
}
