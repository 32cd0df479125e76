/*
 * Supplies MainActivity's pager with its pages by position: backup, restore, remove duplicates,
 * manage backups and settings. FragmentPagerAdapter calls getItem only when it holds no fragment
 * for a position yet. Each call therefore creates a new instance, which the adapter then keeps.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.Main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.backup.ContactBackupFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.manageBackup.ManageBackupFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.removedublicate.RemoveDuplicateFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore.ContactRestoreFragment;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.setting.SettingFragment;

/**
 * The five pages of MainActivity, in the bottom menu's order. Only the page shown is resumed, so
 * a page's onResume work (the restore page's no-backup dialog) waits until it is shown.
 */
public class MainAdapter extends FragmentPagerAdapter {

    public MainAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions must follow the bottom menu's order, or a menu item opens the wrong page.
        switch (position) {
            case 0:
                return new ContactBackupFragment();
            case 1:
                return new ContactRestoreFragment();
            case 2:
                return new RemoveDuplicateFragment();
            case 3:
                return new ManageBackupFragment();
            // Covers position 4, and also any position outside 0 to 4.
            default:
                return new SettingFragment();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of pages getItem builds, because the pager never asks for a
        // position at or beyond this count.
        return 5;
    }
}
