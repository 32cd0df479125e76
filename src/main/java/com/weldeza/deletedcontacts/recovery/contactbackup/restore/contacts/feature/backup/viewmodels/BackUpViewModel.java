/*
 * Builds the list of device contacts that have both a display name and a phone number, and
 * publishes it through a LiveData for observers. getAllContact walks every row of the contacts
 * provider and queries the phone table for each contact flagged as having a number. It posts the
 * finished list once, so observers see either nothing or the whole result.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.viewmodels;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;

import java.util.ArrayList;
import java.util.List;

public class BackUpViewModel extends ViewModel {
    public MutableLiveData<List<DeleteContactList>> numberData;

    public BackUpViewModel() {
        numberData = new MutableLiveData<>();
    }

    public void getAllContact(Context context) {
        List<DeleteContactList> deleteListContacts = new ArrayList<>();
        Cursor cr = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        if (cr.getCount() > 0) {
            while (cr.moveToNext()) {
                DeleteContactList deleteContactList = new DeleteContactList();
                String contactId;
                String name;
                // Stays null for contacts without the phone flag, which drops them at the filter
                // below.
                String phoneNo = null;
                contactId = cr.getString(cr.getColumnIndex(ContactsContract.Contacts._ID));
                name = cr.getString(cr.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String hasPhoneNumber = cr.getString(cr.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                if (hasPhoneNumber.equalsIgnoreCase("1")) {
                    // Only the first phone row is read, so a contact with several numbers keeps
                    // just one.
                    Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                    phones.moveToFirst();
                    phoneNo = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phones.close();
                }
                deleteContactList.setId(contactId);
                deleteContactList.setName(name);
                deleteContactList.setNumber(phoneNo);
                if (deleteContactList.getName() != null && deleteContactList.getNumber() != null) {
                    deleteListContacts.add(deleteContactList);
                }
            }
        }
        cr.close();
        // postValue hands the list to the main thread, so this method can run on a background
        // thread. An empty list is still posted when no contact qualifies.
        numberData.postValue(deleteListContacts);
    }
}
