/*
 * Holds the views of one restore-contact row, looked up once from the item view when the holder is
 * created, so RestoreDetailAdapter can fill and wire them on each bind without searching the
 * layout again.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore.adaptes.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class RestoreContactViewHolder extends RecyclerView.ViewHolder {

    public TextView name, number;
    public ImageView copy, cbSelect;
    public View divider;

    public RestoreContactViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_name_contact);
        number = itemView.findViewById(R.id.tv_number);
        copy = itemView.findViewById(R.id.iv_copy);
        cbSelect = itemView.findViewById(R.id.cb_restore_contact);
        divider = itemView.findViewById(R.id.divider_restore);
    }
}
