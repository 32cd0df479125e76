/*
 * Reads the device's contacts, lists them with a name and number search, and writes them as a JSON
 * backup file into the ContactBackup folder under Downloads. Loading runs in GetAllContact:
 * getAllContact queries off the main thread, then onPostExecute replaces both items and
 * allContacts. items is the list the adapter shows; allContacts is the full set the search filters
 * from. Saving runs in SaveAllContact, which serializes items. onResume resets the search UI and
 * starts a load when the permission is granted, and onRequestPermissionsResult starts one after
 * the user grants it.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityContactBackupBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.adapters.BackUpAdapter;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.viewmodels.BackUpViewModel;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PermissionUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ContactBackupFragment extends Fragment {
    ActivityContactBackupBinding binding;
    /**
     * elapsedRealtime in milliseconds of the last accepted backup click, compared against
     * MIN_CLICK_INTERVAL to drop double taps.
     */
    public long lastClickTime = 0;
    /**
     * The adapter holds this list by reference, so it is changed in place with clear and addAll
     * and never reassigned. It holds either the full set or the current search matches.
     */
    private List<DeleteContactList> items = new ArrayList<>();
    BackUpAdapter adapter;
    /**
     * True while the search bar is shown. afterTextChanged filters only in this mode, so clearing
     * the text on back or resume does not run a search.
     */
    boolean searchMode = false;
    /**
     * Checked before GetAllContact is started; dataObservable sets it to false.
     */
    boolean loading = false;
    /**
     * The full set from the last load. searchNumber filters from it, and the back button copies it
     * back into items.
     */
    private List<DeleteContactList> allContacts = new ArrayList<>();
    BackUpViewModel viewModel;
    /**
     * Formats the current time for the backup file name in saveAllContact, using the default
     * locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyy_hhmmss");

    /**
     * Requests a media scan of one path with no MIME type hint; the listener only logs the path
     * once scanning finishes.
     */
    private void scanFile(String path) {

        MediaScannerConnection.scanFile(requireActivity(),
                new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("TAG", "Finished scanning " + path);
                    }
                });

    }

    /**
     * Rebuilds items from allContacts, keeping each contact whose number or name contains
     * keySearch. The number is lowercased, trimmed and stripped of dashes, plus signs and spaces;
     * the name is stripped of spaces. For example, "+1 555-0100" becomes "15550100", so typing
     * "5550" matches it. An empty query keeps every contact that has both fields. Any exception is
     * swallowed and the adapter is then not notified.
     */
    private void searchNumber(String keySearch) {
        try {
            items.clear();
            for (DeleteContactList contact : allContacts) {
                if (contact.getName() != null && contact.getNumber() != null) {
                    String contactCheck = contact.getNumber().toLowerCase(Locale.ROOT).trim().replaceAll("-", "").replace("+", "").replace(" ", "");
                    String namefix = contact.getName().toLowerCase(Locale.ROOT).trim().replaceAll(" ", "");
                    if (contactCheck.contains(keySearch) || namefix.contains(keySearch)) {
                        items.add(contact);
                    }
                }
            }
            // The gray background marks the backup button as having nothing to save; the blue one
            // marks a non-empty list.
            if (items.isEmpty()) {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_c6c6d0_conor_12));

            } else {
                binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_376efb_conor_12));
                binding.emptyView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception ignored) {

        }
    }

    private void viewListener() {
        binding.btnBackupAll.setOnClickListener(v -> {
            // Nothing is saved when the list is empty. A tap within MIN_CLICK_INTERVAL of the last
            // accepted one is ignored, so taps at 5000 and 5600 ms start one save.
            if (!items.isEmpty()) {
                long currentClickTime = SystemClock.elapsedRealtime();
                if ((currentClickTime - lastClickTime) > MIN_CLICK_INTERVAL) {
                    lastClickTime = currentClickTime;
                    new SaveAllContact().execute();
                }
            }
        });
        // Leaving search mode restores the full list. searchMode is cleared before the text is
        // emptied, so the TextWatcher does not filter again.
        binding.btnBack.setOnClickListener(v -> {
            binding.btnBack.setVisibility(View.GONE);
            binding.btnBackupAll.setVisibility(View.VISIBLE);
            binding.searchView.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.btnSearch.setVisibility(View.VISIBLE);
            searchMode = false;
            items.clear();
            items.addAll(allContacts);
            binding.edtSearch.setText("");
            hideKeyboardFrom(v);
            if (items.isEmpty()) {
                binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_c6c6d0_conor_12));
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_376efb_conor_12));
                binding.emptyView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        });
        // Entering search mode hides the backup button while the search bar is shown.
        binding.btnSearch.setOnClickListener(v -> {
            if (!searchMode) {
                binding.btnBack.setVisibility(View.VISIBLE);
                binding.searchView.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.btnSearch.setVisibility(View.GONE);
                searchMode = true;
                binding.btnBackupAll.setVisibility(View.GONE);
            }
        });
        binding.ivClearText.setOnClickListener(v -> binding.edtSearch.setText(""));
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (searchMode) {
                    if (s.toString().isEmpty()) {
                        binding.ivClearText.setVisibility(View.GONE);
                    } else {
                        binding.ivClearText.setVisibility(View.VISIBLE);
                    }
                    // The query is lowercased and stripped of spaces, the same way searchNumber
                    // normalizes names; dashes and plus signs are kept.
                    String keySearch = s.toString().toLowerCase(Locale.ROOT).trim().replaceAll(" ", "");
                    searchNumber(keySearch);
                }
            }
        });
        // setOnScrollChangeListener needs API level 23; the listener here does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.rcvAllContact.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            });
        }
    }

    /**
     * Observes the view model's numberData for the lifetime of the view. Each emission is appended
     * to both lists without clearing them first, then the empty view and button background are
     * updated.
     */
    public void dataObservable() {
        viewModel.numberData.observe(getViewLifecycleOwner(), contacts -> {
            binding.loadingView.setVisibility(View.GONE);
            items.addAll(contacts);
            allContacts.addAll(contacts);
            loading = false;
            if (contacts.isEmpty()) {
                binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_c6c6d0_conor_12));
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_376efb_conor_12));
                binding.emptyView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Runs in GetAllContact.doInBackground. The contacts are gathered in a list of this thread's
     * own, which onPostExecute puts in place of both lists on the main thread, so repeated loads
     * from onResume do not duplicate entries. An exception stops the loop and keeps what was added
     * so far.
     */
    @SuppressLint("Range")
    public List<DeleteContactList> getAllContact() {
        List<DeleteContactList> loaded = new ArrayList<>();
        try {
            // All columns of every contact are requested; a null cursor or a failed query ends in
            // the catch below.
            Cursor contacts = requireActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (contacts.getCount() > 0) {
                while (contacts.moveToNext()) {
                    DeleteContactList contact = new DeleteContactList();
                    String id = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    String hasPhone = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                    String contactNumber = null;
                    // HAS_PHONE_NUMBER is read as text and compared with "1". Contacts without a
                    // phone keep a null number and are dropped below.
                    if (hasPhone.equalsIgnoreCase("1")) {
                        // Only the first phone row of the contact is read, so a contact with
                        // several numbers is kept with one of them.
                        Cursor phoneNumberCursor = requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
                        phoneNumberCursor.moveToFirst();
                        contactNumber = phoneNumberCursor.getString(phoneNumberCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phoneNumberCursor.close();
                    }
                    contact.setId(id);
                    contact.setName(name);
                    contact.setNumber(contactNumber);
                    // Only contacts with both a display name and a number are kept, which
                    // searchNumber relies on when it reads both fields.
                    if (contact.getName() != null && contact.getNumber() != null) {
                        loaded.add(contact);
                    }
                }
            }
            contacts.close();

        } catch (Exception e) {
            // Views are only touched on the main thread.
            binding.getRoot().post(() -> {
                binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_c6c6d0_conor_12));
                binding.emptyView.setVisibility(View.VISIBLE);
            });
        }
        return loaded;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = requireActivity().getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(requireActivity());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the soft keyboard for the window the given view belongs to; the back button passes
     * itself.
     */
    public void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only inflates the layout and gets the view model here; the adapter, listeners and observer
     * are set in onViewCreated. The view model is scoped to this fragment, so it outlives
     * recreation of the view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SystemUtil.setLocale(requireActivity());
        binding = ActivityContactBackupBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(BackUpViewModel.class);
        return binding.getRoot();
    }

    /**
     * Handles only the PermissionUtils.REQUEST_CODE request, and the first result decides. An
     * empty permissions array, as Android gives for a cancelled request, counts as a denial and
     * shows a toast instead of loading.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_CODE) {
            if (permissions.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!loading) {
                    new GetAllContact().execute();
                }
            } else {
                Toast.makeText(requireActivity(), getString(R.string.require_permission_message), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Each resume resets the search UI and reloads the contacts. Its onPostExecute replaces the
     * lists, so repeated resumes do not pile up entries. Without the permission the list is shown
     * as empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        searchMode = false;
        binding.btnBack.setVisibility(View.GONE);
        binding.btnBackupAll.setVisibility(View.VISIBLE);
        binding.searchView.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.btnSearch.setVisibility(View.VISIBLE);
        searchMode = false;
        // searchMode is already false here, so clearing the text does not start a search.
        binding.edtSearch.setText("");
        if (PermissionUtils.isPermissionGrandted(requireActivity()) && !loading) {
            new GetAllContact().execute();
        } else {
            binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_c6c6d0_conor_12));
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The adapter wraps items directly, so changes to items show once notifyDataSetChanged is
     * called. dataObservable uses getViewLifecycleOwner, which exists only after onCreateView has
     * returned a view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SystemUtil.setLocale(requireActivity());
        binding.rcvAllContact.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new BackUpAdapter(requireActivity(), items);
        binding.rcvAllContact.setAdapter(adapter);
        viewListener();
        // Glide loads the loading animation into the loading view and caches it on disk.
        Glide.with(ContactBackupFragment.this).load(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivLoading);
        dataObservable();

    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns every byte read. The stream is
     * left open, so closing it is up to the caller.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        // this dynamically extends to take the bytes you read
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        // this is storage overwritten on each iteration with bytes
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        // we need to know how may bytes were read to write them to the byteBuffer
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        // and then we can return your byte array.
        return byteBuffer.toByteArray();
    }


    /**
     * Serializes the current items with Gson into Contacts_<timestamp>.txt. The ".txt" suffix is
     * what MainViewModel filters on. Returns whether the file was written.
     */
    public boolean saveAllContact() {
        // The name changes once per second, so two saves within the same second write the same
        // file, and FileWriter overwrites it.
        String fileName = "Contacts_" + dateFormat.format(new Date(System.currentTimeMillis())) + ".txt";
        StringBuilder outputString = new StringBuilder();
        try {
            // Gson writes items as a JSON array with one object per contact, whatever the file
            // suffix.
            outputString.append(new Gson().toJson(items));
            // FileWriter does not create the ContactBackup folder, so it is made when missing.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/ContactBackup", fileName);
            file.getParentFile().mkdirs();
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(outputString.toString());
            fileWriter.flush();
            fileWriter.close();
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the success message for 1500 ms. The no-argument Handler uses the calling thread's
     * looper, so this must run on the main thread, as it does from onPostExecute.
     */
    public void showMessage() {
        binding.message.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> binding.message.setVisibility(View.GONE), 1500);
    }

    /**
     * Shortest gap, in milliseconds, between two accepted backup clicks.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * onPreExecute and onPostExecute run on the main thread and bracket the background save with
     * the loading view. The success message shows only when the file was written.
     */
    private class SaveAllContact extends AsyncTask<Object, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Object... params) {
            return saveAllContact();
        }

        /**
         * Forwards to publishProgress, whose values reach onProgressUpdate, which does nothing.
         */
        public void doProgress(int value) {
            publishProgress(value);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            binding.loadingView.setVisibility(View.GONE);
            if (saved) {
                showMessage();
            } else {
                Toast.makeText(binding.getRoot().getContext(), R.string.backup_failed, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            binding.loadingView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads contacts off the main thread and swaps them into both lists on the main thread, with
     * the loading view covering the list in between.
     */
    private class GetAllContact extends AsyncTask<Object, Integer, List<DeleteContactList>> {

        @Override
        protected List<DeleteContactList> doInBackground(Object... params) {
            return getAllContact();
        }

        /**
         * Forwards to publishProgress; onProgressUpdate ignores the values.
         */
        public void doProgress(int value) {
            publishProgress(value);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void onPostExecute(List<DeleteContactList> loaded) {
            super.onPostExecute(loaded);
            items.clear();
            items.addAll(loaded);
            allContacts.clear();
            allContacts.addAll(loaded);
            try {
                binding.loadingView.setVisibility(View.GONE);
                if (items.isEmpty()) {
                    binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_c6c6d0_conor_12));
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(requireActivity(), R.drawable.bg_376efb_conor_12));
                    binding.emptyView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            } catch (Exception ignored) {

            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the loading view is visible for
            // the whole query.
            binding.loadingView.setVisibility(View.VISIBLE);
        }

    }

}
