/*
 * Runs the permission screen that asks for external storage read and write access and only lets
 * the user go on to MainActivity once both are granted. onCreate inflates the binding, starts the
 * native ad load and wires the switch and continue button. The switch starts the system request
 * through permissionLauncher, and its callback repaints the switch or sends the user to the app
 * settings page. The requesting flag is shared by the click handler and that callback so that only
 * one request is pending at a time. onResume repaints the switch from the live permission state
 * and hides the navigation bar again.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.CommonAdsApi;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityPermissionBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.AlertPermissionDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.IsNetWork;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;

import java.util.Map;
import java.util.Objects;

@SuppressLint("RestrictedApi")
public class PermissionActivity extends AppCompatActivity {

    ActivityPermissionBinding binding;
    String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The switch shows "on" only when both permissions came back
     * granted. An interrupted request returns an empty map, which counts as neither granted nor
     * denied.
     */
    private ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public void onActivityResult(Map<String, Boolean> result) {

            // A key missing from the result map gives null, which Boolean.TRUE.equals treats as
            // not granted, so the switch shows sw_false unless both entries are true.
            binding.swPermission.setImageDrawable(ContextCompat.getDrawable(PermissionActivity.this,
                    Boolean.TRUE.equals(result.get(permissions[0])) && Boolean.TRUE.equals(result.get(permissions[1])) ? R.drawable.sw_tru : R.drawable.sw_false));

            // Only acts when both permissions came back explicitly denied; one grant and one
            // denial never leaves this screen.
            if (Boolean.FALSE.equals(result.get(permissions[0])) && Boolean.FALSE.equals(result.get(permissions[1]))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On Android, a denial with no rationale to show means the system will not
                    // show the dialog again, so the settings page is the only way left to grant
                    // access.
                    if (!shouldShowRequestPermissionRationale(permissions[0]) && !shouldShowRequestPermissionRationale(permissions[1])) {
                        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
                        String packageName = getPackageName();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package:" URI points the settings intent at this app's own details
                        // page.
                        intent.setData(Uri.parse("package:" + packageName));
                        startActivity(intent);
                    }
                }
            }
            // Cleared on every outcome, including the settings redirect, so the switch can start a
            // new request afterwards.
            requesting = false;
        }
    });
    /**
     * Set by the switch click just before launch and cleared at the end of the result callback;
     * while true, further taps are ignored.
     */
    boolean requesting = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        loadnative();

        binding.swPermission.setOnClickListener(v -> {
            // A tap is ignored when access is already granted, so the switch cannot be used to
            // turn access off.
            if (!checkPermission() && !requesting) {
                requesting = true;
                permissionLauncher.launch(permissions);
            }
        });

        binding.btnContinue.setOnClickListener(v -> {
            if (checkPermission()) {
                // The counter is bumped before navigating, and this activity is not finished, so
                // pressing back returns here.
                PreferencesUtils.increaseCountFirstHelp(this);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            } else {
                new AlertPermissionDialog(this).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideNavigation();
        // Repainting here picks up grants made on the settings page, which reach this activity
        // only through onResume and never through the launcher callback.
        binding.swPermission.setImageDrawable(ContextCompat.getDrawable(PermissionActivity.this,
                checkPermission() ? R.drawable.sw_tru : R.drawable.sw_false));
    }

    /**
     * Below API 23 there are no runtime permissions and storage access is granted at install, so
     * the method returns true; it never returns null.
     */
    private Boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(permissions[1]) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            return false;
        }
        return true;
    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void hideNavigation() {

        WindowInsetsControllerCompat windowInsetsController;
        // On API 30 and up the controller comes from the decor view and can be null, which the
        // check below handles by returning without hiding anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        } else {
            windowInsetsController = new WindowInsetsControllerCompat(getWindow(), LayoutInflater.from(this).inflate(R.layout.activity_permission, null));

        }

        if (windowInsetsController == null) {
            return;
        }

        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE);
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
        // Once the bars become visible again, for example after a swipe, they are hidden again
        // 3000 ms later on the main thread's Handler.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                new Handler().postDelayed(() -> {
                    WindowInsetsControllerCompat windowInsetsController2;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        windowInsetsController2 = ViewCompat.getWindowInsetsController(getWindow().getDecorView());
                    } else {
                        windowInsetsController2 = new WindowInsetsControllerCompat(getWindow(), LayoutInflater.from(this).inflate(R.layout.activity_permission, null));

                    }
                    Objects.requireNonNull(windowInsetsController2).hide(WindowInsetsCompat.Type.navigationBars());
                }, 3000);
            }
        });
    }

    /**
     * The ad is only requested when there is a network connection and at least one ID in
     * listIDAdsNPermission; otherwise the container is hidden at once. Any exception is caught and
     * printed, so the permission controls still work without an ad.
     */
    private void loadnative() {
        try {
            if (IsNetWork.haveNetworkConnection(this) && CommonAdsApi.listIDAdsNPermission.size() != 0) {
                Admob.getInstance().loadNativeAd(this, CommonAdsApi.listIDAdsNPermission, new AdCallback() {
                    @Override
                    public void onAdFailedToLoad(@Nullable LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // On a failed load the container is emptied and hidden, so no blank ad
                        // space remains.
                        binding.adsContainer.removeAllViews();
                        binding.adsContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onUnifiedNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        super.onUnifiedNativeAdLoaded(unifiedNativeAd);
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(PermissionActivity.this).inflate(R.layout.layout_native_show_permission, null);
                        // Existing children are removed first, so a repeated load shows one ad
                        // rather than stacking views.
                        binding.adsContainer.removeAllViews();
                        binding.adsContainer.addView(adView);
                        Admob.getInstance().populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    }
                });
            } else {
                binding.adsContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
