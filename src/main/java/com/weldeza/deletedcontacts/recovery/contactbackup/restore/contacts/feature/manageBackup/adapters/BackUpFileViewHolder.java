/*
 * Holds the views of one backup-file row, found once by ID when the holder is created, so binding
 * a row in the list adapter only sets text and click listeners on them.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackup.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class BackUpFileViewHolder extends RecyclerView.ViewHolder {
    public TextView tvPath;
    public ImageView ivOpenMenu;
    public View container;


    public BackUpFileViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each lookup returns null if the inflated row has no view with that ID.
        tvPath = itemView.findViewById(R.id.backup_file_name);
        ivOpenMenu = itemView.findViewById(R.id.iv_menu_end);
        container  = itemView.findViewById(R.id.file_container);
    }
}
