/*
 * Shows a full-width, content-high, centered dialog on a transparent window, built from the
 * DialogAlertPermission layout. Cancel only closes it. OK closes it, increases a stored first-help
 * counter and opens MainActivity.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.DialogAlertPermissionBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;

public class AlertPermissionDialog extends Dialog {

    DialogAlertPermissionBinding binding;

    public AlertPermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated from the dialog's own context during onCreate, so it exists only
        // once the dialog has been created.
        binding = DialogAlertPermissionBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Replaces the default window background so only the layout itself is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);

        binding.btnCancel.setOnClickListener(view -> {
            dismiss();
        });

        binding.btnOk.setOnClickListener(view -> {
            dismiss();
            // The counter goes up before the activity starts, and only on OK, never on cancel.
            PreferencesUtils.increaseCountFirstHelp(getContext());
            getContext().startActivity(new Intent(getContext(), MainActivity.class));
        });
    }
}
