/*
 * Holds a fixed name, number and copy count, plus one checked flag that the duplicates page
 * toggles.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model;

/**
 * One row of the remove-duplicates page: a number held by several contacts. dupTimes counts the
 * extra copies, not the first contact.
 */
public class ContactList {
    private final String name;
    private final String number;
    /**
     * Example: three contacts sharing a number give 2.
     */
    private final int dupTimes;
    /**
     * Starts false, so every rebuilt row is unchecked.
     */
    private boolean checked;

    public ContactList(String name, String number, int dupTimes) {
        this.name = name;
        this.number = number;
        this.dupTimes = dupTimes;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public int getDupTimes() {
        return dupTimes;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
