/*
 * Shows the contacts of a restore as rows with a name, a formatted phone number, a copy button and
 * a select icon. Each bind sets the icon from the item's isSelect flag and routes copy and select
 * taps to the OnRestoreContactClick listener. The adapter itself never changes isSelect, so the
 * icon updates only when the item is changed and the row is bound again.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore.adaptes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore.adaptes.viewHolders.RestoreContactViewHolder;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;

import java.util.List;

public class RestoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DeleteContactList> items;

    public RestoreDetailAdapter(Context context, List<DeleteContactList> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Removes '-', '+' and spaces, then groups the digits as (first three) next three-rest. For
     * example, "+1 555-123-4567" becomes "15551234567" and then "(155) 512-34567". "12345" gives
     * "(123) 45", and "123" gives "(123) " with a trailing space. Shorter input is returned as it
     * is, and null gives an empty string.
     */
    private String getNumber(String phoneInput) {
        String phoneNumber = "";
        if (phoneInput != null) {
            phoneInput = phoneInput.replaceAll("-", "");
            phoneInput = phoneInput.replace("+", "");
            phoneInput = phoneInput.replace(" ", "");
        }
        if (phoneInput != null) {
            if (!phoneInput.isEmpty() && phoneInput.length() > 6) {
                phoneNumber = "(" + phoneInput.substring(0, 3) + ") " + phoneInput.substring(3, 6) + "-" + phoneInput.substring(6);
            } else if (phoneInput.length() <= 6 && phoneInput.length() > 3) {
                phoneNumber = "(" + phoneInput.substring(0, 3) + ") " + phoneInput.substring(3);
            } else if (phoneInput.length() == 3) {
                phoneNumber = "(" + phoneInput.substring(0, 3) + ") ";
            } else {
                phoneNumber = phoneInput;
            }
        }
        return phoneNumber;
    }

    RestoreDetailAdapter.OnRestoreContactClick contactListener;

    /**
     * Must be set before a row's copy or select icon is tapped, because the click handlers call it
     * without a null check.
     */
    public void addOnRestoreListener(RestoreDetailAdapter.OnRestoreContactClick listener) {
        this.contactListener = listener;
    }

    public interface OnRestoreContactClick {

        void onSelect(DeleteContactList item);

        void onCopy(DeleteContactList item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeleteContactList item = items.get(position);
        // The cast holds because onCreateViewHolder only creates RestoreContactViewHolder
        // instances.
        RestoreContactViewHolder restoreContactViewHolder = (RestoreContactViewHolder) holder;
        restoreContactViewHolder.name.setText(item.getName());
        restoreContactViewHolder.number.setText(getNumber(item.getNumber()));
        if (item.isSelect()) {
            restoreContactViewHolder.cbSelect.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_check));
        } else {
            restoreContactViewHolder.cbSelect.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.ic_uncheck));
        }
        restoreContactViewHolder.copy.setOnClickListener(view -> {
            contactListener.onCopy(item);
        });
        restoreContactViewHolder.cbSelect.setOnClickListener(view -> {
            contactListener.onSelect(item);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.viewholder_restore_contact, parent, false);
        return new RestoreContactViewHolder(listItem);
    }
}
