/*
 * Keeps the app's launch and help counters and its rated flag in one private SharedPreferences
 * file, each behind small typed helpers. A counter grows by a read followed by a write. apply puts
 * the new value in memory at once and on disk later, so a read straight afterwards already sees
 * it.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's counters and flags, kept in one SharedPreferences file, and the feedback mail's
 * addresses and subject.
 */
public class PreferencesUtils {
    public static final String email = "feedback@example.com";
    public static final String email1 = "support@example.com";
    public static final String subject = "Feedback: ";

    /**
     * All counters share this file; renaming it starts every counter and the rated flag over.
     */
    private static final String PREFERENCES_NAME = "contact_backup_preferences";
    private static final String COUNT_OPEN_APP = "COUNT_OPEN_APP";
    private static final String COUNT_FIRST_HELP = "COUNT_FIRST_HELP";
    private static final String RATED = "RATED";

    /**
     * getSharedPreferences returns the same instance for a name within the process, so calling it
     * each time does not reread the file.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Opens the file at start-up, so it is loaded from disk before the first read needs it.
     */
    public static void init(Context context) {
        preferences(context);
    }

    public static void putInteger(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    /**
     * The number of app starts; 0 before the first.
     */
    public static int getCountOpenApp(Context context) {
        return getInteger(context, COUNT_OPEN_APP, 0);
    }

    public static void increaseCountOpenApp(Context context) {
        // Example: a stored 3 becomes 4; with nothing stored, 0 becomes 1.
        putInteger(context, COUNT_OPEN_APP, getCountOpenApp(context) + 1);
    }

    /**
     * How often the user went past the permission screen; 0 until the first time.
     */
    public static int getCountOpenFirstHelp(Context context) {
        return getInteger(context, COUNT_FIRST_HELP, 0);
    }

    public static void increaseCountFirstHelp(Context context) {
        putInteger(context, COUNT_FIRST_HELP, getCountOpenFirstHelp(context) + 1);
    }

    public static boolean isRated(Context context) {
        // False until forceRated runs.
        return preferences(context).getBoolean(RATED, false);
    }

    /**
     * Marks the app rated for good, so it asks for a rating no more.
     */
    public static void forceRated(Context context) {
        preferences(context).edit().putBoolean(RATED, true).apply();
    }
}
