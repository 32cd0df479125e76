/*
 * Settings screen that shows the current app language and offers buttons for language, rating,
 * sharing and about. initView fills the language label from the saved locale code, viewListener
 * wires the buttons, and onResume shows or hides the rate row from the stored rated flag each time
 * the screen returns. Rating opens a dialog whose callbacks either start the in-app review flow or
 * compose a feedback email. Both paths hide the rate row and can persist the rated flag, so later
 * resumes keep it hidden.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ads.sapp.admob.AppOpenManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.Base.BaseFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.FragmentSettingBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.RatingDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.about.AboutActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language.LanguageActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> {
    /**
     * Created only when the user picks the rating option in the dialog, and null until then.
     */
    private ReviewManager manager;
    /**
     * Holds the result of the latest successful review request and is passed straight to
     * launchReviewFlow.
     */
    private ReviewInfo reviewInfo;

    @Override
    public void dataObservable() {

    }

    @Override
    public void initView() {
        // Maps the saved locale code to a display name. A code outside the eight listed, such as
        // "ja", falls to the default and shows English.
        String currentLanguage = SystemUtil.getPreLanguage(requireActivity());
        String languageName = "";
        switch (currentLanguage) {
            case "en":
                languageName = "English";
                break;
            case "fr":
                languageName = "French";
                break;
            case "de":
                languageName = "German";
                break;
            case "hi":
                languageName = "Hindi";
                break;
            case "in":
                languageName = "Indonesia";
                break;
            case "pt":
                languageName = "Portuguese";
                break;
            case "es":
                languageName = "Spanish";
                break;
            case "zh":
                languageName = "China";
                break;
            default:
                languageName = "English";
                break;
        }
        binding.tvCurLang.setText(languageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a rating recorded while the user was away, for example after
        // the email chooser returns, hides the rate button and its divider.
        if (PreferencesUtils.isRated(requireActivity())) {
            binding.btnRate.setVisibility(View.GONE);
            binding.divRate.setVisibility(View.GONE);
        } else {
            binding.btnRate.setVisibility(View.VISIBLE);
            binding.divRate.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public FragmentSettingBinding setViewBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return FragmentSettingBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void viewListener() {
        binding.btnLang.setOnClickListener(view -> startActivity(new Intent(requireActivity(), LanguageActivity.class)));
        binding.btnRate.setOnClickListener(view -> {
            // Once the app is rated, taps on a still-visible rate button do nothing.
            if (!PreferencesUtils.isRated(requireActivity())) {
                showRateSettingDialog();
            }
        });
        // Sharing is delegated to the host, so this fragment must be attached to MainActivity or
        // the cast throws ClassCastException.
        binding.btnShare.setOnClickListener(view -> ((MainActivity) requireActivity()).shareApp());
        binding.btnAbout.setOnClickListener(view -> startActivity(new Intent(requireActivity(), AboutActivity.class)));
    }

    /**
     * Builds the rating dialog and routes its four choices. Later closes the dialog, rating starts
     * the review flow, and send composes an email.
     */
    private void showRateSettingDialog() {
        RatingDialog ratingDialog = new RatingDialog(requireActivity());
        ratingDialog.init(requireActivity(), new RatingDialog.OnPress() {
            @Override
            public void cancel() {
            }

            @Override
            public void later() {
                ratingDialog.dismiss();
            }

            @Override
            public void rating() {
                // The review request is asynchronous. The flow is launched only when the request
                // succeeds, and only a successful launch marks the app as rated.
                manager = ReviewManagerFactory.create(requireActivity());
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
                        flow.addOnSuccessListener(unused -> {
                            PreferencesUtils.forceRated(requireActivity());
                            ratingDialog.dismiss();
                            binding.btnRate.setVisibility(View.GONE);
                            binding.divRate.setVisibility(View.GONE);
                        });
                    } else {
                        // If the review info cannot be obtained, the dialog closes and the row is
                        // hidden for this visit without saving the rated flag.
                        ratingDialog.dismiss();
                        binding.btnRate.setVisibility(View.GONE);
                        binding.divRate.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void send() {
                ratingDialog.dismiss();
                // Builds a mailto URI with two recipients and a subject made of the stored prefix
                // plus the app name. The body carries the star count from the dialog, so the
                // feedback arrives together with its rating.
                Uri uri = Uri.parse("mailto:" + PreferencesUtils.email + "," + PreferencesUtils.email1 + "?subject=" + PreferencesUtils.subject + getString(R.string.app_name) + "&body=" + getString(R.string.app_name) + "\nRate : " + ratingDialog.getRating() + "\nContent: ");
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(uri);
                try {
                    binding.btnRate.setVisibility(View.GONE);
                    binding.divRate.setVisibility(View.GONE);
                    // Invoked on the app-open ad manager with MainActivity just before the app
                    // leaves for the email chooser.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                    startActivity(Intent.createChooser(intent, "Send Email"));
                    // The app is marked rated only after the chooser has started. If the intent
                    // cannot be handled, the catch shows a toast instead and the flag is not
                    // saved.
                    PreferencesUtils.forceRated(requireActivity());
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(requireActivity(), getString(R.string.There_is_no), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // show can throw BadTokenException when the activity window is gone. The exception is
        // caught and logged, so a tap during teardown does not crash the app.
        try {
            ratingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
