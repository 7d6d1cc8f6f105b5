/*
 * Walks the picture path end to end: picking a file, cropping it in the cropper library's
 * CropImageActivity, erasing in EraserActivity and listing saved results in MyWork. Test pictures
 * are 100x100 solid red bitmaps that redPicture writes to the app's files dir. pickAndCrop feeds
 * the pick result, then the crop screen's result, back into MainActivity through its shadow, so
 * each step gets the intent the step before produced. NATIVE graphics mode makes Bitmap
 * compression, decoding and pixel reads work on real pixels, which the pixel assertions need.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.FileStore;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureFlowTest extends AppTestCase {

    /**
     * Writes a 100x100 opaque red bitmap at quality 100, named after the format's enum name
     * (picked.png or picked.jpeg), so a second call with the same format overwrites the first
     * file.
     */
    private static File redPicture(Bitmap.CompressFormat format) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked." + format.name().toLowerCase());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** Start, pick the file, and crop it on the crop screen; returns the crop screen's activity. */
    private static Activity pickAndCrop(MainActivity main, File picked) {
        main.findViewById(R.id.iv_start).performClick();
        ShadowActivity shadow = shadowOf(main);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // receiveResult delivers RESULT_OK with the file URI to MainActivity's onActivityResult,
        // which must then start the crop screen for a result, read on the next line.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop screen is built from the exact intent MainActivity sent, so it works on the
        // picked file.
        Activity cropScreen = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The crop screen may already have finished during setup, with its result set, as happens
        // for a file that is not a picture; then no click is made.
        if (!cropScreen.isFinishing()) {
            // The second child of the root layout inside the content view is clicked to confirm
            // the crop; this path depends on that layout's order of children.
            ViewGroup layout = (ViewGroup) cropScreen.findViewById(android.R.id.content);
            ((ViewGroup) layout.getChildAt(0)).getChildAt(1).performClick();
        }
        ShadowActivity cropShadow = shadowOf(cropScreen);
        // Whatever the crop screen set, success or error, goes back to MainActivity under the crop
        // intent, as the platform would on its finish.
        shadow.receiveResult(crop, cropShadow.getResultCode(), cropShadow.getResultIntent());
        // Lets work that MainActivity queued on the main looper after the crop result run before
        // the caller reads the started activities.
        idle();
        return cropScreen;
    }

    @Test
    public void startPicksCropsAndOpensTheEraserWithTheCroppedPictureAfterTheInterstitial() throws IOException {
        MainActivity main = startMain();
        pickAndCrop(main, redPicture(Bitmap.CompressFormat.PNG));
        Intent eraser = shadowOf(main).getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), eraser.getComponent().getClassName());
        // The cropped picture arrives as a file URI in the imageUri extra; with the crop area left
        // unchanged, it keeps the full 100 px width and the red.
        Uri cropped = eraser.getParcelableExtra("imageUri");
        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(cropped.getPath()));
        assertEquals(100, bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
    }

    @Test
    public void cropErrorAndDeniedPermissionAreToldToTheUser() throws IOException {
        MainActivity main = startMain();
        // A text file handed over as the picked content makes the crop fail, and the toast carries
        // the IOException's text.
        File notAPicture = new File(main.getFilesDir(), "notes.txt");
        Files.writeString(notAPicture.toPath(), "not a picture");
        pickAndCrop(main, notAPicture);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cropping failed: java.io.IOException: Not a picture"));

        main.findViewById(R.id.iv_start).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // Picking a file on shared storage makes MainActivity ask for permission, with request
        // code 0, instead of cropping; the file need not exist.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/DCIM/missing.png"))));
        assertEquals(0, shadowOf(main).getLastRequestedPermission().requestCode);
        // A one-entry result of -1, PackageManager.PERMISSION_DENIED, is passed straight to
        // onRequestPermissionsResult, as the system would after a refusal.
        main.onRequestPermissionsResult(0, shadowOf(main).getLastRequestedPermission().requestedPermissions, new int[]{-1});
        assertEquals("Cancelling, required permissions are not granted", ShadowToast.getTextOfLatestToast());
    }

    private static void touch(View view, int action, float x, float y) {
        // MotionEvent.obtain(downTime, eventTime, action, x, y, metaState): one event at
        // view-local x, y, with downTime 0 and no meta keys.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void draggingErasesAlongThePathAndSaveKeepsThePictureInMyWork() throws IOException {
        // JPEG keeps no alpha channel, so the picture starts fully opaque, and any transparency
        // afterwards can only come from erasing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EraserActivity.class)
                .putExtra("imageUri", Uri.fromFile(redPicture(Bitmap.CompressFormat.JPEG)));
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, intent).setup().get();
        idle();
        ImageView image = eraser.findViewById(R.id.eraser_image);
        // The drag runs across the full width at half height, so it should clear a horizontal band
        // through the middle.
        float middle = image.getHeight() / 2f;
        touch(image, MotionEvent.ACTION_DOWN, 0, middle);
        touch(image, MotionEvent.ACTION_MOVE, image.getWidth(), middle);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(shown.hasAlpha());
        // The points are in bitmap pixels of the 100x100 picture while the touches used view
        // pixels; the test expects (50, 50) inside the cleared band and (50, 5) near the top still
        // opaque red.
        assertEquals(0, Color.alpha(shown.getPixel(50, 50)));
        assertEquals(0xff, Color.alpha(shown.getPixel(50, 5)));
        // A bound of > 0xf0 rather than equality, since JPEG compression need not keep the red at
        // exactly 0xff.
        assertTrue(Color.red(shown.getPixel(50, 5)) > 0xf0);

        eraser.findViewById(R.id.save).performClick();
        assertEquals(MyWork.class.getName(), shadowOf(eraser).getNextStartedActivity().getComponent().getClassName());
        // Save must leave exactly one file in FileStore's my-work directory, and it keeps the
        // erased band; (50, 95) near the bottom checks that the band did not reach there.
        File[] saved = FileStore.getMyWorkDir(eraser).listFiles();
        assertEquals(1, saved.length);
        Bitmap kept = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        assertEquals(0, Color.alpha(kept.getPixel(50, 50)));
        assertEquals(0xff, Color.alpha(kept.getPixel(50, 95)));
        assertTrue(Color.red(kept.getPixel(50, 95)) > 0xf0);
    }

    @Test
    public void myWorkListsThePicturesNewestFirstAndSaysSoWhenThereAreNone() throws IOException {
        // Built before any file is written to the my-work directory, so it shows the empty
        // message.
        MyWork empty = Robolectric.buildActivity(MyWork.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.work_empty).getVisibility());

        File dir = FileStore.getMyWorkDir(empty);
        File older = new File(dir, "older.png");
        File newer = new File(dir, "newer.png");
        Files.writeString(older.toPath(), "x");
        Files.writeString(newer.toPath(), "x");
        // Both files are written within the same moment, so they get set timestamps in
        // milliseconds; newer's is later, so newest-first order must put it at position 0.
        older.setLastModified(1_000_000_000_000L);
        newer.setLastModified(1_500_000_000_000L);
        // A fresh MyWork is built so that its setup reads the directory with both files in it.
        MyWork work = Robolectric.buildActivity(MyWork.class).setup().get();
        GridView grid = work.findViewById(R.id.work_grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer, grid.getAdapter().getItem(0));
        assertEquals(View.GONE, work.findViewById(R.id.work_empty).getVisibility());
    }
}
