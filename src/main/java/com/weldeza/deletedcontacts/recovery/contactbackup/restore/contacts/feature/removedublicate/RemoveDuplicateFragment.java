/*
 * Finds phone numbers that several contacts share and deletes the extra contacts of the numbers
 * the user checks. On each resume with permissions granted, loadContacts has BackUpViewModel read
 * the contacts on a background thread. numberData delivers them to showDuplicates, which groups
 * them by normalised number into duplicateGroups and rebuilds items, the rows the adapter shows.
 * The remove button looks up each checked row's group by the same normalised number, deletes every
 * contact in it but the first, then reloads. items and duplicateGroups are always rebuilt
 * together, so a row's number always finds its group.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.removedublicate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.FragmentRemoveDuplicateBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.viewmodels.BackUpViewModel;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.removedublicate.adapter.RemoveDuplicateAdapter;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.ContactList;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PermissionUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lists the numbers that several phone contacts share and removes the extra copies of the checked
 * ones, keeping the first contact of each.
 */
public class RemoveDuplicateFragment extends Fragment {
    FragmentRemoveDuplicateBinding binding;
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives a configuration change.
     */
    BackUpViewModel viewModel;
    /**
     * The adapter holds this same list, so it is only changed in place.
     */
    private final ArrayList<ContactList> items = new ArrayList<>();
    /**
     * The contacts of each row, keyed by the row's number as normalizeNumber gives it.
     */
    private final Map<String, List<DeleteContactList>> duplicateGroups = new LinkedHashMap<>();
    /**
     * Created in onViewCreated, which the lifecycle runs before onResume, so onResume can use it.
     */
    RemoveDuplicateAdapter adapter;

    /**
     * The app's search normalisation: lower case, without '-', '+' and spaces.
     */
    private static String normalizeNumber(String number) {
        // Example: "+1 555-0100" becomes "15550100", so "15550100" and "+1 555 0100" fall into one
        // group.
        return number.toLowerCase(Locale.ROOT).trim().replaceAll("-", "").replace("+", "").replace(" ", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before inflation so the layout's strings come out in the saved language.
        SystemUtil.setLocale(requireActivity());
        binding = FragmentRemoveDuplicateBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(BackUpViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rcvDuplicate.setLayoutManager(new LinearLayoutManager(requireActivity()));
        // The adapter wraps items itself, so the list is redrawn by refilling items and calling
        // notifyDataSetChanged.
        adapter = new RemoveDuplicateAdapter(requireActivity(), items);
        binding.rcvDuplicate.setAdapter(adapter);
        adapter.addOnDuplicateListener(new RemoveDuplicateAdapter.OnDuplicateListener() {
            @Override
            public void onCopyNumber(ContactList contact) {
                ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(contact.getName(), contact.getNumber()));
                showMessage(R.drawable.bg_5584fc_conor_10, R.drawable.ic_copy_white, R.string.copy_to_clip_board);
            }

            @Override
            public void onSelect(ContactList contact) {
                // Toggles the row's own flag; the flag lives in items and is lost when
                // showDuplicates rebuilds the rows.
                contact.setChecked(!contact.isChecked());
                adapter.notifyDataSetChanged();
                resetRemoveButton();
            }
        });
        binding.btnRemove.setOnClickListener(v -> removeCheckedDuplicates());
        // Tied to the view's lifecycle, so deliveries stop once the view is destroyed; each value
        // delivered rebuilds the list.
        viewModel.numberData.observe(getViewLifecycleOwner(), this::showDuplicates);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, since permissions can change while the page is away; without
        // them the list is emptied instead of read.
        if (PermissionUtils.isPermissionGrandted(requireActivity())) {
            loadContacts();
        } else {
            items.clear();
            adapter.notifyDataSetChanged();
            binding.emptyView.setVisibility(View.VISIBLE);
            resetRemoveButton();
        }
    }

    /**
     * Reads the phone's contacts that have a name and a number off the main thread; they arrive
     * in showDuplicates.
     */
    private void loadContacts() {
        binding.loadingView.setVisibility(View.VISIBLE);
        // The application context keeps the background read from holding on to the activity.
        Context context = requireActivity().getApplicationContext();
        AsyncTask.execute(() -> viewModel.getAllContact(context));
    }

    /**
     * Groups the contacts by number; each group of two or more becomes one row named after its
     * first contact.
     */
    private void showDuplicates(List<DeleteContactList> contacts) {
        binding.loadingView.setVisibility(View.GONE);
        duplicateGroups.clear();
        for (DeleteContactList contact : contacts) {
            String key = normalizeNumber(contact.getNumber());
            // LinkedHashMap keeps keys in first-seen order. Rows therefore follow the order the
            // contacts arrive in, and each group's first entry is the first contact read with that
            // number.
            if (!duplicateGroups.containsKey(key)) {
                duplicateGroups.put(key, new ArrayList<>());
            }
            duplicateGroups.get(key).add(contact);
        }
        // Rebuilding drops every checked flag, so a reload always starts with no row checked.
        items.clear();
        for (List<DeleteContactList> group : duplicateGroups.values()) {
            // Example: A with "+1 555-0100" and B with "15550100" share the key "15550100". They
            // give one row named A, with A's number as written and 1 extra copy. A number held by
            // one contact gives no row.
            if (group.size() > 1) {
                items.add(new ContactList(group.get(0).getName(), group.get(0).getNumber(), group.size() - 1));
            }
        }
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        resetRemoveButton();
    }

    /**
     * Deletes every contact of each checked row but its first, then reloads the list.
     */
    private void removeCheckedDuplicates() {
        boolean removed = false;
        for (ContactList row : items) {
            if (row.isChecked()) {
                // The row's number is its group's first number, so normalising it again yields the
                // group's key.
                List<DeleteContactList> group = duplicateGroups.get(normalizeNumber(row.getNumber()));
                // The sublist starting at 1 skips the first contact, which is the one kept.
                for (DeleteContactList contact : group.subList(1, group.size())) {
                    requireActivity().getContentResolver().delete(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contact.getId())), null, null);
                    removed = true;
                }
            }
        }
        // Only an actual deletion shows the banner and reloads; with no row checked, the tap does
        // nothing.
        if (removed) {
            showMessage(R.drawable.bg_21a531_conor_10, R.drawable.ic_recover_success, R.string.remove_duplicate_success);
            // Reloads because duplicateGroups and items still list the deleted contacts.
            loadContacts();
        }
    }

    /**
     * Blue while a row is checked, grey otherwise.
     */
    private void resetRemoveButton() {
        boolean anyChecked = false;
        for (ContactList row : items) {
            anyChecked |= row.isChecked();
        }
        binding.btnRemove.setBackground(AppCompatResources.getDrawable(requireActivity(), anyChecked ? R.drawable.bg_376efb_conor_12 : R.drawable.bg_c6c6d0_conor_12));
    }

    /**
     * Shows the banner for 1.5 s, as the restore screen does.
     */
    private void showMessage(int background, int icon, int text) {
        binding.message.setBackground(AppCompatResources.getDrawable(requireActivity(), background));
        binding.imageView10.setImageResource(icon);
        binding.tvMessageDetail.setText(getString(text));
        binding.message.setVisibility(View.VISIBLE);
        // A Handler made without a looper posts to the calling thread's looper, here the main
        // thread, so the banner hides on the UI thread after 1500 ms.
        new Handler().postDelayed(() -> binding.message.setVisibility(View.GONE), 1500L);
    }
}
