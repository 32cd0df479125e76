/*
 * Non-cancelable confirmation dialog built from dialog_confirm. Recover reports to the listener
 * set through addOnConfirmListener and then closes the dialog; cancel just closes it.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    OnConfirmClick confirmListener;

    /**
     * Keeps only the latest listener. It must be set before recover is tapped, because the click
     * handler calls it without checking.
     */
    public void addOnConfirmListener(OnConfirmClick listener){
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_confirm);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close it, so the two buttons are the only ways out.
        setCancelable(false);

        findViewById(R.id.btn_recover).setOnClickListener(view -> {
            // The listener runs while the dialog is still showing; dismiss follows it.
            confirmListener.onRecover();
            dismiss();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    public interface OnConfirmClick{
        void onRecover();
    }
}
