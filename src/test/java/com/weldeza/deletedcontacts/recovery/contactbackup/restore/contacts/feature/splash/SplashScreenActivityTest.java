/*
 * Tests the splash screen's start-up work, with the ads API served by a local MockWebServer. The
 * server's URL reaches the app through the ads.api.url system property before any test runs. The
 * splash is expected to request /ads/splash, put the returned unit ids into CommonAdsApi's lists
 * by unit name, create the backup folder, set its counters in preferences, and then start
 * LanguageStartActivity. It must do the same when the ads call fails.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.CommonAdsApi;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.TestSupport;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language.LanguageStartActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    /**
     * One server serves the whole class: its URL must be fixed before the first splash reads the
     * property, and each test queues the single response it expects.
     */
    private static final MockWebServer adsServer = new MockWebServer();

    @BeforeClass
    public static void startAdsServer() throws IOException {
        adsServer.start();
        // url("/") gives the server's base URL, with its real port, ending in a slash.
        System.setProperty("ads.api.url", adsServer.url("/").toString());
    }

    @AfterClass
    public static void stopAdsServer() throws IOException {
        adsServer.shutdown();
    }

    private Intent startSplash() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it finds. The wait ends once the
        // splash, after its ads call, starts the next screen.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void startPreparesTheAppFilesTheAdIdsAndOpensTheLanguagePick() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Seeded at 5 to show that start-up resets RECOVER_COMPLETE_COUNT to 1. HOME_CLICK starts
        // unset and must also end at 1.
        PreferencesUtils.putInteger(context, "RECOVER_COMPLETE_COUNT", 5);
        // Each unit_name picks the list its unit_id joins: open_splash goes to
        // listIDAdsOpenSplash, and native_language goes to listIDAdsNLanguage.
        adsServer.enqueue(new MockResponse().setBody("[{\"unit_order\":1,\"unit_name\":\"open_splash\",\"unit_id\":\"open-1\"},"
                + "{\"unit_order\":2,\"unit_name\":\"native_language\",\"unit_id\":\"native-1\"}]"));

        Intent next = startSplash();

        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
        // takeRequest returns the first request the server received, which must be the ads call.
        assertEquals("/ads/splash", adsServer.takeRequest().getPath());
        assertTrue(CommonAdsApi.listIDAdsOpenSplash.contains("open-1"));
        assertTrue(CommonAdsApi.listIDAdsNLanguage.contains("native-1"));
        assertTrue(TestSupport.backupFolder().isDirectory());
        // On this first start the open count goes from 0 to 1.
        assertEquals(1, PreferencesUtils.getCountOpenApp(context));
        assertEquals(1, PreferencesUtils.getInteger(context, "RECOVER_COMPLETE_COUNT", 0));
        assertEquals(1, PreferencesUtils.getInteger(context, "HOME_CLICK", 0));
    }

    @Test
    public void failedAdsCallStillOpensTheLanguagePick() throws Exception {
        // A 500 reply with no body; the splash must still move on to the language pick.
        adsServer.enqueue(new MockResponse().setResponseCode(500));

        Intent next = startSplash();

        assertEquals(LanguageStartActivity.class.getName(), next.getComponent().getClassName());
    }
}
