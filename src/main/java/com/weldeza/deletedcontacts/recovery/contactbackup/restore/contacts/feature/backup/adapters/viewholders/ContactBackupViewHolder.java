/*
 * Holds the name, number and divider views of one contact backup row, looked up once when the row
 * is created so that binding can set text without searching the view tree again.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class ContactBackupViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView number;
    public View divider;
    public ContactBackupViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_contact_name);
        number = itemView.findViewById(R.id.tv_contact_number);
        divider = itemView.findViewById(R.id.bottom_divider);
    }
}
