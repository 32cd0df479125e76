/*
 * Lists the .txt backup files in the Downloads/ContactBackup folder and lets the user open one,
 * rename it, delete it, or delete them all. backupPaths is the single list shared with
 * ManageBackupAdapter, and loadBackups rebuilds it and updates the empty view and remove-all
 * button. Setup order matters: onCreateView creates the binding, onViewCreated builds the adapter
 * in initView before viewListener attaches listeners to it, and onResume loads the files once
 * storage permission is granted. The deleting flag stops a second remove-all from starting until
 * the first is cancelled or its delayed reload has run.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackup;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityManageBackupBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.LayoutPopupMenuBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.RemoveDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.RenameDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackup.adapters.ManageBackupAdapter;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackupDetail.ManageBackupDetailActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PermissionUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ManageBackupFragment extends Fragment {
    ActivityManageBackupBinding binding;
    ManageBackupAdapter adapter;
    /**
     * The adapter is given this same list instance, and loadBackups clears and refills it in place.
     * Replacing the field with a new list would disconnect the adapter from it.
     */
    List<String> backupPaths = new ArrayList<>();
    /**
     * Set only by loadBackups. The remove-all button does nothing while it is false.
     */
    boolean hasBackups = false;
    /**
     * Set to true when remove-all opens its dialog. It is cleared by onCancel or at the end of the
     * delayed callback in showRemoveAllMessage.
     */
    boolean deleting = false;

    private void deleteAllBackUp() {
        RemoveDialog removeDialog = new RemoveDialog(requireActivity(), RemoveDialog.RemoveType.REMOVE_ALL);
        removeDialog.addOnRemoveListener(new RemoveDialog.OnRemoveClick() {
            @Override
            public void onCancel() {
                deleting = false;
            }

            @Override
            public void onRemove() {
                // Files are deleted one by one. The list is only reloaded later, in
                // showRemoveAllMessage.
                for (String backup : backupPaths) {
                    // backupPaths is not changed while this loop runs, because reloading waits for
                    // the delayed callback.
                    File file = new File(backup);
                    deleteFilePath(file);
                }
                showRemoveAllMessage();
            }
        });
        removeDialog.show();
    }

    /**
     * Removes the MediaStore row matching the absolute path. If the file still exists, it deletes
     * the row again and then the file itself. When the MediaStore delete throws, the file itself
     * is still deleted.
     */
    private void deleteFilePath(File file) {
        try {
            String[] data = {file.getAbsolutePath()};
            ContentResolver resolver = requireActivity().getContentResolver();
            Uri uri = MediaStore.Files.getContentUri("external");
            // The "_data=?" selection matches the MediaStore data column against the file's
            // absolute path.
            resolver.delete(uri, "_data=?", data);
            if (file.exists()) {
                resolver.delete(uri, "_data=?", data);
                file.delete();
            }
        } catch (Exception e) {
            file.delete();
        }
    }

    private void loadBackups() {
        backupPaths.clear();
        // The same folder path is rebuilt in showRenameDialog, so both places must change
        // together.
        File allBackup = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "/ContactBackup");
        // When the folder is missing, this returns with the list already cleared but without
        // updating hasBackups, the empty view or the adapter.
        if (!allBackup.isDirectory()) {
            return;
        } else {
            File[] allBackupFile = allBackup.listFiles();
            // listFiles returns null when the folder cannot be read, and that case adds nothing.
            if (allBackupFile != null && allBackupFile.length > 0) {
                for (File backupFile : allBackupFile) {
                    // The check is contains, not endsWith. A name such as "a.txt.bak" is listed
                    // too.
                    if (backupFile.exists() && backupFile.getName().contains(".txt")) {
                        backupPaths.add(backupFile.getAbsolutePath());
                    }
                }
            }
        }

        hasBackups = !backupPaths.isEmpty();

        if (backupPaths.isEmpty()) {
            binding.btnRemoveAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_c6c6d0_conor_12));
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.btnRemoveAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_de3730_conor_12));
            binding.emptyView.setVisibility(View.GONE);

        }
        // The adapter holds the same list instance, so this refresh is enough to show the new
        // contents.
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        binding.rcvAllBackup.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter must exist before viewListener runs, because viewListener registers on it.
        adapter = new ManageBackupAdapter(requireActivity(), backupPaths);
        binding.rcvAllBackup.setAdapter(adapter);
    }

    private void openPopupMenu(View view, String backup) {
        LayoutPopupMenuBinding popupMenuBinding = LayoutPopupMenuBinding.inflate((LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE), null, false);

        // With outside touch enabled, a tap outside the popup closes it. Each menu action also
        // dismisses it after starting its dialog.
        PopupWindow popupWindow = new PopupWindow(popupMenuBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupMenuBinding.getRoot());
        popupWindow.setOutsideTouchable(true);

        popupMenuBinding.tvRemove.setOnClickListener(v -> {
            showRemoveDialog(new File(backup));
            popupWindow.dismiss();
        });

        popupMenuBinding.tvRename.setOnClickListener(v -> {
            showRenameDialog(backup);
            popupWindow.dismiss();
        });

        popupWindow.showAsDropDown(view);
    }

    private void showMessage() {
        binding.message.setVisibility(View.VISIBLE);
        // The Handler is built on the current (main) thread's looper, so the hide runs on the UI
        // thread 1500 ms later.
        new Handler().postDelayed(() -> {
            binding.message.setVisibility(View.GONE);
        }, 1500);
    }

    private void showRemoveDialog(File backupFile) {
        RemoveDialog removeDialog = new RemoveDialog(requireActivity(), RemoveDialog.RemoveType.REMOVE);
        removeDialog.addOnRemoveListener(new RemoveDialog.OnRemoveClick() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onRemove() {
                // Unlike remove-all, the list reloads straight away here while the message is
                // still showing.
                deleteFilePath(backupFile);
                showMessage();
                loadBackups();
            }
        });
        removeDialog.show();
    }

    private void showRenameDialog(String path) {
        File file = new File(path);
        // replace strips every ".txt" in the name, not only the suffix, to fill the dialog's
        // starting text.
        RenameDialog renameDialog = new RenameDialog(requireActivity(), file.getName().replace(".txt", ""));
        renameDialog.addOnChangeNameListener(newName -> {
            File newFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "/ContactBackup/" + newName + ".txt");
            // The file is checked when the user confirms, not when the dialog opens, so a file
            // deleted in between shows the not-found message.
            if (file.exists()) {
                boolean contains = false;
                // New names are compared with the names currently listed, minus ".txt". Confirming
                // the unchanged name, for example "a" for "a.txt", matches the file itself and
                // shows the name-exists message.
                for (String backupPath : backupPaths) {
                    if (new File(backupPath).getName().replace(".txt", "").equals(newName)) {
                        contains = true;
                    }
                }

                if (!contains) {
                    // The result of renameTo is not checked, and the list reloads and the dialog
                    // closes either way. The dialog stays open only on the two message paths.
                    file.renameTo(newFile);
                    loadBackups();
                    renameDialog.dismiss();
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.file_name_exits), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.file_note_found), Toast.LENGTH_SHORT).show();
            }
        });
        renameDialog.show();
    }

    private void showRemoveAllMessage() {
        binding.message.setVisibility(View.VISIBLE);
        // After 1500 ms this hides the message, reloads the list while the page is still attached
        // (onResume reloads it otherwise) and then allows remove-all again.
        new Handler().postDelayed(() -> {
            binding.message.setVisibility(View.GONE);
            if (isAdded()) {
                loadBackups();
            }
            deleting = false;

        }, 1500);
    }

    private void viewListener() {
        adapter.addOnBackupFileListener(new ManageBackupAdapter.OnBackupFileListener() {
            @Override
            public void onItemClick(String path) {
                Intent intent = new Intent(requireActivity(), ManageBackupDetailActivity.class);
                // The detail screen gets the absolute path under the "manage_detail" extra.
                intent.putExtra("manage_detail", path);
                startActivity(intent);
            }

            @Override
            public void onOpenMenu(View view, String path) {
                openPopupMenu(view, path);
            }
        });
        binding.btnRemoveAll.setOnClickListener(v -> {
            // Remove-all needs no delete in progress, at least one listed backup and storage
            // permission. Otherwise the tap is ignored without any message.
            if (!deleting) {
                if (hasBackups) {
                    if (PermissionUtils.isPermissionGrandted(requireActivity())) {
                        deleteAllBackUp();
                        // This is set after show() returns. The dialog callbacks run on later UI
                        // events, so the flag is already true by the time onCancel or onRemove
                        // runs.
                        deleting = true;
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityManageBackupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without permission, the list and hasBackups keep their previous values, and only the
        // button and empty view are reset.
        if (PermissionUtils.isPermissionGrandted(requireActivity())) {
            loadBackups();
        } else {
            binding.btnRemoveAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_c6c6d0_conor_12));
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The locale is applied before the views are set up and the listeners attached.
        SystemUtil.setLocale(requireActivity());
        initView();
        viewListener();
    }
}
