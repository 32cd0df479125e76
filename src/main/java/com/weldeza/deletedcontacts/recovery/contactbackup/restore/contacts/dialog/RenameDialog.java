/*
 * Asks for a new file name, prefilled with the name given to the constructor, and hands a
 * non-empty entry to OnChangeNameListener. The layout and the initial text are set up in onCreate,
 * so the listener can be added at any time before Save is tapped.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class RenameDialog extends Dialog {
    EditText nameEdit;
    TextView saveButton, cancelButton;
    OnChangeNameListener changeNameListener;
    String initialName;

    public RenameDialog(@NonNull Context context, String initialName) {
        super(context);
        this.initialName = initialName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rename_file);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored; within this class only Cancel closes the
        // dialog.
        setCancelable(false);

        nameEdit = findViewById(R.id.edt_name);
        saveButton = findViewById(R.id.btn_save);
        cancelButton = findViewById(R.id.btn_cancel);

        nameEdit.setText(initialName);

        // Cancel only dismisses and sends no callback.
        cancelButton.setOnClickListener(view -> this.dismiss());
        saveButton.setOnClickListener(view -> {
            // Only an empty string is rejected, so a name made of spaces is passed on. Save does
            // not dismiss the dialog, so the listener decides when to close it.
            if(!nameEdit.getText().toString().isEmpty()){
                changeNameListener.onChangeName(nameEdit.getText().toString());
            }else{
                Toast.makeText(getContext(), getContext().getString(R.string.enter_file_name), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void addOnChangeNameListener(OnChangeNameListener onChangeNameListener){
        this.changeNameListener = onChangeNameListener;
    }
    public interface OnChangeNameListener{
        void onChangeName(String name);
    }
}
