/*
 * Stand-in for Firebase Remote Config, which no registry serves. There is no config server here:
 * every fetch fails and every key reads as the empty default.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /**
     * This needs no FirebaseApp, while the library's getInstance throws IllegalStateException when
     * the default app is not initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Returns a task that has already failed. A listener added without an executor runs posted to
     * the main looper, as play-services-tasks does for every task.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IllegalStateException("No remote config server here"));
    }

    public String getString(String key) {
        // No value for any key: the default for a string key.
        return "";
    }
}
