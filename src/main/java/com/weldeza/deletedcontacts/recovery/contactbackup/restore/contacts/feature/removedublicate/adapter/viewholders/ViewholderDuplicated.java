/*
 * Holds the views of one duplicate-contact row, looked up once when the holder is created so
 * binding does not repeat findViewById. The fields are public so the adapter sets text, icons and
 * click listeners on them directly.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.removedublicate.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

public class ViewholderDuplicated extends RecyclerView.ViewHolder {


    public TextView tvName;
    public TextView tvNumber;
    public ImageView ivCopy;
    public TextView tvDuplicate;
    public ImageView ivSelect;
    public View divider;

    public ViewholderDuplicated(@NonNull View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name_contact_dup);
        tvNumber = itemView.findViewById(R.id.tv_number_contact);
        tvDuplicate = itemView.findViewById(R.id.tv_duplicate_dup);
        ivCopy = itemView.findViewById(R.id.iv_copy_dup);
        // The select icon is looked up by the id cb_restore_contact_dup and held as an ImageView,
        // which the adapter fills with the ic_check or ic_uncheck drawable.
        ivSelect = itemView.findViewById(R.id.cb_restore_contact_dup);
        divider = itemView.findViewById(R.id.divider_restore_dup);
    }

}
