/*
 * Tests the restore flow. Backups are text files holding a JSON array of contacts in the backup
 * folder, and they are listed on the second page of the main pager. Opening one starts
 * RecoverDetailActivity, which lists its contacts, lets the user select, search and copy them, and
 * writes the chosen ones to the contacts provider. Each test first registers the test providers
 * and grants every permission, then builds activities with Robolectric and drives them with
 * clicks. Rows are read after a forced layout pass, and work that ends after a click returns is
 * awaited through TestSupport.waitUntil before any assertion.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.TestSupport;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.viewmodels.MainViewModel;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.ContactBackupList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactRestoreTest {
    /**
     * Four contacts, the fourth without a number. The detail list shows three, so a contact with
     * no number is expected to be left out. The numbers mix a plus, spaces and dashes so the
     * search's matching is exercised.
     */
    private static final String BACKUP = "[{\"id\":\"1\",\"name\":\"Ann Lee\",\"number\":\"+1 555-0100\",\"select\":false},"
            + "{\"id\":\"2\",\"name\":\"Bob\",\"number\":\"555 0199\",\"select\":false},"
            + "{\"id\":\"3\",\"name\":\"Cleo\",\"number\":\"555-0123\",\"select\":false},"
            + "{\"id\":\"4\",\"name\":\"No Number\",\"select\":false}]";

    /**
     * Runs before every test, so each one starts with the contacts provider registered and all
     * permissions granted.
     */
    @Before
    public void setUp() {
        TestSupport.registerProviders();
        TestSupport.grantAllPermissions();
    }

    /**
     * A 1000 by 3000 pass is tall enough to give every row of these short lists a view holder.
     */
    private static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    private static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Page 1 of vpHome is the restore page. Idling the looper lets the pager create that fragment
     * and lets the fragment fill its list.
     */
    private static MainActivity openRestorePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpHome.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Starts the detail screen the way the backup list does, with a ContactBackupList extra under
     * "Recover_detail" that carries the file's path and name. The controller is returned so a test
     * can move the activity through its lifecycle. No test checks the third constructor argument.
     */
    private static ActivityController<RecoverDetailActivity> detail(File backup) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoverDetailActivity.class)
                .putExtra("Recover_detail", new ContactBackupList(backup.getPath(), backup.getName(), 77));
        return Robolectric.buildActivity(RecoverDetailActivity.class, intent).setup();
    }

    private static RecoverDetailActivity openDetail(File backup) {
        return detail(backup).get();
    }

    @Test
    public void recoveringSelectedContactsOfABackupAddsExactlyThoseToThePhone() throws Exception {
        File backup = TestSupport.writeBackup("Contacts_01012026_120000.txt", BACKUP);
        MainActivity main = openRestorePage();
        RecyclerView backups = main.findViewById(R.id.contact_list_recycle_view);
        assertEquals(1, backups.getAdapter().getItemCount());
        row(backups, 0).performClick();
        // The row click must start the detail screen with the backup's path in its extra. The test
        // then builds the detail activity from that same intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(backup.getPath(), ((ContactBackupList) opened.getSerializableExtra("Recover_detail")).getPath());

        RecoverDetailActivity detail = Robolectric.buildActivity(RecoverDetailActivity.class, opened).setup().get();
        RecyclerView contacts = detail.findViewById(R.id.rcv_recover_detail);
        assertEquals(3, contacts.getAdapter().getItemCount());
        // Checks rows 0 and 2 and leaves the middle contact unchecked.
        row(contacts, 0).findViewById(R.id.cb_restore_contact).performClick();
        row(contacts, 2).findViewById(R.id.cb_restore_contact).performClick();
        detail.findViewById(R.id.btn_Backup_all).performClick();
        // The recover button opens a confirm dialog, and its btn_recover starts the restore. The
        // dialog shown next is the progress dialog, whose status is read once the restore ends.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_recover).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // A one-element array lets the lambda keep the intent it finds. The wait ends when the
        // activity starts its next screen after writing the contacts.
        Intent[] next = new Intent[1];
        TestSupport.waitUntil(() -> (next[0] = shadowOf(detail).getNextStartedActivity()) != null);

        assertEquals(RecoverCompleteActivity.class.getName(), next[0].getComponent().getClassName());
        // The status reads done over selected: two selected contacts, both written, give "2/2".
        assertEquals("2/2", ((TextView) progress.findViewById(R.id.tv_status)).getText().toString());
        // Only the two checked contacts reach the phone; the middle one is not written.
        assertEquals(List.of("Ann Lee +1 555-0100", "Cleo 555-0123"), TestSupport.contacts());
    }

    @Test
    public void selectAllSearchAndCopyFollowWhatTheSearchShows() throws Exception {
        RecoverDetailActivity detail = openDetail(TestSupport.writeBackup("b.txt", BACKUP));
        TextView recover = detail.findViewById(R.id.btn_Backup_all);
        RecyclerView contacts = detail.findViewById(R.id.rcv_recover_detail);

        // Select all checks the three listed contacts, so the button uses the counted string with
        // 3.
        detail.findViewById(R.id.iv_select_all).performClick();
        assertEquals(detail.getString(R.string.recover_s_contact, 3), recover.getText().toString());
        detail.findViewById(R.id.btn_search).performClick();
        ((EditText) detail.findViewById(R.id.edt_search)).setText("5550100");
        assertEquals(1, contacts.getAdapter().getItemCount());
        assertEquals(detail.getString(R.string.recover_1_contact), recover.getText().toString());
        ((EditText) detail.findViewById(R.id.edt_search)).setText("BOB");
        assertEquals(1, contacts.getAdapter().getItemCount());
        // The one shown row is already checked, so select all now unchecks it. The button falls
        // back to the text without a count.
        detail.findViewById(R.id.iv_select_all).performClick();
        assertEquals(detail.getString(R.string.recover_contact), recover.getText().toString());

        // Copy puts the row's number on the clipboard as the backup stores it, spaces kept.
        row(contacts, 0).findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("555 0199", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Back from the search clears the filter, and the full list of three returns.
        detail.findViewById(R.id.btn_back).performClick();
        assertEquals(3, contacts.getAdapter().getItemCount());
    }

    @Test
    public void withoutBackupsTheRestorePageOffersToCreateOne() {
        MainActivity main = openRestorePage();
        assertEquals(View.VISIBLE, main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ContactRestoreFragment).findFirst().get()
                .getView().findViewById(R.id.empty_view).getVisibility());
        // With no backup files, the restore page shows its empty view and also opens a dialog
        // offering to create a backup.
        Dialog noBackup = ShadowDialog.getLatestDialog();
        assertTrue(noBackup.isShowing());

        // The dialog's create button must send the pager to page 0.
        noBackup.findViewById(R.id.btn_create_backup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, main.binding.vpHome.getCurrentItem());
        // Two pages away the restore page's view is gone, and so is its watch on the backup list.
        // (Nothing is drawn here, so the pager's smooth scroll would never settle.)
        main.binding.vpHome.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewModelProvider on the same activity returns the activity's existing MainViewModel, so
        // this checks the very instance the pages used.
        assertFalse(new ViewModelProvider(main).get(MainViewModel.class).restoreItems.hasObservers());
    }

    @Test
    public void aBackupFileThatIsGoneOpensAnEmptyList() {
        // The file is never written, so the detail screen gets a path to nothing. It must show an
        // empty list and its empty view rather than fail.
        RecoverDetailActivity detail = openDetail(new File(TestSupport.backupFolder(), "gone.txt"));
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.rcv_recover_detail)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void leavingTheScreenDuringARestoreStopsItsTimer() throws Exception {
        // The controller is kept so the activity can be paused, stopped and destroyed while the
        // restore runs.
        ActivityController<RecoverDetailActivity> controller = detail(TestSupport.writeBackup("b.txt", BACKUP));
        controller.get().findViewById(R.id.iv_select_all).performClick();
        controller.get().findViewById(R.id.btn_Backup_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_recover).performClick();

        // The sleeps pass in real time so that a repeating timer would post work. Idling after 600
        // ms runs whatever was queued, and 1200 ms later the looper must still have nothing new.
        controller.pause().stop().destroy();
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1200);

        // isIdle is false if anything posted to the main looper after the screen was destroyed.
        assertTrue("the timer still ticks", shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void onlyTxtFilesInTheBackupFolderAreListed() throws Exception {
        // Both files hold the same JSON, so only the extension decides, and only the .txt file is
        // listed.
        TestSupport.writeBackup("a.txt", BACKUP);
        TestSupport.writeBackup("b.vcf", BACKUP);
        MainActivity main = openRestorePage();
        RecyclerView backups = main.findViewById(R.id.contact_list_recycle_view);
        assertEquals(1, backups.getAdapter().getItemCount());
        // Only the start of the row text is checked; whatever follows the file name is not.
        assertTrue(((TextView) row(backups, 0).findViewById(R.id.file_name)).getText().toString().startsWith("a.txt"));
    }
}
