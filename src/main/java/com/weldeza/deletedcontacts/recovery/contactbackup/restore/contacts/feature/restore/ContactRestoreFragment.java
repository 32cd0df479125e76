/*
 * Shows the list held by the activity-scoped MainViewModel's restoreItems in a RestoreAdapter, and
 * opens RecoverDetailActivity for a tapped item. onViewCreated builds the view model, adapter and
 * observer. onResume, which runs after it, asks the view model to load only when permission is
 * held. A permission result with request code LOADER_ID also triggers a load. Each emission
 * refills the shared allFilesList in place, then toggles the empty view.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityContactRestoreBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.viewmodels.MainViewModel;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore.adaptes.RestoreAdapter;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.ContactBackupList;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PermissionUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.util.ArrayList;

public class ContactRestoreFragment extends Fragment {
    private static final int LOADER_ID = 1;
    RestoreAdapter adapter;
    ActivityContactRestoreBinding binding;
    MainViewModel viewModel;

    private Context context;

    /**
     * The adapter keeps this exact list reference, so it must be mutated in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<ContactBackupList> allFilesList = new ArrayList<>();

    private void dataObservable() {
        // Tied to the view, so a recreated view does not add a second observer.
        viewModel.restoreItems.observe(getViewLifecycleOwner(), list -> {
            // A null emission is treated like an empty one: the list ends up cleared.
            allFilesList.clear();
            if (list != null && !list.isEmpty()) {
                allFilesList.addAll(list);
            }
            if (allFilesList.isEmpty()) {
                binding.emptyView.setVisibility(View.VISIBLE);
                // Every empty emission, including repeats after each onResume reload, asks the
                // host activity to show its dialog.
                showNoBackUpDialog();
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * The cast requires the host to be MainActivity; any other host throws ClassCastException
     * here.
     */
    private void showNoBackUpDialog() {
        ((MainActivity)requireActivity()).showEmptydialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SystemUtil.setLocale(requireActivity());
        binding = ActivityContactRestoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and only for request code 1 (LOADER_ID).
        if (requestCode == LOADER_ID && permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.getAllRestoreFile();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.isPermissionGrandted(requireActivity())) {
            viewModel.getAllRestoreFile();
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any exception from destroying loader 1 is printed and swallowed, so onStop always
        // completes.
        try {
            requireActivity().getSupportLoaderManager().destroyLoader(LOADER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SystemUtil.setLocale(requireActivity());
        // Scoping to the activity makes this fragment share one MainViewModel instance with its
        // host.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        this.context = requireActivity().getApplicationContext();
        binding.contactListRecycleView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new RestoreAdapter(allFilesList, requireActivity());
        binding.contactListRecycleView.setAdapter(adapter);

        adapter.addOnRecoverClick(restoreBackupItem -> {
            Intent intent = new Intent(requireActivity(), RecoverDetailActivity.class);
            intent.putExtra("Recover_detail", restoreBackupItem);
            startActivity(intent);
        });
        // Registered last because the callback uses adapter and binding, which are only assigned
        // above.
        dataObservable();

    }
}
