/*
 * Checks and requests the permission set that MainActivity declares. isPermissionGrandted is the
 * check that pages run, and checkPermissions shows the system prompt.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;

/**
 * The six permissions that the backup, restore, duplicates and manage pages need.
 */
public class PermissionUtils {
    /**
     * The code the pages check in onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Returns true only when every permission is granted. It stops at the first missing one, and
     * an empty set counts as granted.
     */
    public static boolean isPermissionGrandted(Context context) {
        for (String permission : MainActivity.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void checkPermissions(Activity activity) {
        // The answer arrives later, in the activity's onRequestPermissionsResult, carrying
        // REQUEST_CODE.
        ActivityCompat.requestPermissions(activity, MainActivity.permissions, REQUEST_CODE);
    }
}
