/*
 * Stands in for the device and the user in the tests. registerProviders must run before the app
 * queries contacts or media, and grantAllPermissions grants the same set the app checks.
 * addContact and contacts write and read through the contacts provider, and writeBackup places
 * files in the backup folder. waitUntil advances the main looper, pausing for background threads,
 * until a condition holds.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import com.android.providers.contacts.ContactsStandInProvider;
import com.android.providers.media.MediaStandInProvider;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the host and the user provide in the tests: the contacts provider, permissions, contacts,
 * backup files, and time passing on the main looper.
 */
public final class TestSupport {

    /**
     * Only static helpers, so no instances are made.
     */
    private TestSupport() {
    }

    /**
     * The contacts and media providers, as a phone provides them.
     */
    public static void registerProviders() {
        // Resolver calls to each authority then reach these providers instead of finding no
        // provider.
        Robolectric.setupContentProvider(ContactsStandInProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(MediaStandInProvider.class, MediaStore.AUTHORITY);
    }

    public static void grantAllPermissions() {
        // MainActivity.permissions is the set PermissionUtils checks, so afterwards
        // isPermissionGrandted returns true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
    }

    public static void addContact(String name, String number) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Operation 0 inserts the raw contact; the data rows below take its new id through the
        // back reference to result 0.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, name)
                .build());
        // A null number leaves the contact without a phone row.
        if (number != null) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, number)
                    .build());
        }
        // Throws if the provider rejects an operation in the batch.
        RuntimeEnvironment.getApplication().getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    /**
     * The phone's contacts as "name number", the number empty when it has none.
     */
    public static List<String> contacts() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        List<String> contacts = new ArrayList<>();
        try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                // Reads only the contact's first phone row. Example: Ann with +1 555 gives "Ann +1
                // 555"; Ann with no number gives "Ann " with a trailing space.
                try (Cursor phones = resolver.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?", new String[]{id}, null)) {
                    contacts.add(name + " " + (phones.moveToFirst() ? phones.getString(phones.getColumnIndexOrThrow(Phone.NUMBER)) : ""));
                }
            }
        }
        return contacts;
    }

    public static File backupFolder() {
        // Downloads/ContactBackup on shared external storage.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ContactBackup");
    }

    public static File writeBackup(String fileName, String json) throws IOException {
        File file = new File(backupFolder(), fileName);
        // Creates the folder when it is missing, so the first backup needs no setup.
        file.getParentFile().mkdirs();
        // FileWriter uses the platform's default charset.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(json);
        }
        return file;
    }

    /**
     * Lets the app's time pass, 50 ms of it per step, with a real pause for its background
     * threads, until the condition holds; fails after 50 s of the app's time.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 1000 steps of 50 ms give the 50 s. Each step's real 10 ms pause lets background threads
        // progress, so a full wait takes at least 10 s of real time.
        for (int step = 0; step < 1000; step++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // fail throws AssertionError, which ends the test.
        fail("The app did not get there in time");
    }
}
