/*
 * Binds a list of DeleteContactList entries to RecyclerView rows. Each inflated row gets one
 * ContactBackupViewHolder, and binding fills in its name and a formatted phone number. The adapter
 * keeps the list reference passed to its constructor rather than a copy, so the row count and
 * contents follow that list.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.adapters.viewholders.ContactBackupViewHolder;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;

import java.util.List;

public class BackUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DeleteContactList> items;
    private Context context;

    public BackUpAdapter(Context context, List<DeleteContactList> items) {
        this.context = context;
        this.items = items;
    }

    // Strips separators and formats the number as "(xxx) xxx-xxxx"
    private String getNumber(String str) {
        // Null input yields an empty string. Separators are stripped before the length checks, so
        // those checks see only what remains.
        String temp = "";
        if (str != null) {
            temp = str.replaceAll("-", "");
            temp = temp.replace("+", "");
            temp = temp.replace(" ", "");
        }
        if (temp != null) {
            // Example: "+1 555-123-4567" strips to "15551234567" (11 chars) and becomes "(155)
            // 512-34567". "12345" becomes "(123) 45", "123" becomes "(123) ", and one or two
            // characters are returned unchanged.
            if (!temp.isEmpty() && temp.length() > 6) {
                temp = "(" + temp.substring(0, 3) + ") " + temp.substring(3, 6) + "-" + temp.substring(6);
            } else if (temp.length() > 3 && temp.length() <= 6) {
                temp = "(" + temp.substring(0, 3) + ") " + temp.substring(3);
            } else if (temp.length() == 3) {
                temp = "(" + temp.substring(0, 3) + ") ";
            }
        }
        return temp;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeleteContactList contact = items.get(position);
        // The cast holds because onCreateViewHolder builds only ContactBackupViewHolder, whatever
        // the view type.
        ContactBackupViewHolder viewHolder = (ContactBackupViewHolder) holder;
        viewHolder.name.setText(contact.getName());
        viewHolder.number.setText(getNumber(contact.getNumber()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = layoutInflater.inflate(R.layout.viewholder_contact_backup, parent, false);
        return new ContactBackupViewHolder(view);
    }
}
