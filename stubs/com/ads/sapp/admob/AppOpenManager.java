/*
 * Stand-in for the com.ads.sapp ad library's AppOpenManager, which no registry serves: no
 * app-open ad ever loads or shows.
 */
package com.ads.sapp.admob;

import android.app.Activity;

import com.ads.sapp.funtion.AdCallback;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppOpenManager {
    private static AppOpenManager instance;
    // Classes whose app-resume ad is switched off.
    private final Set<Class<?>> disabledAppResumeList = new HashSet<>();

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public synchronized void enableAppResumeWithActivity(Class<?> activityClass) {
        disabledAppResumeList.remove(activityClass);
    }

    public synchronized void disableAppResumeWithActivity(Class<?> activityClass) {
        disabledAppResumeList.add(activityClass);
    }

    /**
     * No ad loads, so the caller is moved on at once, on the calling thread, with one
     * onNextAction.
     */
    public void loadOpenAppAdSplashFloor(Activity activity, List<String> ids, boolean isShowAdIfReady, AdCallback callback) {
        if (callback != null) {
            callback.onNextAction();
        }
    }

    public void onCheckShowSplashWhenFail(Activity activity, AdCallback callback, int timeDelay) {
        // The load already moved this caller on; calling onNextAction again would repeat it.
    }

    public void removeFullScreenContentCallback() {
        // No ad, so no callback to remove.
    }
}
