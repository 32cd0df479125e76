/*
 * Robolectric tests for IntroActivity, launched as from the splash screen with INTRO_FROM_SPLASH
 * set. Next walks three pages, each with its own title, text and selected dot. A tap on the last
 * page starts the next screen and finishes. That screen is PermissionActivity while no first help
 * has been counted, and MainActivity once PreferencesUtils has counted one.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.permission.PermissionActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /**
     * Dot views in page order; dot i shows the selected drawable only on page i.
     */
    private static final int[] DOTS = {R.id.cricle_1, R.id.cricle_2, R.id.cricle_3};

    private static IntroActivity startIntro() {
        // The extra marks the launch as coming from the splash screen, the same extra
        // LanguageStartActivity sends.
        return Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("INTRO_FROM_SPLASH", true)).setup().get();
    }

    private static void next(IntroActivity intro) {
        intro.findViewById(R.id.btn_next).performClick();
        // Idling the main looper runs any work the tap queued before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the shown title and text and that only the page's dot is the selected one. */
    private static void assertPage(IntroActivity intro, int page, int title, int content) {
        assertEquals(intro.getString(title), ((TextView) intro.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(intro.getString(content), ((TextView) intro.findViewById(R.id.tv_content)).getText().toString());
        for (int i = 0; i < 3; i++) {
            ImageView dot = intro.findViewById(DOTS[i]);
            // The shadow reports which drawable resource each dot's image was created from, so the
            // test compares resource ids.
            assertEquals(i == page ? R.drawable.ic_dot_selected : R.drawable.ic_dot_not_select,
                    shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void nextWalksTheThreePagesThenOpensThePermissionScreenOnTheFirstRun() {
        IntroActivity intro = startIntro();
        assertPage(intro, 0, R.string.title1, R.string.content1);

        next(intro);
        assertPage(intro, 1, R.string.title2, R.string.content2);
        next(intro);
        assertPage(intro, 2, R.string.title3, R.string.content3);
        // Reaching page three starts nothing; only a further tap leaves the intro.
        assertNull(shadowOf(intro).getNextStartedActivity());

        next(intro);
        assertEquals(PermissionActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void afterTheFirstHelpTheLastPageOpensMain() {
        Context context = RuntimeEnvironment.getApplication();
        // One counted first help, which PermissionActivity's continue button also records,
        // switches the last page's target to MainActivity.
        PreferencesUtils.increaseCountFirstHelp(context);
        IntroActivity intro = startIntro();

        next(intro);
        next(intro);
        next(intro);

        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
