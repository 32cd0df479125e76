/*
 * Follows the app's chain of screens from the launcher. Each activity is built and resumed, and
 * the main looper advances in steps. The first activity that screen starts becomes the next one,
 * until a screen starts none within the step limit.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start command (README): Robolectric plays Android's part. It registers the contacts and
 * media providers, starts the manifest's launcher activity, lets each screen run and prints
 * every screen reached, until one waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Registered before launch, so the first screen's queries already find them.
        TestSupport.registerProviders();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start and resume, as a real launch would.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen: " + screen.getSimpleName());
            intent = null;
            // Up to 20 s of the app's time, in real time too, for network answers.
            for (int step = 0; step < 200 && intent == null; step++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // Returns null while the screen has started nothing, which keeps the loop
                // stepping; 200 steps of 100 ms make the 20 s.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        System.out.println("Waiting for the user; start ends here.");
    }
}
