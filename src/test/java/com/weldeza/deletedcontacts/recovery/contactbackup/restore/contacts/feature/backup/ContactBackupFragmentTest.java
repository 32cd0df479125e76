/*
 * Robolectric tests for the contact backup page, which is page 0 of MainActivity's pager. Setup
 * adds three contacts, one without a number, and waits until the list shows the two that have
 * numbers. Backups complete after the tap, so the tests poll with TestSupport.waitUntil for the
 * file, the success message or the hidden loading view.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.TestSupport;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.DeleteContactList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactBackupFragmentTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void openBackupPage() throws Exception {
        TestSupport.registerProviders();
        TestSupport.grantAllPermissions();
        TestSupport.backupFolder().mkdirs();
        TestSupport.addContact("Ann Lee", "+1 555-0100");
        TestSupport.addContact("Bob", "555 0199");
        TestSupport.addContact("No Number", null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.rcv_all_contact);
        // The contact without a number never appears, so two rows is the loaded state.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    private List<String> shownNames() {
        // Measuring and laying out the list makes it bind a child view for each row it places,
        // here both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_contact_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void backupAllWritesTheContactsWithNameAndNumberAsJson() throws Exception {
        assertEquals(List.of("Ann Lee", "Bob"), shownNames());
        // Two seconds of main-looper time pass before each backup tap in these tests, so delayed
        // work the page scheduled runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        activity.findViewById(R.id.btn_Backup_all).performClick();
        File[] files = new File[1];
        // A one-slot array lets the polling lambda hand the file back. An empty file is treated as
        // still being written.
        TestSupport.waitUntil(() -> (files[0] = newestBackup()) != null && files[0].length() > 0);

        // The name is Contacts_ followed by eight digits, an underscore, six digits and .txt.
        assertTrue(files[0].getName().matches("Contacts_\\d{8}_\\d{6}\\.txt"));
        // The file holds a JSON array of DeleteContactList entries in the list's order, without
        // the contact that has no number.
        DeleteContactList[] saved = new Gson().fromJson(new FileReader(files[0]), DeleteContactList[].class);
        assertEquals(2, saved.length);
        assertEquals("Ann Lee", saved[0].getName());
        assertEquals("+1 555-0100", saved[0].getNumber());
        assertEquals("Bob", saved[1].getName());
    }

    private static File newestBackup() {
        File[] files = TestSupport.backupFolder().listFiles();
        // Returns null when listFiles returns null, as for a missing folder, or when the folder is
        // empty; otherwise the first entry listed.
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void searchMatchesNumbersWithoutSeparatorsAndNamesWithoutSpacesAndBackShowsAll() {
        activity.findViewById(R.id.btn_search).performClick();
        EditText search = activity.findViewById(R.id.edt_search);

        // 5550100 matches +1 555-0100 once separators are dropped, annl matches Ann Lee with the
        // space dropped and case ignored, and 0199 matches Bob.
        search.setText("5550100");
        assertEquals(List.of("Ann Lee"), shownNames());
        search.setText("annl");
        assertEquals(List.of("Ann Lee"), shownNames());
        search.setText("0199");
        assertEquals(List.of("Bob"), shownNames());

        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(List.of("Ann Lee", "Bob"), shownNames());
    }

    @Test
    public void aMissingFolderIsMadeAndAFailedWriteShowsNoSuccess() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Removing the still-empty folder checks that the backup makes it again: the message shows
        // and exactly one file is saved.
        TestSupport.backupFolder().delete();
        activity.findViewById(R.id.btn_Backup_all).performClick();
        TestSupport.waitUntil(() -> activity.findViewById(R.id.message).getVisibility() == View.VISIBLE);
        File[] saved = TestSupport.backupFolder().listFiles();
        assertEquals(1, saved.length);

        // A plain file where the folder should be: nothing can be written there.
        saved[0].delete();
        TestSupport.backupFolder().delete();
        TestSupport.backupFolder().createNewFile();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(R.id.btn_Backup_all).performClick();
        // The loading view hiding marks the end of the failed attempt. The success message must
        // then stay hidden and a backup_failed toast must show.
        TestSupport.waitUntil(() -> activity.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.message).getVisibility());
        assertEquals(activity.getString(R.string.backup_failed), ShadowToast.getTextOfLatestToast());
    }
}
