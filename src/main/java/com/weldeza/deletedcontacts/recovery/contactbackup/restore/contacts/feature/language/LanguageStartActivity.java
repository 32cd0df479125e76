/*
 * First-run language picker: shows the languages with the saved one moved to the top and a native
 * ad underneath, and keeps the navigation bar hidden while visible. Tapping a row only records the
 * choice in selectedLanguage. The select button saves it, opens IntroActivity with the splash
 * extra set, then finishes. Back calls finishAffinity instead of only finishing this screen.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.CommonAdsApi;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityLanguageStartBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.intro.IntroActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.IsNetWork;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LanguageStartActivity extends AppCompatActivity {

    List<LanguageModel> languageList;
    /**
     * Starts as the saved language and is overwritten by each row tap; nothing is saved until the
     * select button is pressed.
     */
    String selectedLanguage;
    ActivityLanguageStartBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setLocale(this);
        binding = ActivityLanguageStartBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        selectedLanguage = SystemUtil.getPreLanguage(LanguageStartActivity.this);
        initData();

        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        // The callback only stores the tapped code, so after several taps only the last one is
        // kept.
        LanguageStartAdapter languageAdapter = new LanguageStartAdapter(languageList, language -> selectedLanguage = language, this);
        loadNativeLang();
        languageAdapter.setCheck(selectedLanguage);
        binding.recyclerView.setLayoutManager(mlayoutManager);
        binding.recyclerView.setAdapter(languageAdapter);
        binding.btnSelectLang.setOnClickListener(v -> {
            // Saves whatever selectedLanguage holds at click time, which is still the saved
            // language if no row was tapped.
            SystemUtil.saveLocale(getBaseContext(), selectedLanguage);
            startActivity(new Intent(LanguageStartActivity.this, IntroActivity.class).putExtra("INTRO_FROM_SPLASH", true));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From API 30 (R), the controller comes from the decor view and may be null; below that,
        // one is built from the window and the root view.
        WindowInsetsControllerCompat controller =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ViewCompat.getWindowInsetsController(getWindow().getDecorView()) : new WindowInsetsControllerCompat(getWindow(), binding.getRoot());

        if (controller == null) return;

        // With this behavior, a swipe from the edge brings the hidden bar back and it stays, which
        // is why the listener below hides it again.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.navigationBars());

        // Hide the navigation bar again a few seconds after it becomes visible
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // Hides the bar again 3000 ms after it becomes visible, looking the controller up
            // again with the same SDK rule; requireNonNull throws if none is returned.
            if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                new Handler().postDelayed(() -> {
                    Objects.requireNonNull(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ViewCompat.getWindowInsetsController(getWindow().getDecorView()) : new WindowInsetsControllerCompat(getWindow(), binding.getRoot())).hide(WindowInsetsCompat.Type.navigationBars());
                }, 3000);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this screen along with the activities below it that share its
        // affinity, so Back exits instead of revealing an earlier screen.
        finishAffinity();
    }

    private void initData() {
        languageList = new ArrayList<>();
        String currentLocale = SystemUtil.getPreLanguage(this);
        languageList.add(new LanguageModel("Chinese", "zh"));
        languageList.add(new LanguageModel("English", "en"));
        languageList.add(new LanguageModel("French", "fr"));
        languageList.add(new LanguageModel("German", "de"));
        languageList.add(new LanguageModel("Hindi", "hi"));
        languageList.add(new LanguageModel("Indonesia", "in"));
        languageList.add(new LanguageModel("Portuguese", "pt"));
        languageList.add(new LanguageModel("Spanish", "es"));
        // Move the saved language to the top of the list
        for (int i = 0; i < languageList.size(); i++) {
            if (languageList.get(i).getCode().equals(currentLocale)) {
                languageList.add(0, languageList.get(i));
                languageList.remove(i + 1);
            }
        }
    }


    private void loadNativeLang() {
        try {
            // With no connection or no native IDs for this screen, the ad container is hidden at
            // once.
            if (IsNetWork.haveNetworkConnection(LanguageStartActivity.this) && CommonAdsApi.listIDAdsNLanguage.size() != 0) {
                Admob.getInstance().loadNativeAd(LanguageStartActivity.this, CommonAdsApi.listIDAdsNLanguage, new AdCallback() {
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        // The ad view is populated immediately and put into the container 500 ms
                        // later, replacing any earlier ad.
                        super.onUnifiedNativeAdLoaded(unifiedNativeAd);
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(LanguageStartActivity.this).inflate(R.layout.layout_native_show_lang, null);
                        new Handler().postDelayed(() -> {
                            binding.adsContainer.removeAllViews();
                            binding.adsContainer.addView(adView);
                        }, 500);
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        // On a failed load the container is both emptied and hidden, so no blank
                        // space remains.
                        binding.adsContainer.removeAllViews();
                        binding.adsContainer.setVisibility(View.GONE);
                    }

                });
            } else {
                binding.adsContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception while starting the load hides the container, so the picker still works.
            binding.adsContainer.setVisibility(View.GONE);
        }
    }
}
