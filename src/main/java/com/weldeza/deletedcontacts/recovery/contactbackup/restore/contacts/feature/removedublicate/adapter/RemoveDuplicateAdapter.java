/*
 * Shows ContactList entries as rows with the name, a reformatted number, a duplicate count and a
 * checked or unchecked icon. The list is kept by reference, so the caller changes it and then
 * notifies the adapter. Taps on the copy and select icons go to OnDuplicateListener. The adapter
 * never flips isChecked itself, so the caller must update the contact and request a rebind.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.removedublicate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.removedublicate.adapter.viewholders.ViewholderDuplicated;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.ContactList;

import java.util.ArrayList;

public class RemoveDuplicateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ContactList> contacts;
    Context context;
    public interface OnDuplicateListener {
        void onCopyNumber(ContactList contact);

        void onSelect(ContactList contact);
    }

    /**
     * Must be set with addOnDuplicateListener before any row icon is tapped, because the click
     * lambdas call it without a null check.
     */
    OnDuplicateListener listener;

    public RemoveDuplicateAdapter(Context context, ArrayList<ContactList> list) {
        this.context = context;
        this.contacts = list;
    }

    public void addOnDuplicateListener(OnDuplicateListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewholderDuplicated vh = (ViewholderDuplicated) holder;
        ContactList contact = contacts.get(position);
        vh.tvName.setText(contact.getName());
        vh.tvNumber.setText(getNumber(contact.getNumber()));
        // The plural string is used for two or more and the singular one for 0 or 1.
        if (contact.getDupTimes() >= 2) {
            vh.tvDuplicate.setText(context.getString(R.string.num_duplicates, contact.getDupTimes()));
        } else {
            vh.tvDuplicate.setText(context.getString(R.string.num_duplicate, contact.getDupTimes()));
        }
        vh.ivSelect.setImageDrawable(AppCompatResources.getDrawable(context, contact.isChecked() ? R.drawable.ic_check : R.drawable.ic_uncheck));
        // Listeners are set again on every bind because holders are recycled, so each one captures
        // the contact now at this position.
        vh.ivCopy.setOnClickListener(view -> {
            listener.onCopyNumber(contact);
        });

        vh.ivSelect.setOnClickListener(v->{
            listener.onSelect(contact);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_duplicated, parent, false);
        return new ViewholderDuplicated(v);
    }

    /**
     * Removes "-", "+" and spaces, then groups the digits as 3, 3 and the rest. For example "+1
     * 555-123-4567" becomes "15551234567" and then "(155) 512-34567". "12345" gives "(123) 45",
     * "123" gives "(123) ", strings shorter than three are returned as they are, and null gives
     * "".
     */
    private String getNumber(String number) {
        String newNumber;
        if(number != null){
            newNumber = number.replaceAll("-", "");
            newNumber = newNumber.replace("+", "");
            newNumber = newNumber.replace(" ", "");
        }else {
            return "";
        }


        String formattedNumber = "";
        if (!newNumber.isEmpty() && newNumber.length() > 6)
            formattedNumber = "(" + newNumber.substring(0, 3) + ") " + newNumber.substring(3, 6) + "-" + newNumber.substring(6);
        else if (newNumber.length() <= 6 && newNumber.length() > 3)
            formattedNumber = "(" + newNumber.substring(0, 3) + ") " + newNumber.substring(3);
        else if (newNumber.length() == 3)
            formattedNumber = "(" + newNumber.substring(0, 3) + ") ";
        else
            formattedNumber = newNumber;
        return formattedNumber;
    }
}
