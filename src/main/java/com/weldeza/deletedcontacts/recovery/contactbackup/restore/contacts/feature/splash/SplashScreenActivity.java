/*
 * Launch screen that prepares local state, fetches ad unit IDs from a remote API and then moves on
 * to the language picker. onCreate applies the locale, makes sure a backup folder exists in public
 * Downloads, updates stored counters, starts a remote-config fetch and calls callApi. callApi
 * sorts the returned IDs into static lists. It then either loads a splash open ad, whose callback
 * continues through startAct, or waits three seconds before startAct. onResume reuses that
 * callback once it exists, and back presses are ignored while loading.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.funtion.AdCallback;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.AdsModel;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.ApiService;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.CommonAdsApi;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language.LanguageStartActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.CommonAds;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.IsNetWork;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreenActivity extends AppCompatActivity {
    /**
     * Set only after a non-empty API response. onResume uses it to re-check the splash ad, and its
     * onNextAction leads to startAct.
     */
    AdCallback splashAdCallback;
    TextView statusText;
    ProgressBar progressBar;

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is applied before super.onCreate so that the inflated layout uses the saved
        // language.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The folder is created under public Downloads on any launch where it is absent, and
        // mkdirs also creates missing parent directories.
        File backupFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "/ContactBackup");

        if (!backupFolder.exists()) {
            backupFolder.mkdirs();
        }
        PreferencesUtils.init(this);
        // Counts this launch, then resets the home-click and recover-complete counters to 1 on
        // every start.
        PreferencesUtils.increaseCountOpenApp(this);
        PreferencesUtils.putInteger(this, "HOME_CLICK", 1);
        PreferencesUtils.putInteger(this, "RECOVER_COMPLETE_COUNT", 1);
        statusText = findViewById(R.id.textView7);
        progressBar = findViewById(R.id.pb_loading);
        // Remote config loads asynchronously and is not awaited. The two flags change only if the
        // fetch succeeds, independent of the ad API call below.
        CommonAds.initRemoteConfig(task -> {
            if (task.isSuccessful()) {
                CommonAds.remote_inter_intro = CommonAds.getRemoteConfigString("show_inter_intro");
                CommonAds.remote_inter_All = CommonAds.getRemoteConfigString("inter_all");

            }
        });
        callApi();
    }

    @Override
    protected void onDestroy() {
        // Detaches the ad manager's full-screen callback before destruction, so it no longer
        // refers to this activity.
        AppOpenManager.getInstance().removeFullScreenContentCallback();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (splashAdCallback != null) {
            // Runs only after the API response has created the callback, and re-checks the splash
            // ad each time the screen comes back.
            AppOpenManager.getInstance().onCheckShowSplashWhenFail(this, splashAdCallback, 1000);
        }
    }

    private void callApi() {
        if (IsNetWork.haveNetworkConnection(this)) {
            try {
                ApiService.apiService.callAdsSplash().enqueue(new Callback<List<AdsModel>>() {

                    @Override
                    public void onResponse(Call<List<AdsModel>> call, Response<List<AdsModel>> response) {
                        // A missing or empty body still leads to startAct after 3000 ms, so a bad
                        // response does not leave the user on the splash.
                        if (response.body() == null || (response.body().size() == 0)) {
                            new Handler().postDelayed(() -> startAct(), 3000);

                            return;
                        }
                        // Each entry is filed by its name into the matching static list, and names
                        // outside the seven cases are ignored. For example, two "open_splash"
                        // entries put two IDs into the open-splash list.
                        for (AdsModel adsModel : response.body()) {
                            switch (adsModel.getName()) {
                                case "open_splash":
                                    CommonAdsApi.listIDAdsOpenSplash.add(adsModel.getAds_id());
                                    break;
                                case "native_language":
                                    CommonAdsApi.listIDAdsNLanguage.add(adsModel.getAds_id());
                                    break;
                                case "native_intro":
                                    CommonAdsApi.listIDAdsNIntro.add(adsModel.getAds_id());
                                    break;
                                case "native_permission":
                                    CommonAdsApi.listIDAdsNPermission.add(adsModel.getAds_id());
                                    break;
                                case "inter_intro":
                                    CommonAdsApi.listIDAdsIIntro.add(adsModel.getAds_id());
                                    break;
                                case "inter_all":
                                    CommonAdsApi.listIDAdsIAll.add(adsModel.getAds_id());
                                    break;
                                case "banner_collapsible":
                                    CommonAdsApi.listIDAdsCollapseBanner.add(adsModel.getAds_id());
                                    break;
                            }
                        }
                        splashAdCallback = new AdCallback() {
                            @Override
                            public void onNextAction() {
                                super.onNextAction();
                                startAct();
                            }
                        };
                        // With at least one open-splash ID, the ad manager loads the ad and
                        // continues through onNextAction. Otherwise the fixed three-second wait is
                        // used.
                        if (CommonAdsApi.listIDAdsOpenSplash.size() != 0) {
                            AppOpenManager.getInstance().loadOpenAppAdSplashFloor(SplashScreenActivity.this, CommonAdsApi.listIDAdsOpenSplash, true, splashAdCallback);
                        } else
                            new Handler().postDelayed(() -> startAct(), 3000);
                    }

                    @Override
                    public void onFailure(Call<List<AdsModel>> call, Throwable t) {

                        // A failed request takes the same three-second path to startAct.
                        new Handler().postDelayed(() -> startAct(), 3000);
                    }


                });
            } catch (Exception ex) {

                ex.printStackTrace();
            }
        } else {
            // Without a connection the API call is skipped entirely.
            new Handler().postDelayed(() -> {
                startAct();
            }, 3000);
        }
    }

    public void startAct() {
        // finish removes the splash from the back stack, so pressing back on the language screen
        // does not return here.
        Intent intent = new Intent(SplashScreenActivity.this, LanguageStartActivity.class);
        startActivity(intent);
        finish();
    }

}
