/*
 * Robolectric tests for the manage-backup page, opened through MainActivity's manage button with
 * all permissions granted. Each test writes backup files with TestSupport.writeBackup before
 * opening the page, then drives its list. A row tap opens ManageBackupDetailActivity for that
 * file, a row's menu opens rename or remove dialogs, and remove-all clears the folder. Rows are
 * found by the file name that starts their label. Dialogs are reached through ShadowDialog and the
 * latest popup window.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.TestSupport;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.RemoveDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.dialog.RenameDialog;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackupDetail.ManageBackupDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ManageBackupFragmentTest {
    /**
     * Three entries in the backup JSON format. The third has no number, so the detail list shows
     * only two.
     */
    private static final String ANN_AND_BOB = "[{\"id\":\"1\",\"name\":\"Ann\",\"number\":\"555-0100\",\"select\":false},"
            + "{\"id\":\"2\",\"name\":\"Bob\",\"number\":\"555-0101\",\"select\":false},"
            + "{\"id\":\"3\",\"name\":\"NoNumber\",\"select\":false}]";

    /**
     * Kept so a test can drive the activity's lifecycle past resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.registerProviders();
        TestSupport.grantAllPermissions();
    }

    private RecyclerView openManagePage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.binding.btnManage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page lives in MainActivity's pager; once shown, its list is found from the activity.
        return main.findViewById(R.id.rcv_all_backup);
    }

    /** The list's row for the backup of that file name, laid out. */
    private View row(RecyclerView list, String fileName) {
        // Exact specs give the list a real 1000 by 2000 size so it binds child views for its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row's label begins with the file name and a colon. Matching name plus colon keeps
            // a.txt from matching the row of a longer name such as a.txt.bak.
            if (((TextView) row.findViewById(R.id.backup_file_name)).getText().toString().startsWith(fileName + ":")) {
                return row;
            }
        }
        // A missing row fails the test, so calling row alone asserts that a backup is listed.
        throw new AssertionError("no row for " + fileName);
    }

    private Dialog openRowMenuItem(RecyclerView list, String fileName, int item) {
        row(list, fileName).findViewById(R.id.iv_menu_end).performClick();
        // The row menu is a popup window. Robolectric keeps the latest one on the application
        // shadow, and the item is tapped in its content view.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsTheBackupsAndARowOpensItsContactsWhoseButtonDeletesTheFile() throws Exception {
        File backup = TestSupport.writeBackup("Contacts_a.txt", ANN_AND_BOB);
        TestSupport.writeBackup("notes.json", "[]");
        RecyclerView list = openManagePage();
        // notes.json is left out; only the .txt backup is listed.
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, "Contacts_a.txt").performClick();
        Intent detailIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ManageBackupDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail screen gets the backup's absolute path in the manage_detail extra, and the
        // test builds that screen from the same intent.
        assertEquals(backup.getAbsolutePath(), detailIntent.getStringExtra("manage_detail"));

        ManageBackupDetailActivity detail = Robolectric.buildActivity(ManageBackupDetailActivity.class, detailIntent).setup().get();
        RecyclerView contacts = detail.findViewById(R.id.rcv_manage_detail);
        assertEquals(2, contacts.getAdapter().getItemCount());
        // In the detail screen this button deletes the backup file and closes the screen.
        detail.findViewById(R.id.btn_Backup_all).performClick();
        assertFalse(backup.exists());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rowMenuRenamesAndRemovesABackup() throws Exception {
        File a = TestSupport.writeBackup("a.txt", ANN_AND_BOB);
        File b = TestSupport.writeBackup("b.txt", ANN_AND_BOB);
        RecyclerView list = openManagePage();

        Dialog rename = openRowMenuItem(list, "a.txt", R.id.tv_rename);
        assertTrue(rename instanceof RenameDialog);
        ((EditText) rename.findViewById(R.id.edt_name)).setText("c");
        // Rename takes a bare name: c becomes c.txt in the backup folder, and a.txt is gone.
        rename.findViewById(R.id.btn_save).performClick();
        assertFalse(a.exists());
        assertTrue(new File(TestSupport.backupFolder(), "c.txt").exists());
        assertFalse(rename.isShowing());

        Dialog remove = openRowMenuItem(list, "b.txt", R.id.tv_remove);
        assertTrue(remove instanceof RemoveDialog);
        remove.findViewById(R.id.btn_remove).performClick();
        assertFalse(b.exists());
        // Only c.txt is left, and the list drops the removed row at once.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, "c.txt");
    }

    @Test
    public void removeAllDeletesEveryBackupAndTheListReloadsEmpty() throws Exception {
        File a = TestSupport.writeBackup("a.txt", ANN_AND_BOB);
        File b = TestSupport.writeBackup("b.txt", ANN_AND_BOB);
        RecyclerView list = openManagePage();

        main.findViewById(R.id.btn_remove_all).performClick();
        Dialog remove = ShadowDialog.getLatestDialog();
        assertTrue(remove instanceof RemoveDialog);
        // The files are gone as soon as remove is tapped, but the list reloads later, so the test
        // polls for its empty state.
        remove.findViewById(R.id.btn_remove).performClick();

        assertFalse(a.exists());
        assertFalse(b.exists());
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // The empty view is looked up in the ManageBackupFragment's own view, found among
        // MainActivity's fragments.
        assertEquals(View.VISIBLE, main.getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ManageBackupFragment).findFirst().get()
                .getView().findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void leavingTheAppRightAfterRemoveAllDeletesTheBackupsWithoutACrash() throws Exception {
        File a = TestSupport.writeBackup("a.txt", ANN_AND_BOB);
        openManagePage();
        main.findViewById(R.id.btn_remove_all).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_remove).performClick();

        // The activity is torn down right after remove, then two seconds of main-looper time run.
        // This covers work that finishes after the page is destroyed, and the file must still be
        // deleted.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertFalse(a.exists());
    }

    @Test
    public void renameRefusesAnEmptyNameATakenNameAndAVanishedFile() throws Exception {
        File a = TestSupport.writeBackup("a.txt", ANN_AND_BOB);
        File b = TestSupport.writeBackup("b.txt", ANN_AND_BOB);
        RecyclerView list = openManagePage();
        Dialog rename = openRowMenuItem(list, "a.txt", R.id.tv_rename);
        EditText name = rename.findViewById(R.id.edt_name);
        View save = rename.findViewById(R.id.btn_save);

        // An empty name is refused with a toast, and the dialog stays open.
        name.setText("");
        save.performClick();
        assertEquals(main.getString(R.string.enter_file_name), ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());

        // b.txt already exists, so b is refused and neither file is touched.
        name.setText("b");
        save.performClick();
        assertEquals(main.getString(R.string.file_name_exits), ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists() && b.exists());
        assertTrue(rename.isShowing());

        // Deleting a.txt outside the dialog makes the rename hit a missing file: a not-found toast
        // shows and no c.txt is created.
        assertTrue(a.delete());
        name.setText("c");
        save.performClick();
        assertEquals(main.getString(R.string.file_note_found), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(TestSupport.backupFolder(), "c.txt").exists());
    }
}
