/*
 * Shows the app version and a back button, and opens a privacy policy page in an external viewer
 * when the policy link is tapped.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.sapp.admob.AppOpenManager;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.BuildConfig;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityAboutBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

public class AboutActivity extends AppCompatActivity {
    ActivityAboutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // SystemUtil.setLocale runs before super.onCreate and before inflation, so whatever it
        // changes is in place before the layout and strings load.
        SystemUtil.setLocale(this);
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        // Fills the version_s format string with the build's version name.
        binding.tvVersion.setText(getString(R.string.version_s, BuildConfig.VERSION_NAME));
        binding.tvPolicy.setOnClickListener(v -> {
            Uri location = Uri.parse("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Privacy Policy.html?alt=media&token=YOUR_TOKEN");
            Intent policyIntent = new Intent(Intent.ACTION_VIEW, location);
            // App-resume handling is turned off for this activity before leaving for the external
            // viewer; onResume turns it back on when the user comes back.
            AppOpenManager.getInstance().disableAppResumeWithActivity(AboutActivity.class);
            startActivity(policyIntent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(AboutActivity.class);
    }
}
