/*
 * Copies the picture named by the intent into a mutable bitmap that the ImageView shows and a
 * Canvas draws into, so invalidate alone shows each new stroke. Touch points arrive in view
 * coordinates and are mapped back through the inverse of the image matrix, then cleared with a
 * transparent stroke. Save writes the same bitmap out.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norrenix.cuttocutout.magicremoval.jd10.utils.common.FileStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the cropped picture from the extra "imageUri". Dragging a finger over it erases (makes
 * transparent) along the path; Save writes the picture as a PNG into the My Work folder and opens
 * MyWork.
 */
public class EraserActivity extends AppCompatActivity {

    /**
     * The single mutable copy shared by the canvas and the ImageView.
     */
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageView image;
    /**
     * Previous touch point in bitmap pixels; each move draws its stroke from here.
     */
    private float lastX, lastY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        Uri imageUri = getIntent().getParcelableExtra("imageUri");
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            // decodeStream returns null for data it cannot decode, and copy on null then throws;
            // the catch of Exception covers that case as well as I/O errors. The copy is made
            // mutable because a Canvas can draw only into a mutable bitmap.
            bitmap = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
            // Lets cleared pixels stay transparent even when the source had no alpha channel.
            bitmap.setHasAlpha(true);
        } catch (Exception e) {
            Toast.makeText(this, "Cannot open the picture: " + e, Toast.LENGTH_LONG).show();
            // Returning stops onCreate before a Canvas is built around a null bitmap.
            finish();
            return;
        }
        canvas = new Canvas(bitmap);
        // CLEAR mode turns the covered pixels fully transparent instead of painting a colour.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        // The width is in bitmap pixels: a move from (10, 10) to (50, 10) clears a band 40 pixels
        // high with rounded ends.
        eraser.setStrokeWidth(40);

        image = findViewById(R.id.eraser_image);
        image.setImageBitmap(bitmap);
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                erase(event);
                // Returning true claims the gesture, so the view keeps receiving MOVE events after
                // DOWN.
                return true;
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /** Clears the stroke from the last touch point to this one, in the picture's own pixels. */
    private void erase(MotionEvent event) {
        Matrix viewToBitmap = new Matrix();
        // The image matrix maps the bitmap into the view's content area; its inverse maps a touch
        // back. With the picture scaled by 0.5, content point (100, 80) maps to bitmap pixel (200,
        // 160).
        image.getImageMatrix().invert(viewToBitmap);
        // Padding is removed first because the image matrix works inside the padded area.
        float[] point = {event.getX() - image.getPaddingLeft(), event.getY() - image.getPaddingTop()};
        viewToBitmap.mapPoints(point);
        // Only MOVE draws. DOWN just records the start point, so a tap erases nothing.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            canvas.drawLine(lastX, lastY, point[0], point[1], eraser);
            image.invalidate();
        }
        // Recorded for every action, so the next MOVE continues from this point.
        lastX = point[0];
        lastY = point[1];
    }

    private void save() {
        // The millisecond timestamp keeps each save from overwriting an earlier file.
        File file = new File(FileStore.getMyWorkDir(this), "cutout_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Saving failed: " + e, Toast.LENGTH_LONG).show();
            // On failure the user stays here and MyWork does not open.
            return;
        }
        // MyWork opens on top; this screen stays in the back stack.
        startActivity(new Intent(this, MyWork.class));
    }
}
