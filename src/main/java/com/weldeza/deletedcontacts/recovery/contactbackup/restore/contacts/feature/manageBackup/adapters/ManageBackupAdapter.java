/*
 * Shows a list of backup file paths, one row each, and reports taps to a single listener. The
 * caller builds the adapter with the path list and registers a listener with
 * addOnBackupFileListener. Each tap then delivers that row's path, plus the tapped menu view for
 * the menu icon.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackup.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;

import java.io.File;
import java.util.List;

public class ManageBackupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    OnBackupFileListener listener;
    List<String> files;
    /**
     * The list is kept by reference, so later changes to it appear only after the caller notifies
     * the adapter.
     */
    public ManageBackupAdapter(Context context, List<String> files) {
        this.context = context;
        this.files = files;
    }
    public void addOnBackupFileListener(OnBackupFileListener listener){
        this.listener = listener;
    }
    public interface OnBackupFileListener {
        void onOpenMenu(View v,String path);
        void onItemClick(String path);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String path = files.get(position);
        // The cast holds because onCreateViewHolder only ever builds this holder type.
        BackUpFileViewHolder viewHolder = (BackUpFileViewHolder) holder;
        File file = new File(path);
        // For "/data/b.json" the row reads "b.json: /data/b.json", since getPath returns the path
        // as it was given.
        viewHolder.tvPath.setText(file.getName() + ": " + file.getPath());
        // Listeners are set again on each bind because a recycled row may now show another path; a
        // listener must be registered before the first tap.
        viewHolder.ivOpenMenu.setOnClickListener(view -> listener.onOpenMenu(view,path));
        viewHolder.container.setOnClickListener(view -> listener.onItemClick(path));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.viewholder_backup_file,parent,false);
        return new BackUpFileViewHolder(view);
    }
}
