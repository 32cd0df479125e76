/*
 * Tests the settings page of the main screen and the screens it leads to: language choice, share,
 * about and the rating dialog. Tests set saved state through SystemUtil.saveLocale and
 * PreferencesUtils, then check what is shown and which intent an activity starts, read from its
 * Robolectric shadow through next and screen. The rating tests switch the static review flag on
 * ReviewManagerFactory, and the @After method turns it back off so it does not reach later tests.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.about.AboutActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language.LanguageActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettingFragmentTest {
    /**
     * The application context; the preferences written through it are the ones the activities
     * under test read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void switchReviewOff() {
        ReviewManagerFactory.setReviewAvailableForTest(false);
    }

    /** Main screen with its settings page shown, reached through the bottom menu. */
    private static MainActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Removes and returns the oldest intent this activity started, so each call consumes one. It
     * returns null when nothing more was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Sets the stars in the rating dialog the rate row opens and presses its rate button. */
    private static Dialog rate(MainActivity main, int stars) {
        main.findViewById(R.id.btn_rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rtb)).setRating(stars);
        dialog.findViewById(R.id.btnRateUs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Only rows attached to the list are scanned, so a language beyond the laid-out rows is not
     * found and the test fails with "No row".
     */
    private static void tapLanguage(Activity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txtName)).getText().toString().equals(name)) {
                // The click goes to layoutItem inside the row, not to the row view itself.
                row.findViewById(R.id.layoutItem).performClick();
                return;
            }
        }
        throw new AssertionError("No row " + name);
    }

    @Test
    public void settingsShowTheSavedLanguageAndOpenLanguageShareAndAbout() {
        // The saved code "fr" must appear as "French" in the current-language row.
        SystemUtil.saveLocale(context, "fr");
        MainActivity main = openSettings();

        assertEquals("French", ((TextView) main.findViewById(R.id.tv_cur_lang)).getText().toString());
        main.findViewById(R.id.btn_lang).performClick();
        assertEquals(LanguageActivity.class.getName(), screen(next(main)));
        main.findViewById(R.id.btn_share).performClick();
        // Share must start a chooser that wraps an ACTION_SEND, and the text of that send carries
        // a store link built from the app's package name.
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=" + context.getPackageName()));
        main.findViewById(R.id.btn_about).performClick();
        assertEquals(AboutActivity.class.getName(), screen(next(main)));
    }

    @Test
    public void languageScreenSavesAnotherLanguageAndRestartsMainButOnlyClosesOnTheCurrentOne() {
        // With French saved, picking German must save "de", finish the screen and start
        // MainActivity again.
        SystemUtil.saveLocale(context, "fr");
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();

        tapLanguage(languages, "German");

        assertEquals("de", SystemUtil.getPreLanguage(context));
        assertTrue(languages.isFinishing());
        assertEquals(MainActivity.class.getName(), screen(next(languages)));

        // German is now current, so picking it again must still finish the screen but start
        // nothing: next returns null.
        languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        tapLanguage(languages, "German");

        assertEquals("de", SystemUtil.getPreLanguage(context));
        assertTrue(languages.isFinishing());
        assertNull(next(languages));
    }

    @Test
    public void aboutShowsTheVersionAndItsPolicyLinkOpensTheBrowser() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // Expects the version name after the "Version " prefix.
        assertEquals("Version 1.2.1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.tv_policy).performClick();
        Intent policy = next(about);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Only the action and the https scheme are checked, not the full address.
        assertEquals("https", policy.getData().getScheme());
    }

    @Test
    public void rateIgnoresNoStarsAndSendsOneToThreeStarsAsFeedbackMail() {
        MainActivity main = openSettings();

        // With zero stars, pressing rate leaves the dialog open and starts nothing.
        Dialog dialog = rate(main, 0);
        assertTrue(dialog.isShowing());
        assertNull(next(main));

        ((RatingBar) dialog.findViewById(R.id.rtb)).setRating(2);
        // Same dialog, now set to two stars. It must close and start a chooser whose wrapped
        // ACTION_SENDTO mailto link holds the rating as a float ("Rate : 2.0"). The app is then
        // marked rated and the rate row is hidden.
        dialog.findViewById(R.id.btnRateUs).performClick();

        assertFalse(dialog.isShowing());
        Intent mail = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().toString().contains("Rate : 2.0"));
        assertTrue(PreferencesUtils.isRated(context));
        assertEquals(View.GONE, main.findViewById(R.id.btn_rate).getVisibility());
    }

    @Test
    public void fourOrFiveStarsGoToTheReviewAndMarkRatedOnlyWhenTheReviewRuns() {
        // No store here: the dialog closes and the row hides, but the app is not marked rated.
        MainActivity main = openSettings();
        Dialog dialog = rate(main, 4);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.btn_rate).getVisibility());
        assertFalse(PreferencesUtils.isRated(context));

        // A fresh main screen reads the saved state; the app was not marked rated, so the rate row
        // shows again.
        main = openSettings();
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_rate).getVisibility());
        // With a review available, five stars close the dialog, mark the app rated and hide the
        // row.
        ReviewManagerFactory.setReviewAvailableForTest(true);
        dialog = rate(main, 5);

        assertFalse(dialog.isShowing());
        assertTrue(PreferencesUtils.isRated(context));
        assertEquals(View.GONE, main.findViewById(R.id.btn_rate).getVisibility());
    }
}
