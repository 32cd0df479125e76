/*
 * Robolectric tests for PermissionActivity, whose switch asks for read and write external storage
 * and whose continue button leads to MainActivity. tapSwitchAndAnswer plays the system's part. It
 * checks the request, drops the prompt the request started, sets the app's grant state and hands
 * the answer back with the request's own code. With storage granted, continue counts a first help
 * and opens MainActivity at once. Without it, an AlertPermissionDialog asks first, and only its OK
 * counts and opens.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.AlertPermissionDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Context context = RuntimeEnvironment.getApplication();

    private static int switchDrawable(PermissionActivity activity) {
        // The switch is an image. The shadow reports the drawable resource its current image was
        // created from: sw_false for off, sw_tru for on.
        return shadowOf(((ImageView) activity.findViewById(R.id.sw_permission)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the switch and answers the storage request it makes, as the system would. */
    private static void tapSwitchAndAnswer(PermissionActivity activity, boolean grant) {
        activity.findViewById(R.id.sw_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        if (grant) {
            // Setting the app's grant state keeps later permission checks in line with the result
            // passed below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        }
        // Reusing the recorded request code answers the same request the switch made.
        activity.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{result, result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchAsksForStorageAndShowsTheAnswerThenContinueCountsFirstHelpAndOpensMain() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Storage is not granted at start, so the switch shows off.
        assertEquals(R.drawable.sw_false, switchDrawable(activity));

        tapSwitchAndAnswer(activity, true);
        assertEquals(R.drawable.sw_tru, switchDrawable(activity));
        // A grant turns the switch on without opening any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.btn_continue).performClick();

        // Continue counts one first help, then opens MainActivity.
        assertEquals(1, PreferencesUtils.getCountOpenFirstHelp(context));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStorageTheSwitchStaysOffAndContinueAsksFirstCancelClosesOkCountsAndOpensMain() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        // A refusal with no rationale left shows "off" and sends the user to the app's settings.
        tapSwitchAndAnswer(activity, false);
        assertEquals(R.drawable.sw_false, switchDrawable(activity));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.btn_continue).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        // Without storage, continue first shows an AlertPermissionDialog.
        assertTrue(alert instanceof AlertPermissionDialog);
        alert.findViewById(R.id.btn_cancel).performClick();
        assertFalse(alert.isShowing());
        // Cancel closes the dialog, opens nothing and leaves the count at 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, PreferencesUtils.getCountOpenFirstHelp(context));

        activity.findViewById(R.id.btn_continue).performClick();
        alert = ShadowDialog.getLatestDialog();
        // OK closes the dialog, counts one first help and opens MainActivity, as continue does
        // when storage is granted.
        alert.findViewById(R.id.btn_ok).performClick();

        assertFalse(alert.isShowing());
        assertEquals(1, PreferencesUtils.getCountOpenFirstHelp(context));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anInterruptedRequestLeavesTheSwitchOffAndTheSwitchCanAskAgain() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.sw_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt

        // Empty permission and result arrays are what an interrupted request delivers. The switch
        // stays off and, unlike a refusal, no settings screen opens.
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.drawable.sw_false, switchDrawable(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The switch still asks again after the interrupted request, and a grant then turns it on.
        tapSwitchAndAnswer(activity, true);
        assertEquals(R.drawable.sw_tru, switchDrawable(activity));
    }
}
