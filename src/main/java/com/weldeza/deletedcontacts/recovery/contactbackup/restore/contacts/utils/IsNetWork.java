/*
 * Reports whether the device's active network is connected, using the ConnectivityManager system
 * service.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IsNetWork {

    /**
     * Returns false when the service is missing or no network is active.
     */
    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager leads to null here, so the method returns false instead of throwing.
        NetworkInfo netInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        return netInfo != null && netInfo.isConnected();
    }
}
