/*
 * Cancelable dialog offering to create a backup, built from DialogNobackup. Cancel closes it;
 * create-backup forwards to the listener set by addOnNoBackUpClickListener.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.DialogNobackupBinding;

public class DialogNoBackup extends Dialog {

    public DialogNoBackup(@NonNull Context context) {
        super(context);

        // Content and listeners are set up in the constructor and not in onCreate, so the binding
        // exists as soon as the object does.
        initView(context);
    }

    DialogNobackupBinding binding;

    onNoBackUpClickListener backUpListener;

    private void initView(Context context){
        binding = DialogNobackupBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps dismiss it, unlike the confirm and quit dialogs.
        setCancelable(true);

        binding.btnCancel.setOnClickListener(view -> {
            dismiss();
        });
        binding.btnCreateBackup.setOnClickListener(view -> {
            // This button leaves the dialog open, so closing it after a create-backup tap is up to
            // the listener. A listener must be registered before the tap.
            backUpListener.onClickCreateBackUp();
        });
    }

    public void addOnNoBackUpClickListener(onNoBackUpClickListener listener){
        this.backUpListener = listener;
    }

    public interface onNoBackUpClickListener{
        void onClickCreateBackUp();
    }
}
