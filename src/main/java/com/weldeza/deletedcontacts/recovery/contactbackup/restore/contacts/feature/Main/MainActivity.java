/*
 * Hosts a five-page pager and a bottom bar whose items are tinted to match the current page.
 * initView and viewListener override the base activity's setup hooks. initView must run before
 * showEmptydialog, because it creates the no-backup dialog. Taps on the first four bar items check
 * six runtime permissions and ask for them when any is missing. If the request result shows the
 * user refused, a dialog sends them to the app's system settings, and onResume closes that dialog
 * once everything is granted. Back press shows a rating prompt on certain app-open counts and
 * otherwise the quit dialog.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.ads.CommonAd;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.Base.BaseActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityMainBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.DialogNoBackup;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.PermissionDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.QuitDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.IsNetWork;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PermissionUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends BaseActivity<ActivityMainBinding> {
    MainAdapter pagerAdapter;
    PermissionDialog permissionDialog;
    /**
     * Lets a page follow the pager; the callback receives the position reported while scrolling.
     */
    public interface onVPChange{
        void onClick(int position);
    }

    public onVPChange listener;

    public void addOnVPChangeListener(onVPChange listener) {
        this.listener = listener;
    }

    DialogNoBackup noBackupDialog;
    /**
     * Order matters, because onRequestPermissionsResult reads these entries by index 0 to 5.
     */
    public static String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.GET_ACCOUNTS,
    };

    @Override
    public @NonNull ActivityMainBinding getSetViewBinding() {
        return ActivityMainBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void dataObservable() {

    }

    @Override
    public void initView() {
        pagerAdapter = new MainAdapter(getSupportFragmentManager());
        binding.vpHome.setAdapter(pagerAdapter);
        // Highlights the first bar item to match the pager's starting page 0.
        choseMenuItem(binding.icBackup, binding.tvBackup);
        // The banner is loaded and shown only when a network connection exists at this point;
        // otherwise its space is hidden.
        if (IsNetWork.haveNetworkConnection(this)) {
            binding.bannerEdit.setVisibility(View.VISIBLE);
            CommonAd.getInstance().loadBanner(this, getString(R.string.banner));
        } else {
            binding.bannerEdit.setVisibility(View.GONE);
        }
        viewlistener();
        binding.vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll step, so the listener may receive the same position many
                // times during one swipe.
                if (listener != null) {
                    listener.onClick(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 4 map to the bottom bar items in order; any other position
                // changes nothing.
                switch (position) {
                    case 0:
                        choseMenuItem(binding.icBackup, binding.tvBackup);
                        break;
                    case 1:
                        choseMenuItem(binding.icRestore, binding.tvRestore);
                        break;
                    case 2:
                        choseMenuItem(binding.icRmdup, binding.tvRmdup);
                        break;
                    case 3:
                        choseMenuItem(binding.icManage, binding.tvManage);
                        break;
                    case 4:
                        choseMenuItem(binding.icSetting, binding.tvSetting);
                        break;
                }
                // Leaving the page at position 1 closes the no-backup dialog. Because the flag is
                // still false, the dismiss listener does not jump to page 0.
                if(position != 1 && noBackupDialog != null){
                    noBackupDialog.dismiss();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        noBackupDialog = new DialogNoBackup(this);
        // The dialog's button sets the flag before dismissing. That lets the dismiss listener tell
        // this case apart from other dismissals and return the pager to page 0.
        noBackupDialog.addOnNoBackUpClickListener(()->{
            returnToHomeOnDismiss = true;
            noBackupDialog.dismiss();
        });
        noBackupDialog.setOnDismissListener(dialogInterface -> {
            if(returnToHomeOnDismiss){
                // Cleared first, so a later dismissal from elsewhere does not also jump to page 0.
                returnToHomeOnDismiss = false;
                binding.vpHome.setCurrentItem(0);
            }
        });
    }


    @Override
    public void viewListener() {
        // Each of the first four items switches page only when all six permissions are held; the
        // settings item below switches without a check.
        binding.btnBackup.setOnClickListener(view -> {
            if(isPermissionGrandted()){
                binding.vpHome.setCurrentItem(0);
            }else{
                PermissionUtils.checkPermissions(this);
            }
        });
        binding.btnRestore.setOnClickListener(view -> {
            if(isPermissionGrandted()){
                binding.vpHome.setCurrentItem(1);
            }else{
                PermissionUtils.checkPermissions(this);
            }
        });
        binding.btnRmDup.setOnClickListener(view -> {
            if(isPermissionGrandted()){
                binding.vpHome.setCurrentItem(2);
            }else{
                PermissionUtils.checkPermissions(this);
            }
        });
        binding.btnManage.setOnClickListener(view -> {
            if(isPermissionGrandted()){
                binding.vpHome.setCurrentItem(3);
            }else{
                PermissionUtils.checkPermissions(this);
            }
        });
        binding.btnSetting.setOnClickListener(view -> {
            binding.vpHome.setCurrentItem(4);
        });

    }

    private boolean isPermissionGrandted() {
        // Before API 23 permissions are granted at install time, so the check passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private void viewlistener() {


    }

    /**
     * Resets all five items to the unselected color, then tints only the chosen pair with the
     * selected color.
     */
    private void choseMenuItem(ImageView img, TextView text) {
        unselectView(binding.icBackup, binding.tvBackup);
        unselectView(binding.icRestore, binding.tvRestore);
        unselectView(binding.icRmdup, binding.tvRmdup);
        unselectView(binding.icManage, binding.tvManage);
        unselectView(binding.icSetting, binding.tvSetting);
        selectView(img, text);
    }

    private void selectView(ImageView imgHomeSelected, TextView tvHomeSelected) {
        imgHomeSelected.setImageTintList(ContextCompat.getColorStateList(this, R.color.color_376EFB));
        tvHomeSelected.setTextColor(ContextCompat.getColorStateList(this, R.color.color_376EFB));
    }

    private void unselectView(ImageView imgHome, TextView tvHome) {
        imgHome.setImageTintList(ContextCompat.getColorStateList(this, R.color.color_AAA7A7));
        tvHome.setTextColor(ContextCompat.getColorStateList(this, R.color.color_AAA7A7));
    }

    @Override
    public void onBackPressed() {
        // Users already marked as rated always get the quit dialog. Otherwise the open count is
        // turned into text and looked up in ratePromptCounts. With a count of 4 the rating dialog
        // is shown instead of quitting; with 3 or 12 the quit dialog appears.
        if(!PreferencesUtils.isRated(this)){
            String countOpenApp = String.valueOf(PreferencesUtils.getCountOpenApp(this));
            if(ratePromptCounts.contains(countOpenApp)){
                showRateDialog(true);
                return;
            }
        }
        showQuitDialog();
    }

    /**
     * Held as strings because onBackPressed compares them with String.valueOf of the count.
     */
    ArrayList<String> ratePromptCounts = new ArrayList<>(Arrays.asList("2", "4", "6", "8", "10"));

    private void showQuitDialog(){
        QuitDialog quitDialog = new QuitDialog(this);
        // Confirming the quit closes this activity and every activity below it in the same task.
        quitDialog.addOnQuitListener(this::finishAffinity);
        quitDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, is ignored.
        if (grantResults.length > 0) {

            if (!PermissionUtils.isPermissionGrandted(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // By Java precedence this reads (no rationale for 0 and no rationale for 1) or no
                // rationale for any one of 2 to 5. So any single permission from index 2 to 5
                // without a rationale to show is enough to open the settings dialog.
                if (!shouldShowRequestPermissionRationale(MainActivity.permissions[0]) && !shouldShowRequestPermissionRationale(MainActivity.permissions[1])
                        || !shouldShowRequestPermissionRationale(MainActivity.permissions[2]) || !shouldShowRequestPermissionRationale(MainActivity.permissions[3])
                        || !shouldShowRequestPermissionRationale(MainActivity.permissions[4]) || !shouldShowRequestPermissionRationale(MainActivity.permissions[5])) {

                    openPermissionDialog();

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns AppOpenManager's resume handling back on for this activity, undoing the disable
        // done before opening system settings.
        AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class);
        // When the user returns from settings with everything granted, the permission dialog is
        // closed.
        if(permissionDialog != null && isPermissionGrandted() && permissionDialog.isShowing()){
            permissionDialog.dismiss();
        }
    }

    public void openPermissionDialog() {
        permissionDialog = new PermissionDialog(this, new PermissionDialog.requestListener() {
            @Override
            public void onAllowClick(boolean isSave) {

                // Switches off AppOpenManager's resume handling for this activity before leaving
                // for the settings screen; onResume switches it back on.
                AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                final String myPackageName = getPackageName();

                // Opens this app's details page in system settings, where the user can grant the
                // permissions by hand.
                Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:" + myPackageName));
                startActivity(intent);
            }

            @Override
            public void onDenyClick(boolean isSave) {
            }
        });
        permissionDialog.show();
    }
    /**
     * Set only by the no-backup dialog's button and cleared by its dismiss listener.
     */
    boolean returnToHomeOnDismiss = false;
    public void showEmptydialog() {
        // Avoids showing the same dialog twice. noBackupDialog is created in initView, so this
        // must be called after it.
        if(!noBackupDialog.isShowing())
            noBackupDialog.show();
    }
}
