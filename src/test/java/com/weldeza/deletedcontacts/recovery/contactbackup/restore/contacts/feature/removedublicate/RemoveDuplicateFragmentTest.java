/*
 * Drives the duplicate-removal screen of the main activity against contacts kept by the test
 * contacts provider. It seeds five contacts, opens the screen with the main button, and reads the
 * grouped rows from its RecyclerView. Numbers are expected to match with separators such as
 * dashes, spaces and a leading plus ignored, so three spellings of one number form one group.
 * After it copies a number and removes the checked group, the test checks which contacts are left.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.removedublicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.TestSupport;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemoveDuplicateFragmentTest {

    /**
     * Measures the list and lays it out in a fixed 1000 by 2000 box so its view holders exist.
     * Without a layout pass, findViewHolderForAdapterPosition returns null and the chained
     * itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void numbersEqualWithoutSeparatorsAreGroupedAndTheCheckedGroupKeepsOneContact() throws Exception {
        TestSupport.registerProviders();
        TestSupport.grantAllPermissions();
        TestSupport.addContact("A", "555-0100");
        TestSupport.addContact("B", "+5550100");
        TestSupport.addContact("C", "555 0100");
        TestSupport.addContact("D", "555-0199");
        TestSupport.addContact("E", "555-0199");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.btnRmDup.performClick();
        // Runs the work the click posted to the main looper before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = main.findViewById(R.id.rcv_duplicate);
        // Two groups are expected: A, B and C share one number, and D and E share another. The
        // count goes through waitUntil because the adapter can be filled after the click returns.
        TestSupport.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        assertEquals("A", ((TextView) row(rows, 0).findViewById(R.id.tv_name_contact_dup)).getText().toString());
        // The label counts the group minus the contact it shows. A group of three gives "2
        // duplicates", and the D/E pair gives "1 duplicate".
        assertEquals("2 duplicates", ((TextView) row(rows, 0).findViewById(R.id.tv_duplicate_dup)).getText().toString());
        assertEquals("1 duplicate", ((TextView) row(rows, 1).findViewById(R.id.tv_duplicate_dup)).getText().toString());
        // Copy on the second group puts its number on the clipboard as the contact stores it, dash
        // kept.
        row(rows, 1).findViewById(R.id.iv_copy_dup).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("555-0199", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Checking the first group and pressing remove should leave one group on the list.
        row(rows, 0).findViewById(R.id.cb_restore_contact_dup).performClick();
        main.findViewById(R.id.btn_remove).performClick();
        TestSupport.waitUntil(() -> rows.getAdapter().getItemCount() == 1);

        // From the checked group only A is kept, and B and C are deleted. The unchecked D/E group
        // stays whole.
        assertEquals(List.of("A 555-0100", "D 555-0199", "E 555-0199"), TestSupport.contacts());
    }
}
