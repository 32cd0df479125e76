/*
 * Confirms deleting either one backup file or all backups, choosing the title from the RemoveType
 * passed in and reporting the choice through OnRemoveClick. Views are bound in onCreate, so the
 * title is set when the dialog is first shown. The listener must be added before the user taps a
 * button, because both buttons call it directly.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class RemoveDialog extends Dialog {
    public enum RemoveType{
        REMOVE_ALL,
        REMOVE
    }

    public interface OnRemoveClick{
        void onRemove();
        void onCancel();
    }
    TextView titleView;
    TextView messageView;
    RemoveType removeType;
    OnRemoveClick removeClickListener;

    public RemoveDialog(@NonNull Context context, RemoveType removeType) {
        super(context);
        this.removeType = removeType;
    }

    public void addOnRemoveListener(OnRemoveClick onRemoveListener){
        this.removeClickListener = onRemoveListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remove);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // The transparent window background lets the layout's own background shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close it, so a user can only leave through the two
        // buttons, and each of them calls the listener.
        setCancelable(false);

        titleView = findViewById(R.id.tv_remove_title);
        messageView = findViewById(R.id.tv_remove_message);
        switch (removeType){
            case REMOVE:
                titleView.setText(getContext().getString(R.string.remove_backup_file));
                break;
            case REMOVE_ALL:
                titleView.setText(getContext().getString(R.string.remove_all_backup));
                break;
        }

        findViewById(R.id.btn_remove).setOnClickListener(view -> {
            // The listener runs before dismiss here, while the cancel button dismisses first and
            // then calls onCancel.
            removeClickListener.onRemove();
            dismiss();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            dismiss();
            removeClickListener.onCancel();
        });
    }
}
