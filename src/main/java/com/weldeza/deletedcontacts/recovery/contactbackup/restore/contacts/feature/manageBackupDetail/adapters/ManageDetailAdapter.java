/*
 * Shows the parsed backup contacts, one row each with the name and a formatted number. It displays
 * the list it was given by reference, which the caller fills before attaching the adapter.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackupDetail.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;

import java.util.List;

public class ManageDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<DeleteContactList> contacts;
    public ManageDetailAdapter(Context context, List<DeleteContactList> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeleteContactList contact = contacts.get(position);
        // The cast holds because onCreateViewHolder builds only ManageDetailViewHolder.
        ManageDetailViewHolder viewHolder = (ManageDetailViewHolder) holder;
        viewHolder.name.setText(contact.getName());
        viewHolder.number.setText(getNumber(contact.getNumber()));

    }
    /**
     * Strips dashes, plus signs and spaces, then groups the digits: "+1 234-567-8901" becomes
     * "12345678901" and then "(123) 456-78901". "12345" becomes "(123) 45", and "123" becomes
     * "(123) " with a trailing space. Empty, one- or two-character strings come back stripped but
     * ungrouped, and null gives "".
     */
    private String getNumber(String number) {
        if (number != null) {
            // replaceAll takes a regex, but "-" has no special meaning outside a character class,
            // so it matches literally.
            number = number.replaceAll("-", "").replace("+", "").replace(" ", "");
        }
        if (number != null && !number.isEmpty() && number.length() > 6) {
            number = "(" + number.substring(0, 3) + ") " + number.substring(3, 6) + "-" + number.substring(6);
        } else if (number != null && number.length() <= 6 && number.length() > 3) {
            number = "(" + number.substring(0, 3) + ") " + number.substring(3);
        } else if (number != null && number.length() == 3) {
            number = "(" + number.substring(0, 3) + ") ";
        }
        return number != null ? number : "";
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.viewholder_manage_detail,parent,false);
        return new ManageDetailViewHolder(view);
    }
}
