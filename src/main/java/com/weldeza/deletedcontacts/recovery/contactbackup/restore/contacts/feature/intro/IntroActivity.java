/*
 * Shows a three-page intro pager with a native ad below it and, when the user leaves, may show an
 * interstitial before moving on. onCreate reads the app-open count, starts both ad loads, builds
 * the title, content and dot arrays, and wires the pager listener and the Next button.
 * changeContentInit keeps the text and dots in step with the pager. On the last page, Next either
 * shows the preloaded interstitial or calls goToHome directly, and goToHome picks the next screen
 * from a stored counter and finishes this one.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.intro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.ads.CommonAd;
import com.ads.sapp.ads.CommonAdCallback;
import com.ads.sapp.ads.wrapper.ApAdError;
import com.ads.sapp.ads.wrapper.ApInterstitialAd;
import com.ads.sapp.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.CommonAdsApi;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityIntroBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.intro.adapters.SlideAdapter;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.permission.PermissionActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.CommonAds;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.IsNetWork;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

public class IntroActivity extends AppCompatActivity {
    ActivityIntroBinding binding;
    /**
     * Filled in onCreate with the three dot views; changeContentInit indexes it 0..2, so it must
     * be set before onStart or any page change.
     */
    ImageView[] dotViews = null;
    int currentPage = 0;
    /**
     * Holds the preloaded interstitial. Null means none has been requested, and it is set back to
     * null once shown so that loadAdInterIntro may request another.
     */
    ApInterstitialAd interstitialAd;
    String[] titles;
    String[] contents;
    /**
     * Read once in onCreate; its decimal text is matched against the remote setting to decide
     * whether an interstitial applies on this open.
     */
    int openCount = 0;

    /**
     * Sets the title, content and selected dot for the page. page must be 0..2, because the arrays
     * and the dot loop assume exactly three pages, matching SlideAdapter.
     */
    private void changeContentInit(int page) {
        binding.tvTitle.setText(titles[page]);
        binding.tvContent.setText(contents[page]);

        for (int dot = 0; dot < 3; dot++) {
            int resId = dot == page ? R.drawable.ic_dot_selected : R.drawable.ic_dot_not_select;
            dotViews[dot].setImageResource(resId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-applies the text and dots for whichever page the pager holds, so returning to the
        // screen shows content that matches the page.
        changeContentInit(binding.viewPager2.getCurrentItem());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Applies the saved locale before super.onCreate and inflation, so the layout and the
        // getString calls below resolve in that language.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityIntroBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // Must be read before loadAdInterIntro, whose guard tests this count against the remote
        // setting; if it were left at its default of 0, the test would be for "0".
        openCount = PreferencesUtils.getCountOpenApp(IntroActivity.this);
        loadAds();
        loadAdInterIntro();
        Admob.getInstance().setOpenActivityAfterShowInterAds(false);
        // The order matches the pages: index 0 is the first dot, and changeContentInit selects the
        // dot whose index equals the page.
        dotViews = new ImageView[]{findViewById(R.id.cricle_1), findViewById(R.id.cricle_2), findViewById(R.id.cricle_3)};

        titles = new String[]{this.getString(R.string.title1), this.getString(R.string.title2), this.getString(R.string.title3)};
        contents = new String[]{this.getString(R.string.content1), this.getString(R.string.content2), this.getString(R.string.content3)};

        SlideAdapter slideAdapter = new SlideAdapter(IntroActivity.this);
        binding.viewPager2.setAdapter(slideAdapter);
        binding.viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
            }


            @Override
            public void onPageSelected(int position) {
                // Re-applies the saved locale on every selection, then refreshes the title,
                // content and dots for the new position.
                SystemUtil.setLocale(IntroActivity.this);
                changeContentInit(position);
                // The Next text uses one color on the first page (position 0) and another on pages
                // 1 and 2.
                binding.btnNext.setTextColor(ContextCompat.getColorStateList(IntroActivity.this, position != 0 ? R.color.color_002665 : R.color.color_C5C8D3));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.btnNext.setOnClickListener(v -> {
            // Pages 0 and 1 only advance the pager, so only a tap on page 2 leaves the screen; for
            // example, a tap on page 1 moves to page 2 and returns.
            if (binding.viewPager2.getCurrentItem() < 2) {
                binding.viewPager2.setCurrentItem(binding.viewPager2.getCurrentItem() + 1);
                return;
            }
            // An interstitial is considered only when the device is online, intro ad IDs exist,
            // and the remote setting contains the open count as text (openCount 3 is tested as
            // "3"). The same three conditions gate loadAdInterIntro.
            if (IsNetWork.haveNetworkConnection(this) && CommonAdsApi.listIDAdsIIntro.size() != 0 && CommonAds.remote_inter_intro.contains(String.valueOf(openCount))) {
                // If the ad has not finished loading, or was never requested, navigation does not
                // wait for it.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    CommonAd.getInstance().forceShowInterstitial(IntroActivity.this, interstitialAd, new CommonAdCallback() {
                        @Override
                        public void onAdFailedToShow(@Nullable ApAdError adError) {
                            super.onAdFailedToShow(adError);
                        }

                        @Override
                        public void onInterstitialShow() {
                            super.onInterstitialShow();
                        }

                        @Override
                        public void onNextAction() {
                            // Navigation runs in onNextAction, which the ad library calls once the
                            // ad flow ends; the used ad is then dropped.
                            goToHome();
                            interstitialAd = null;
                        }
                    }, true);
                } else {
                    // Leaves at once; the new load request goes out only if interstitialAd is
                    // still null.
                    goToHome();
                    loadAdInterIntro();
                }
            } else {
                goToHome();
            }
        });
    }

    private void loadAdInterIntro() {
        // The null check stops a second request from replacing one already loading or loaded. It
        // is called from onCreate so the ad can be ready by the last page.
        if (interstitialAd == null && IsNetWork.haveNetworkConnection(IntroActivity.this) && CommonAdsApi.listIDAdsIIntro.size() != 0 && CommonAds.remote_inter_intro.contains(String.valueOf(openCount)))
            interstitialAd = CommonAd.getInstance().getInterstitialAds(this, CommonAdsApi.listIDAdsIIntro);
    }

    private void goToHome() {
        Intent intent;
        // A stored help counter of 0 routes to PermissionActivity; any other value goes straight
        // to MainActivity.
        if (PreferencesUtils.getCountOpenFirstHelp(IntroActivity.this) == 0) {
            intent = new Intent(this, PermissionActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes the intro from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }

    public void loadAds() {

        try {
            // With no connection or no native IDs, the container is hidden so it takes no space.
            if (IsNetWork.haveNetworkConnection(IntroActivity.this) && CommonAdsApi.listIDAdsNIntro.size() != 0) {
                Admob.getInstance().loadNativeAd(IntroActivity.this, CommonAdsApi.listIDAdsNIntro, new AdCallback() {
                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        // The ad view is inflated and populated at once but attached only 500 ms
                        // later. Clearing the container first keeps at most one ad in it.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(IntroActivity.this).inflate(R.layout.layout_native_show_intro, null);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.nativeIntro.removeAllViews();
                                binding.nativeIntro.addView(adView);
                            }
                        }, 500);
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    }

                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError adError) {
                        // A failed load empties the container but leaves its visibility unchanged.
                        binding.nativeIntro.removeAllViews();
                    }


                });
            } else {
                binding.nativeIntro.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any exception while starting the load is logged and the container emptied, so the
            // screen still opens.
            e.printStackTrace();
            binding.nativeIntro.removeAllViews();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the intro without opening PermissionActivity or MainActivity.
        finish();
    }
}
