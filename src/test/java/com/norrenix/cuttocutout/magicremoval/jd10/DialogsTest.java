/*
 * Drives MainActivity's share, rate and back-press dialogs under Robolectric and checks what each
 * dialog button starts. Each test opens the screen with startMain and clicks the control that
 * raises a dialog. It then clicks cardopen or cardclose on latestDialog() and reads the intents
 * the activity started from its shadow's queue. The back test also builds ThankyouActivity from
 * the intent it received, to see it finish itself once the main looper is idled.
 */
package com.norrenix.cuttocutout.magicremoval.jd10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DialogsTest extends AppTestCase {

    @Test
    public void shareSendsTheShareTextWithTheAppNameAsSubjectThroughAChooser() {
        MainActivity main = startMain();
        main.findViewById(R.id.share).performClick();
        latestDialog().findViewById(R.id.cardopen).performClick();
        // getNextStartedActivity takes intents off the shadow's queue in order, so this is the
        // chooser started by the click just above; the share intent itself travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Photo Cut Out", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: whatever message comes first, it must end with this
        // app's store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.norrenix.cuttocutout.magicremoval.jd10"));
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        MainActivity main = startMain();
        main.findViewById(R.id.iv_rate).performClick();
        latestDialog().findViewById(R.id.cardopen).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.norrenix.cuttocutout.magicremoval.jd10",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeExitingAndExitThanksTheUserAndClosesTheApp() {
        MainActivity main = startMain();
        main.onBackPressed();
        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.cardclose).performClick();
        assertFalse(dialog.isShowing());
        // Null here means cardclose started nothing: the dialog only closed, and the activity
        // stays alive for the second back press.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        latestDialog().findViewById(R.id.cardopen).performClick();
        Intent thanks = shadowOf(main).getNextStartedActivity();
        assertEquals(ThankyouActivity.class.getName(), thanks.getComponent().getClassName());
        ThankyouActivity thankyou = Robolectric.buildActivity(ThankyouActivity.class, thanks).setup().get();
        assertFalse(thankyou.isFinishing());
        // The thank-you screen is not finishing right after setup, as asserted above; it finishes
        // only once the main looper has been idled, twice here.
        idle();
        idle();
        assertTrue(thankyou.isFinishing());
    }
}
