/*
 * Shows a thank-you screen, then after two seconds finishes this activity and every activity below
 * it in the task.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the exit dialog: thanks the user, then closes the app.
 */
public class ThankyouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);
        // The no-argument Handler binds to the current thread's looper, which is the main looper
        // during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
