/*
 * Stores the chosen language code in its own SharedPreferences file and rebuilds a context's
 * resource configuration from it. setLocale reads the code through getPreLanguage, so a code saved
 * with saveLocale takes effect at the next setLocale call.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language the user picked: saved as a code such as "fr" and applied to a context's
 * resources.
 */
public class SystemUtil {
    private static final String PREFERENCES_NAME = "language_preferences";
    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    private static final String DEFAULT_LANGUAGE = "en";

    public static void saveLocale(Context context, String language) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * The saved code, or English while none is saved; never null.
     */
    public static String getPreLanguage(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    /**
     * Applies the saved language to the context's resources, so strings read from them afterwards
     * are in that language.
     */
    public static void setLocale(Context context) {
        Locale locale = new Locale(getPreLanguage(context));
        // Also changes the JVM-wide default locale, which formatting uses when no locale is
        // passed.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Works on a copy, so the configuration the resources hold stays unchanged until
        // updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Only this context's resources change, which is why each screen calls setLocale with its
        // own context.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
