/*
 * Confirmation screen built on BaseActivity that loads a banner ad, shows its container only while
 * a network connection exists, and offers two buttons. One button returns to MainActivity and the
 * other calls the inherited shareApp. dataObservable is left empty because this screen observes no
 * data.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.ads.sapp.ads.CommonAd;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.Base.BaseActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityCompleteBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.IsNetWork;

public class RecoverCompleteActivity extends BaseActivity<ActivityCompleteBinding> {

    @Override
    public void dataObservable() {

    }

    @NonNull
    @Override
    public ActivityCompleteBinding getSetViewBinding() {
        return ActivityCompleteBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        CommonAd.getInstance().loadBanner(this, getString(R.string.banner));
        // Banner visibility is decided once, when the view is initialised, and is not updated if
        // connectivity changes later.
        if (IsNetWork.haveNetworkConnection(this)) {
            findViewById(R.id.banner_edit).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.banner_edit).setVisibility(View.GONE);
        }
    }

    @Override
    public void viewListener() {
        binding.btnGoHome.setOnClickListener(v -> {
            // A plain intent with no flags starts MainActivity; this activity is not finished
            // here, so it stays on the back stack.
            Intent intent = new Intent(RecoverCompleteActivity.this, MainActivity.class);
            startActivity(intent);
        });
        binding.btnShareApp.setOnClickListener(v -> {
            shareApp();
        });
    }
}
