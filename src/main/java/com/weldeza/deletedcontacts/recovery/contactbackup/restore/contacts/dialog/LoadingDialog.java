/*
 * Progress dialog whose SeekBar maximum comes from the constructor. onCreate builds the layout,
 * and setProgress moves the bar and rewrites a percentage text and a count text.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context, int max) {
        super(context);
        this.maxProgress = max;
    }

    SeekBar progressBar;
    TextView progressText;
    TextView statusText;

    int maxProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_loading);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        progressBar = findViewById(R.id.seekBar);
        progressText = findViewById(R.id.tv_progress);
        statusText = findViewById(R.id.tv_status);

        // The max given at construction is applied once here; maxProgress is also the divisor in
        // setProgress.
        progressBar.setMax(maxProgress);
    }

    /**
     * Looks the views up again on each call, so it works only after onCreate has set the content.
     */
    public void setProgress(int progress){
        progressBar = findViewById(R.id.seekBar);
        progressText = findViewById(R.id.tv_progress);
        statusText = findViewById(R.id.tv_status);

        progressBar.setProgress(progress);
        Double percent = (double) progress / maxProgress * 100;
        // Rounds to two decimals. For progress 1 of 3: 33.333… times 100 is 3333.33, which rounds
        // to 3333; divided by 100 that is 33.33, shown as 33.33%. For 50 of 200 the text is 25.0%,
        // because a whole double prints with .0.
        percent = (double) Math.round(percent * 100) / 100;
        progressText.setText(percent + "%");
        statusText.setText(progress + "/" + maxProgress);
    }


}
