/*
 * Holds a contact row's name and number text views, found once by ID so the detail adapter only
 * sets their text on each bind.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackupDetail.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class ManageDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView name, number;
    public ManageDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_name_contact);
        number = itemView.findViewById(R.id.tv_number);
    }
}
