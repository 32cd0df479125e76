/*
 * Drives the home screen: four buttons move MainActivity's view pager to pages 1 to 4 once
 * PermissionUtils reports the permission granted, and a menu button toggles a popup with language,
 * rate, share and about entries. The popup is rebuilt on each opening, and its visibility is
 * tracked in menuShowing, which the toggle, closeMenu and the popup's dismiss listener keep in
 * step. Rating goes through RatingDialog, which either starts the in-app review flow or opens a
 * feedback email. Share and feedback turn off AppOpenManager resume handling for MainActivity
 * before leaving the app, and onResume turns it back on.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ads.sapp.admob.AppOpenManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityHomeBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.LayoutMenuBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.RatingDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.about.AboutActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language.LanguageActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PermissionUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class Homefragment extends Fragment {
    /**
     * Set by the rating callback: a review manager is created on each rating tap, and the
     * ReviewInfo it returns is needed to launch the review.
     */
    ReviewInfo reviewInfo;
    ReviewManager manager;
    ArrayList<String> ratingSteps = new ArrayList<>(Arrays.asList("2", "4", "6", "8", "10"));
    /**
     * Replaced with a new window each time the menu is built; closeMenu dismisses whichever one is
     * current.
     */
    PopupWindow popupMenu;
    LayoutMenuBinding menuBinding;
    /**
     * Runs from onViewCreated, after onCreateView has set homeBinding, which the listeners need.
     * It also builds a first popup so that popupMenu is set before any tap.
     */
    public void initView() {
        SystemUtil.setLocale(requireActivity());

        viewListener();
        setupPopupMenu();
    }

    /**
     * True from showAsDropDown until the popup is dismissed; the menu button reads it to decide
     * between opening and closing.
     */
    boolean menuShowing = false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SystemUtil.setLocale(requireActivity());
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container.
        homeBinding = ActivityHomeBinding.inflate(inflater, container, false);
        return homeBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Click counters start again from zero on every return to this screen.
        backupClicks = 0;
        restoreClicks = 0;
        removeDuplicateClicks = 0;
        settingClicks = 0;
        // This re-enables AppOpenManager resume handling for MainActivity, which share and feedback
        // email turn off before leaving the app.
        AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void viewListener() {
        // Tapping empty space closes the popup, since outside touches do not dismiss it.
        homeBinding.getRoot().setOnClickListener(view -> {
            closeMenu();
        });

        homeBinding.btnBackup.setOnClickListener(item -> {
            closeMenu();

            // The cast assumes this fragment is hosted by MainActivity. The pages used are 1
            // backup, 2 restore, 3 duplicate removal and 4 settings.
            MainActivity mainActivity = (MainActivity) requireActivity();
            // Without permission the page stays put and a request is made instead; the user taps
            // again after granting.
            if (PermissionUtils.isPermissionGrandted(requireActivity())) {
                mainActivity.binding.vpHome.setCurrentItem(1);
            } else {
                PermissionUtils.checkPermissions(requireActivity());
            }
        });
        homeBinding.btnRestore.setOnClickListener(view -> {
            closeMenu();

            MainActivity mainActivity = (MainActivity) requireActivity();
            if (PermissionUtils.isPermissionGrandted(requireActivity())) {
                mainActivity.binding.vpHome.setCurrentItem(2);
            } else {
                PermissionUtils.checkPermissions(requireActivity());
            }
        });

        homeBinding.btnRemoveDuplicate.setOnClickListener(view -> {
            closeMenu();

            MainActivity mainActivity = (MainActivity) requireActivity();
            if (PermissionUtils.isPermissionGrandted(requireActivity())) {

                mainActivity.binding.vpHome.setCurrentItem(3);
            } else {
                PermissionUtils.checkPermissions(requireActivity());
            }
        });

        homeBinding.btnSetting.setOnClickListener(view -> {
            closeMenu();

            MainActivity mainActivity = (MainActivity) requireActivity();
            if (PermissionUtils.isPermissionGrandted(requireActivity())) {

                mainActivity.binding.vpHome.setCurrentItem(4);
            } else {
                PermissionUtils.checkPermissions(requireActivity());
            }
        });

        homeBinding.btnMenu.setOnClickListener(item -> {
            // Dismissing fires the dismiss listener, which clears menuShowing, so the next tap
            // opens a fresh popup.
            if (menuShowing) {
                popupMenu.dismiss();
            } else {
                // Rebuilding on each opening lets the rate entry reflect the current rated state.
                setupPopupMenu();
                popupMenu.showAsDropDown(homeBinding.btnMenu);
                menuShowing = true;
            }
        });
    }

    ActivityHomeBinding homeBinding;
    private static final long MIN_CLICK_INTERVAL = 1000;
    String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS",
            "android.permission.READ_PHONE_STATE", "android.permission.GET_ACCOUNTS"};
    int mLastClickTime = 0;
    int backupClicks = 0;
    int restoreClicks = 0;
    int removeDuplicateClicks = 0;
    int settingClicks = 0;

    private void setupPopupMenu() {
        // Inflated with no parent, so the popup's WRAP_CONTENT size comes from the menu layout
        // itself.
        menuBinding = LayoutMenuBinding.inflate((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        popupMenu = new PopupWindow(menuBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setContentView(menuBinding.getRoot());
        // Outside touches do not dismiss the popup, so the other controls call closeMenu instead.
        popupMenu.setOutsideTouchable(false);

        // Once the app is rated, the rate entry is hidden.
        menuBinding.btnRate.setVisibility(PreferencesUtils.isRated(requireActivity()) ? View.GONE : View.VISIBLE);

        // Keeps menuShowing false however the popup closes, whether by the toggle or by closeMenu.
        popupMenu.setOnDismissListener(() -> {
            menuShowing = false;
        });

        menuBinding.btnLang.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), LanguageActivity.class);
            startActivity(intent);
            closeMenu();
        });


        menuBinding.btnRate.setOnClickListener(view -> {
            // Rated state is checked again at tap time. Step 2 keeps the app open after every
            // dialog outcome, as only step 1 finishes the task.
            if (!PreferencesUtils.isRated(requireActivity())) {
                showRateSettingDialog(2);
                closeMenu();
            }
        });

        menuBinding.btnShare.setOnClickListener(view -> {
            shareApp();
            closeMenu();
        });
        menuBinding.btnAbout.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), AboutActivity.class);
            startActivity(intent);
            closeMenu();
        });
    }

    /**
     * Sends a plain-text share with the app name and store link through a chooser.
     */
    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        String shareMessage = getString(R.string.app_name) + "\n\nLet me recommend you this application\n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts\n\n";
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // Must run before startActivity so that coming back from the chooser is not handled as an
        // app resume.
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);

        startActivity(Intent.createChooser(intent, "choose one"));
    }


    private void closeMenu() {
        // Works before any popup exists, and clears the flag even when the popup was already
        // closed.
        if (popupMenu != null) popupMenu.dismiss();
        menuShowing = false;
    }

    /**
     * ratingStep 1 closes all activities of the task after the user picks later, completes a
     * review or sends feedback; any other value leaves the app running.
     */
    private void showRateSettingDialog(int ratingStep) {
        RatingDialog dialog = new RatingDialog(requireActivity());
        dialog.init(requireActivity(), new RatingDialog.OnPress() {
            @Override
            public void cancel() {

            }

            @Override
            public void later() {
                dialog.dismiss();
                if (ratingStep == 1)
                    requireActivity().finishAffinity();
            }

            @Override
            public void rating() {
                // Two steps: requestReviewFlow yields a ReviewInfo, and only a successful request
                // leads to launchReviewFlow. A failed request just closes the dialog without
                // marking the app rated.
                manager = ReviewManagerFactory.create(requireActivity());
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                    @Override
                    public void onComplete(@NonNull Task<ReviewInfo> task) {
                        if (task.isSuccessful()) {
                            reviewInfo = task.getResult();
                            Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
                            flow.addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    // The app is marked rated only when the launched flow reports
                                    // success.
                                    PreferencesUtils.forceRated(requireActivity());
                                    dialog.dismiss();
                                    if (ratingStep == 1)
                                        requireActivity().finishAffinity();
                                }
                            });
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void send() {
                dialog.dismiss();
                // The mailto URI lists two recipients from PreferencesUtils, a subject made of a
                // prefix plus the app name, and a body with the app name and the dialog's rating.
                final Uri uri = Uri.parse(
                        "mailto:"
                                + PreferencesUtils.email + "," + PreferencesUtils.email1
                                + "?subject=" + PreferencesUtils.subject + getString(R.string.app_name) + "&body=" + getString(R.string.app_name) + "\nRate : " + dialog.getRating() + "\nContent: ");
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                sendIntent.setData(uri);
                try {
                    if (ratingStep == 1)
                        requireActivity().finishAffinity();
                    AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                    startActivity(Intent.createChooser(sendIntent, "Send Email"));
                    // Marked rated only after the chooser starts. If no activity can take the
                    // intent, the toast shows and the rated flag stays unset.
                    PreferencesUtils.forceRated(requireActivity());
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(requireActivity(), getString(R.string.There_is_no), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Showing can fail with BadTokenException when the activity window is gone; the error is
        // logged and the dialog is not shown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

}
