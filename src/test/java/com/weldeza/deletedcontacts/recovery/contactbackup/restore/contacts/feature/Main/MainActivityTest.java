/*
 * Robolectric tests drive MainActivity's five-button menu, its permission flow and its back-press
 * dialogs. Every test registers the contact providers first. The menu tests grant all permissions
 * before startMain, because without them a menu tap asks for permissions instead of switching
 * pages. startMain builds the activity and drains the main looper, so the pager's pages and any
 * queued work are in place before assertions. Open counts and the rated flag live in
 * PreferencesUtils, so the back-press test builds that state step by step.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.TestSupport;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.PermissionDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.QuitDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.RatingDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.ContactBackupFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackup.ManageBackupFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.removedublicate.RemoveDuplicateFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore.ContactRestoreFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.setting.SettingFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application, used for colour lookups, the package name in the settings URI
     * and the preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void registerContacts() {
        TestSupport.registerProviders();
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() only runs the lifecycle; idling the main looper then runs work it queued, such
        // as attaching the pager's fragments.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void menuShowsTheFivePagesInOrderAndMarksTheShownOne() {
        TestSupport.grantAllPermissions();
        MainActivity main = startMain();
        View[] buttons = {main.binding.btnBackup, main.binding.btnRestore, main.binding.btnRmDup,
                main.binding.btnManage, main.binding.btnSetting};
        TextView[] labels = {main.binding.tvBackup, main.binding.tvRestore, main.binding.tvRmdup,
                main.binding.tvManage, main.binding.tvSetting};
        Class<?>[] pages = {ContactBackupFragment.class, ContactRestoreFragment.class,
                RemoveDuplicateFragment.class, ManageBackupFragment.class, SettingFragment.class};
        int shown = ContextCompat.getColor(context, R.color.color_376EFB);
        int other = ContextCompat.getColor(context, R.color.color_AAA7A7);

        // The pager starts on page 0, as the permission test shows it staying there. Page 0 is
        // visited last, so the check proves the menu switches back to it rather than reading the
        // start state.
        for (int page : new int[]{1, 2, 3, 4, 0}) {
            buttons[page].performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(page, main.binding.vpHome.getCurrentItem());
            // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so
            // this tag finds the fragment the pager made for that position.
            Fragment fragment = main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + main.binding.vpHome.getId() + ":" + page);
            assertEquals(pages[page], fragment.getClass());
            assertTrue(fragment.isResumed());
            for (int i = 0; i < labels.length; i++) {
                // Exactly one label, the tapped page's, must carry the highlight colour, and the
                // other four carry the grey one.
                assertEquals("label " + i + " on page " + page, i == page ? shown : other, labels[i].getCurrentTextColor());
            }
        }
    }

    @Test
    public void withoutPermissionsTheMenuAsksAndARefusalLeadsToTheAppSettings() {
        // No permissions are granted here, so the menu must ask rather than switch.
        MainActivity main = startMain();

        main.binding.btnManage.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, main.binding.vpHome.getCurrentItem());
        // The request goes out with MainActivity.permissions. The test answers it itself, because
        // Robolectric never answers a request.
        assertArrayEquals(MainActivity.permissions, shadowOf(main).getLastRequestedPermission().requestedPermissions);

        // Denying in the shadow application first makes later permission checks agree with the
        // denied results handed over with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(MainActivity.permissions);
        int[] denied = new int[MainActivity.permissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(1, MainActivity.permissions, denied);
        shadowOf(Looper.getMainLooper()).idle();

        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_dont_ask_again)).setChecked(true);
        assertTrue(dialog.isSelected);
        // OK sends the user to this app's details screen in system settings, with a package: URI
        // naming the app.
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());

        // Deny closes the dialog.
        dialog.findViewById(R.id.tv_deny).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksForARatingOnPromptCountsWhileUnratedElseQuitsTheTask() {
        TestSupport.grantAllPermissions();
        MainActivity main = startMain();

        // Two more opens reach a count at which back shows the rating dialog while the app is
        // unrated.
        PreferencesUtils.increaseCountOpenApp(context);
        PreferencesUtils.increaseCountOpenApp(context);
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        // Each dialog is dismissed so it does not stay open under the next one checked.
        ShadowDialog.getLatestDialog().dismiss();

        // One more open leaves that prompt count, so back offers to quit instead.
        PreferencesUtils.increaseCountOpenApp(context);
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof QuitDialog);
        ShadowDialog.getLatestDialog().dismiss();

        PreferencesUtils.increaseCountOpenApp(context);
        // Once rated, back goes to the quit dialog even after a further open, and its quit button
        // finishes the activity.
        PreferencesUtils.forceRated(context);
        main.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit instanceof QuitDialog);
        quit.findViewById(R.id.btn_quit).performClick();
        assertTrue(main.isFinishing());
    }
}
