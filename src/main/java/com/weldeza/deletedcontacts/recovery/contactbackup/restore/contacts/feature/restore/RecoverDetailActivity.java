/*
 * Lists the contacts stored in a JSON backup file, lets the user search and select them, and
 * writes the selected ones into the device contacts provider. getAllContact fills allContacts and
 * displayList; the adapter holds displayList, and search rebuilds it from allContacts. Selection
 * flags live on the shared contact objects, so they survive filtering. After the user confirms a
 * restore, a Timer thread inserts one contact per tick through addAsContactAutomatic while paused
 * is false, and posts progress to the UI thread. The last tick runs stop(), which dismisses the
 * dialog, clears selections and opens the completion screen, showing a preloaded interstitial
 * first when its conditions hold.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.sapp.admob.Admob;
import com.ads.sapp.admob.AppOpenManager;
import com.ads.sapp.ads.CommonAd;
import com.ads.sapp.ads.CommonAdCallback;
import com.ads.sapp.ads.wrapper.ApAdError;
import com.ads.sapp.util.BannerGravity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.CommonAdsApi;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityRecoverDetailBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.ConfirmDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.LoadingDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore.adaptes.RestoreDetailAdapter;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.ContactBackupList;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.CommonAds;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.CommonAdsID;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.IsNetWork;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.PreferencesUtils;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RecoverDetailActivity extends AppCompatActivity {
    /**
     * The adapter holds this same list object; it is only cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged sees every change.
     */
    ArrayList<DeleteContactList> displayList = new ArrayList<>();
    /**
     * Every parsed contact that has both a name and a number; leaving search and each new query
     * rebuild displayList from it.
     */
    ArrayList<DeleteContactList> allContacts = new ArrayList<>();
    RestoreDetailAdapter adapter;
    ActivityRecoverDetailBinding binding;
    /**
     * True while the search bar is shown; text changes filter the list only while it is true.
     */
    boolean searching = false;
    /**
     * Flipped on each tap of the select-all icon and then written to every shown contact.
     */
    boolean allSelected = false;
    LoadingDialog loadingDialog;
    /**
     * Set by onPause and cleared by onResume on the UI thread, and read by the timer thread; ticks
     * that see it true insert nothing and do not advance progress.
     */
    boolean paused = false;
    /**
     * The running restore's timer, cancelled when the activity is destroyed.
     */
    Timer restoreTimer;
    /**
     * Index of the next selected contact to insert; the timer thread advances it and resets it to
     * 0 when it stops.
     */
    int progress = 0;
    /**
     * Read from preferences in loadinter with a default of 1; its string form decides whether an
     * interstitial is loaded and shown, and stop() adds 1 after each finished restore.
     */
    int completeCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemUtil.setLocale(this);
        binding = ActivityRecoverDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // initView must run first: it creates the adapter that viewListener registers its restore
        // listener on, so the reverse order would dereference a null adapter.
        initView();
        viewListener();
    }

    private void initView() {
        Admob.getInstance().setOpenActivityAfterShowInterAds(false);
        // The collapsible banner is requested only when ad IDs exist, and its container is shown
        // only when there is also a network connection.
        if (CommonAdsApi.listIDAdsCollapseBanner.size() > 0) {
            CommonAd.getInstance().loadCollapsibleBannerFloor(this, CommonAdsApi.listIDAdsCollapseBanner, BannerGravity.bottom);
            if (IsNetWork.haveNetworkConnection(this)) {
                binding.bannerEdit.setVisibility(View.VISIBLE);
            } else {
                binding.bannerEdit.setVisibility(View.GONE);
            }
        } else {
            binding.bannerEdit.setVisibility(View.GONE);
        }
        displayList.clear();
        allContacts.clear();
        // Fills displayList before the adapter is built on it, so the first layout already shows
        // the backup's contacts.
        getAllContact();

        binding.rcvRecoverDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RestoreDetailAdapter(this, displayList);
        binding.rcvRecoverDetail.setAdapter(adapter);
        loadinter();
    }

    private void loadinter() {
        // An interstitial is preloaded only if none is cached, the device is online, ad IDs exist
        // and remote_inter_All contains the current count as a string; for example, on the first
        // run the count is 1 and "1" is checked.
        completeCount = PreferencesUtils.getInteger(RecoverDetailActivity.this, "RECOVER_COMPLETE_COUNT", 1);
        if (CommonAdsID.interAll == null && (IsNetWork.haveNetworkConnection(RecoverDetailActivity.this) && CommonAdsApi.listIDAdsIAll.size() != 0)) {
            if (CommonAds.remote_inter_All.contains(String.valueOf(completeCount))) {
                CommonAdsID.interAll = CommonAd.getInstance().getInterstitialAds(RecoverDetailActivity.this, CommonAdsApi.listIDAdsIAll);
            }
        }
    }

    public void getAllContact() {
        // The intent must carry a ContactBackupList under "Recover_detail"; its path names the
        // JSON file to read.
        ContactBackupList backupList = (ContactBackupList) getIntent().getSerializableExtra("Recover_detail");
        // The anonymous TypeToken subclass keeps the generic type List<DeleteContactList>, so Gson
        // builds DeleteContactList objects rather than plain maps.
        Type contactBackupListType = new TypeToken<List<DeleteContactList>>() {
        }.getType();

        File backUpFile = new File(backupList.getPath());
        Uri uri = Uri.fromFile(backUpFile);
        String contactJson = readTextFile(uri);
        List<DeleteContactList> backUpList = new Gson().fromJson(contactJson, contactBackupListType);
        // A missing or unreadable file gives empty text, which parses to null: no contacts.
        if (backUpList == null) {
            backUpList = new ArrayList<>();
        }

        for (DeleteContactList contact : backUpList) {
            // An entry without a name or number is dropped here; search lowercases both fields, so
            // a null in either would throw there.
            if (contact.getName() == null || contact.getNumber() == null) {
                continue;
            }
            allContacts.add(contact);
        }
        displayList.addAll(allContacts);

        if (displayList.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the lines with no separator, which leaves JSON parseable because line breaks only
     * stand between tokens. On an IOException the text read so far, possibly empty, is returned.
     */
    private String readTextFile(Uri uri) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(uri)));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return builder.toString();
    }

    private void viewListener() {
        // Acts only in search mode. searching is set false before the text is cleared, so the
        // watcher ignores that change, and the full list is restored by hand instead.
        binding.btnBack.setOnClickListener(v -> {
            if (searching) {
                binding.btnBack.setVisibility(View.GONE);
                binding.searchView.setVisibility(View.GONE);
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.btnSearch.setVisibility(View.VISIBLE);
                searching = false;
                displayList.clear();
                displayList.addAll(allContacts);
                binding.edtSearch.setText("");
                adapter.notifyDataSetChanged();
                if (displayList.isEmpty()) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.emptyView.setVisibility(View.GONE);
                }
                hideKeyboardFrom(v);
            }
        });
        // Only shows the search bar; the list stays unfiltered until text is typed.
        binding.btnSearch.setOnClickListener(v -> {
            if (!searching) {
                binding.btnBack.setVisibility(View.VISIBLE);
                binding.searchView.setVisibility(View.VISIBLE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.btnSearch.setVisibility(View.GONE);
                searching = true;
            }
        });

        adapter.addOnRestoreListener(new RestoreDetailAdapter.OnRestoreContactClick() {
            @Override
            public void onCopy(DeleteContactList contact) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip label is the contact's name and the copied text is its number.
                ClipData clip = ClipData.newPlainText(contact.getName(), contact.getNumber());
                clipboard.setPrimaryClip(clip);
                showCopyMessage();
            }

            @Override
            public void onSelect(DeleteContactList contact) {
                // Flipping the flag on the shared object keeps the choice when a later search
                // hides or shows this contact again; resetTitle then recounts.
                contact.setSelect(!contact.isSelect());
                adapter.notifyDataSetChanged();
                resetTitle();
            }
        });

        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged is used, and it filters only while search mode is on.
                if (searching) {
                    search(s);
                }
            }
        });

        binding.ivSelectAll.setOnClickListener(v -> {
            allSelected = !allSelected;
            // Only the shown contacts change, so during a search the contacts hidden by the filter
            // keep their own flags.
            for (DeleteContactList contact : displayList) {
                contact.setSelect(allSelected);
            }
            resetTitle();
            adapter.notifyDataSetChanged();
        });

        binding.btnBackupAll.setOnClickListener(v -> {
            List<DeleteContactList> selected = new ArrayList<>();
            // Collects only selected contacts that are currently shown; contacts selected but
            // hidden by a search are not restored. With nothing selected the tap does nothing.
            for (DeleteContactList contact : displayList) {
                if (contact.isSelect()) {
                    selected.add(contact);
                }
            }

            if (!selected.isEmpty()) {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.addOnConfirmListener(() -> {
                    // Turned back on in onResume.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(RecoverDetailActivity.class);
                    // When the activity is finishing, no dialog is created; publishProgress and
                    // stop() check loadingDialog for null because of this case.
                    if (!isFinishing()) {
                        showProgress(selected);
                    }

                    // Restores one contact per tick while the activity is not paused
                    Timer timer = new Timer();
                    // Kept in the field so onDestroy can cancel a restore that is still running.
                    restoreTimer = timer;
                    // The first tick is 250 ms after confirm, then every 500 ms. progress counts
                    // up to selected.size() and the timer stops at size + 1, so 3 selected
                    // contacts take at least 4 advancing ticks (about 2 s; the last one only shows
                    // the full progress and inserts nothing) plus a final tick that runs stop().
                    // Ticks during a pause publish progress without advancing.
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the timer thread, so UI work goes through runOnUiThread.
                            // progress is reset to 0 so a later restore starts from the first
                            // selected contact.
                            if (progress == selected.size() + 1) {
                                timer.cancel();
                                progress = 0;
                                runOnUiThread(stop());
                            } else {
                                runOnUiThread(publishProgress());
                                if (!paused) {
                                    // The extra tick at progress == size only advances the count;
                                    // this guard keeps it from reading past the end of selected.
                                    if (progress < selected.size()) {
                                        addAsContactAutomatic(selected.get(progress));
                                    }
                                    progress++;
                                }
                            }
                        }
                    }, 250L, 500L);
                });
                confirmDialog.show();
            }
        });
    }

    private void showProgress(List<DeleteContactList> contacts) {
        loadingDialog = new LoadingDialog(this, contacts.size());
        loadingDialog.show();
    }

    /**
     * Shows the progress as it is when posted: the tick after the last insert shows the full
     * count, although the timer counts on before the UI thread runs this.
     */
    private Runnable publishProgress() {
        int shownProgress = progress;
        return () -> {
            // Null when the activity was finishing at confirm time, since showProgress was skipped
            // then.
            if (loadingDialog != null) {
                loadingDialog.setProgress(shownProgress);
            }
        };
    }

    /**
     * The line before the lambda runs at once on the timer thread when stop() is called; only the
     * returned Runnable runs on the UI thread.
     */
    private Runnable stop() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(RecoverCompleteActivity.class);
        return () -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                // Dismissal waits a further 500 ms after the last progress update. It then clears
                // every shown contact's selection, shows the success banner and resets the button
                // label.
                new Handler().postDelayed(() -> {
                    loadingDialog.dismiss();
                    for (DeleteContactList contact : displayList) {
                        contact.setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                    showMessage();
                    resetTitle();
                }, 500L);
            }

            // Every branch ends by starting RecoverCompleteActivity. The interstitial is shown
            // first only when the device is online, ad IDs exist, remote_inter_All contains the
            // current count and the cached ad is ready.
            if (IsNetWork.haveNetworkConnection(RecoverDetailActivity.this) && CommonAdsApi.listIDAdsIAll.size() != 0) {
                if (CommonAds.remote_inter_All.contains(String.valueOf(completeCount))) {
                    if (CommonAdsID.interAll != null && CommonAdsID.interAll.isReady()) {
                        CommonAd.getInstance().forceShowInterstitial(RecoverDetailActivity.this, CommonAdsID.interAll, new CommonAdCallback() {

                            @Override
                            public void onAdFailedToShow(@Nullable ApAdError adError) {
                                super.onAdFailedToShow(adError);
                                Intent intent = new Intent(RecoverDetailActivity.this, RecoverCompleteActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onNextAction() {
                                super.onNextAction();
                                // The cached ad is cleared only after it was shown, so loadinter
                                // can load a new one; when showing fails, the cached ad is kept.
                                CommonAdsID.interAll = null;
                                Intent intent = new Intent(RecoverDetailActivity.this, RecoverCompleteActivity.class);
                                startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(RecoverDetailActivity.this, RecoverCompleteActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(RecoverDetailActivity.this, RecoverCompleteActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(RecoverDetailActivity.this, RecoverCompleteActivity.class);
                startActivity(intent);
            }
            // The count is saved right after the screen or ad is started, not after it closes, and
            // the field is updated too; for example, a first restore moves it from 1 to 2.
            PreferencesUtils.putInteger(RecoverDetailActivity.this, "RECOVER_COMPLETE_COUNT", (completeCount += 1));
        };
    }

    private void search(Editable editable) {
        displayList.clear();
        // The query is lowercased, trimmed and stripped of spaces; numbers also lose "-" and "+",
        // and names lose spaces. For example, "555 01" becomes "55501", which matches
        // "+1-555-0100" after it becomes "15550100". An empty query matches every contact.
        String find = editable.toString().toLowerCase(Locale.ROOT).trim().replace(" ", "");
        for (DeleteContactList contact : allContacts) {

            String number = contact.getNumber().toLowerCase(Locale.ROOT).trim()
                    .replaceAll("-", "").replace("+", "")
                    .replace(" ", "");
            String name = contact.getName().toLowerCase(Locale.ROOT).trim().replaceAll(" ", "");
            if (number.contains(find) || name.contains(find)) {
                displayList.add(contact);
            }
        }

        adapter.notifyDataSetChanged();

        if (displayList.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
        // The selected count can change as the filter changes, so the button label is recomputed.
        resetTitle();
    }

    public void hideKeyboardFrom(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the window token of the given view to close the soft keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void resetTitle() {
        List<DeleteContactList> selected = new ArrayList<>();
        // Counts only shown contacts, matching what the restore button collects.
        for (DeleteContactList contact : displayList) {
            if (contact.isSelect()) {
                selected.add(contact);
            }
        }
        // Three labels: none selected, exactly one, or a count; for example, 4 selected fills
        // recover_s_contact with 4.
        if (selected.isEmpty()) {
            binding.btnBackupAll.setText(getString(R.string.recover_contact));
        } else if (selected.size() == 1) {
            binding.btnBackupAll.setText(getString(R.string.recover_1_contact));
        } else {
            binding.btnBackupAll.setText(getString(R.string.recover_s_contact, selected.size()));
        }

        if (displayList.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }

        // One background marks that nothing is selected and the other that some contact is.
        if (selected.isEmpty()) {
            binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_c6c6d0_conor_12));
        } else {
            binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_376efb_conor_12));
        }
    }

    private void showMessage() {
        binding.message.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_21a531_conor_10));
        binding.imageView10.setImageResource(R.drawable.ic_recover_success);
        binding.tvMessageDetail.setText(getString(R.string.recover_success_message));
        binding.message.setVisibility(View.VISIBLE);
        // The shared message view hides itself 1.5 s after each call.
        new Handler().postDelayed(() -> binding.message.setVisibility(View.GONE), 1500L);
    }

    private void showCopyMessage() {
        binding.message.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_5584fc_conor_10));
        binding.imageView10.setImageResource(R.drawable.ic_copy_white);
        binding.tvMessageDetail.setText(getString(R.string.copy_to_clip_board));
        binding.message.setVisibility(View.VISIBLE);
        // Uses the same view and timing as showMessage, with the copy icon and text.
        new Handler().postDelayed(() -> binding.message.setVisibility(View.GONE), 1500L);
    }

    /**
     * Called on the timer thread for one contact at a time. All four inserts go in one batch, and
     * on RemoteException or OperationApplicationException the failure is only logged, so the timer
     * goes on with the next contact.
     */
    public void addAsContactAutomatic(DeleteContactList contact) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Null account type and name create a raw contact that belongs to no account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.getNumber())
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        // Adds a work email row whose address is the empty string.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.Email.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Email.DATA, "")
                .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                .build());
        try {
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the timer from inserting while the activity is in the background; its ticks still
        // post progress.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppOpenManager.getInstance().enableAppResumeWithActivity(RecoverDetailActivity.class);
        // Lets a restore paused by onPause go on from the same index.
        paused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A restore left unfinished stops here, so its timer thread does not tick on forever.
        if (restoreTimer != null) {
            restoreTimer.cancel();
        }
    }
}
