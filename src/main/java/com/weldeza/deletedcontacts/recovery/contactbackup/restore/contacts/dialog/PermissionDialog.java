/*
 * Permission prompt built from dialog_permission, laid out full-width and centered on a
 * transparent window. onCreate sets the content, then initView finds the buttons and the checkbox,
 * then viewListener wires them; the fields need this order.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

/**
 * Non-cancelable dialog that passes isSelected, which the don't-ask-again box sets, to the listener
 * from the constructor when allow or deny is tapped. Deny closes it.
 */
public class PermissionDialog extends Dialog {

    /**
     * Starts false and follows the checkbox through its change listener. Because it is public, it
     * can also be read or set from outside.
     */
    public boolean isSelected = false;

    public PermissionDialog(@NonNull Context context, requestListener listener) {
        super(context);
        this.listener = listener;
    }

    private TextView message;
    private View btnAllow, btnDeny;
    private CheckBox cbDontAskAgain;

    private requestListener listener;

    /**
     * Must run after setContentView, because the views are looked up in the dialog's content.
     */
    private void initView(){
        btnAllow = findViewById(R.id.tv_ok);
        btnDeny = findViewById(R.id.tv_deny);
        cbDontAskAgain = findViewById(R.id.cb_dont_ask_again);
    }

    private void viewListener(){
        btnAllow.setOnClickListener(view -> {
            // Allow leaves the dialog open, so dismissing it after allow is up to the listener.
            listener.onAllowClick(isSelected);
        });
        btnDeny.setOnClickListener(view -> {
            listener.onDenyClick(isSelected);
            dismiss();
        });
        // Updates on every toggle, so each button reports the box's state at the moment it is
        // tapped.
        cbDontAskAgain.setOnCheckedChangeListener((button, checked) -> isSelected = checked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.dialog_permission);
        setCancelable(false);

        // Width, height and gravity are edited on the window's current attributes and written back
        // together.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initView();

        // viewListener uses the fields that initView filled, so swapping these two calls would
        // throw a NullPointerException.
        viewListener();
    }

    public interface requestListener{
        void onAllowClick(boolean checked);

        void onDenyClick(boolean checked);
    }

}
