/*
 * Holds one backup file's path, display name and an int type, all fixed at construction, so the
 * receiving screen gets the values that were sent.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model;

import java.io.Serializable;

/**
 * One backup file. Serializable because it travels to RecoverDetailActivity in the
 * "Recover_detail" extra.
 */
public class ContactBackupList implements Serializable {
    private final String path;
    private final String name;
    private final int type;

    public ContactBackupList(String path, String name, int type) {
        this.path = path;
        this.name = name;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
