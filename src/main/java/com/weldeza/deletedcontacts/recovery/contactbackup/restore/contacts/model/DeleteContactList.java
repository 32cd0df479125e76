/*
 * A plain mutable bean: each field has a getter and a setter and stays null or false until set.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model;

/**
 * One phone contact. A backup file is the Gson JSON of a list of these, so the field names are the
 * file's keys.
 */
public class DeleteContactList {
    /**
     * The contacts provider's row id as text; the duplicates page parses it with Long.parseLong to
     * build the delete URI.
     */
    private String id;
    private String name;
    private String number;
    /**
     * Also written to backup files, since Gson writes every non-transient field.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
