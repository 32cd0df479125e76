/*
 * Builds the list of backup files to show: getAllRestoreFile scans the ContactBackup folder under
 * the public Downloads directory and publishes the result through restoreItems for observers to
 * read.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.viewmodels;

import android.os.Environment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.ContactBackupList;

import java.io.File;
import java.util.ArrayList;

public class MainViewModel extends ViewModel {

    public MutableLiveData<ArrayList<ContactBackupList>> restoreItems = new MutableLiveData<>();


    /**
     * Posts null when the folder is absent. Posts an empty list when the folder exists but holds
     * no matching file, so observers can tell the two cases apart. postValue lets this run off the
     * main thread. Names are matched on ".txt" anywhere, so "a.txt.bak" is listed too.
     */
    public void getAllRestoreFile() {
        ArrayList<ContactBackupList> items = new ArrayList<>();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "/ContactBackup");
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.exists()) {
                        if (file.getName().contains(".txt")) {
                            items.add(new ContactBackupList(file.getPath(), file.getName(), 77));
                        }
                    }
                }
            }
            restoreItems.postValue(items);
        } else {
            restoreItems.postValue(null);
        }
    }

}
