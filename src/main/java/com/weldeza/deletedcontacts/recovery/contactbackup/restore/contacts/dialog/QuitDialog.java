/*
 * Non-cancelable quit confirmation built from dialog_quit. Cancel only closes it; quit calls the
 * OnQuitListener registered through addOnQuitListener and then closes it.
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

public class QuitDialog extends Dialog {

    public QuitDialog(@NonNull Context context) {
        super(context);
    }

    OnQuitListener quitListener;

    /**
     * Replaces any earlier listener; one must be set before quit is tapped.
     */
    public void addOnQuitListener(OnQuitListener listener){
        this.quitListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_quit);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only the two buttons can close it; back presses and outside taps are ignored.
        setCancelable(false);

        findViewById(R.id.btn_cancel_quit).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.btn_quit).setOnClickListener(view -> {
            // The listener runs before dismiss, while the dialog is still on screen.
            quitListener.onQuit();
            dismiss();
        });
    }


    public interface OnQuitListener{
        void onQuit();
    }
}
