/*
 * Lists the contacts stored in one backup file and lets the user delete that file. onCreate sets
 * the locale and inflates the binding. initView then reads the file path from the intent, parses
 * the file's JSON into contacts and hands that list to the adapter, and viewListener wires the
 * buttons. The path set in initView is read again later by the delete button.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackupDetail;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ads.sapp.ads.CommonAd;
import com.ads.sapp.util.BannerGravity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds.CommonAdsApi;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.databinding.ActivityManageBackupDetailBinding;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackupDetail.adapters.ManageDetailAdapter;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.IsNetWork;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.utils.SystemUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ManageBackupDetailActivity extends AppCompatActivity {
    ActivityManageBackupDetailBinding binding;
    /**
     * Displayed list; the adapter holds this same instance.
     */
    ArrayList<DeleteContactList> contacts = new ArrayList<>();
    ManageDetailAdapter adapter;
    /**
     * Entries from the file that have both a name and a number; they are copied into contacts.
     */
    ArrayList<DeleteContactList> validContacts = new ArrayList<>();
    /**
     * Path of the backup file, taken from the "manage_detail" intent extra in initView.
     */
    String path = "";


    /**
     * Removes the MediaStore row whose DATA column equals the file's absolute path. If the file is
     * still on disk, it repeats that delete and then removes the file directly. When the
     * MediaStore delete throws, the file is still removed directly.
     */
    private void deleteFilePath(File file) {
        try {
            String absolutePath = file.getAbsolutePath();
            ContentResolver contentResolver = getContentResolver();
            Uri filesUri = MediaStore.Files.getContentUri("external");
            String selection = MediaStore.Files.FileColumns.DATA + "=?";
            String[] selectionArgs = new String[] { absolutePath };
            contentResolver.delete(filesUri, selection, selectionArgs);
            if (file.exists()) {
                contentResolver.delete(filesUri, selection, selectionArgs);
                file.delete();
            }
        } catch (Exception e) {
            file.delete();
        }
    }

    private void initView() {
        // The collapsible banner loads only when ad IDs are present, and its container stays
        // visible only while a network connection exists.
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
        contacts.clear();
        validContacts.clear();
        // path must be set before getAllContact, which reads the file at that path.
        path = getIntent().getStringExtra("manage_detail");
        getAllContact();
        binding.rcvManageDetail.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives a list that is already filled, so no change notification is needed
        // here.
        adapter = new ManageDetailAdapter(this, contacts);
        binding.rcvManageDetail.setAdapter(adapter);

    }
    /**
     * Reads the whole content at the URI into one string, appending lines without separators, so
     * "[\n{...}\n]" becomes "[{...}]", which Gson still parses. On an IOException, including a
     * file that cannot be opened, whatever was read so far is returned, possibly nothing.
     */
    private String readTextFile(Uri uri) {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader
                    (new InputStreamReader(getContentResolver().openInputStream(uri)));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    // Closing the reader also closes the stream opened through the content
                    // resolver.
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    private void viewListener() {
        binding.btnBack.setOnClickListener(view -> this.finish());
        // This button deletes the backup file at path, then closes the screen.
        binding.btnBackupAll.setOnClickListener(v -> {
            File file = new File(path);
            deleteFilePath(file);
            finish();
        });
    }

    /**
     * Parses the file as a JSON array of DeleteContactList and keeps entries whose name and number
     * are both non-null. It appends those to contacts and styles the button by whether any remain.
     * For an array of three entries where one lacks a number, contacts ends with two items and the
     * button gets the non-empty background.
     */
    public void getAllContact() {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<DeleteContactList> type, so Gson
        // builds elements of that class rather than maps.
        Type type = new TypeToken<List<DeleteContactList>>() {
        }.getType();
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        String json = readTextFile(uri);
        List<DeleteContactList> contactLists = gson.fromJson(json, type);
        // Gson yields null for an empty or unreadable file
        if (contactLists != null) {
            for(DeleteContactList contact : contactLists){
                if(contact.getName()!= null && contact.getNumber() != null){
                    validContacts.add(contact);
                }
            }
        }
        this.contacts.addAll(validContacts);
        if (this.contacts.isEmpty()) {
            binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_c6c6d0_conor_12));
        } else {
            binding.btnBackupAll.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_de3730_conor_12));
        }
    }

    /**
     * Order matters: the binding must exist before initView and viewListener use it, and initView
     * sets path, which the delete button reads.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemUtil.setLocale(this);
        binding = ActivityManageBackupDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initView();
        viewListener();
    }
}
