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
     * Posts the .txt files found in Downloads/ContactBackup. It posts null, not an empty list,
     * when that folder is not a directory. postValue lets this run off the main thread.
     */
    public void getAllRestoreFile() {
        ArrayList<ContactBackupList> items = new ArrayList<>();
        File list = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "/ContactBackup");
        if (list.isDirectory()) {
            File[] array = list.listFiles();
            if (array != null && array.length > 0) {
                for (File i : array) {
                    if (i.exists()) {
                        // The name only has to contain ".txt", so "a.txt.bak" also matches.
                        if (i.getName().contains(".txt")) {
                            items.add(new ContactBackupList(i.getPath(), i.getName(), 77));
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
