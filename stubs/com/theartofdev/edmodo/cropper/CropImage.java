/*
 * Stand-in for the image cropper library (not served here), under the member names that the app
 * calls: it picks a picture, and its crop screen (CropImageActivity) returns the crop.
 */
package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.InputStream;

public final class CropImage {
    static final String EXTRA_SOURCE = "cropper.source";
    static final String EXTRA_RESULT = "cropper.result";
    static final String EXTRA_ERROR = "cropper.error";

    /** Starts picking an image; the result comes back with request code 200. */
    public static void startPickImageActivity(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 200);
    }

    /** The picked image's Uri. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // With no data the library returns the Uri where its camera capture was saved; this stub
        // returns null.
        return data == null ? null : data.getData();
    }

    /** True when the app lacks the storage permission and cannot read the image without it. */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try (InputStream ignored = context.getContentResolver().openInputStream(uri)) {
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The crop screen's outcome, or null when it gave none (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult(data.getParcelableExtra(EXTRA_RESULT), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {
        private final Uri source;

        ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** This stand-in's crop screen draws no guidelines. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        /** This stand-in's crop screen has no handles to touch. */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        /** Opens the crop screen; the result comes back with request code 203. */
        public void start(Activity activity) {
            activity.startActivityForResult(new Intent(activity, CropImageActivity.class).putExtra(EXTRA_SOURCE, source), 203);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image's Uri. */
        public Uri getUri() {
            return uri;
        }

        /** The error that stopped the crop. */
        public Exception getError() {
            return error;
        }
    }
}
