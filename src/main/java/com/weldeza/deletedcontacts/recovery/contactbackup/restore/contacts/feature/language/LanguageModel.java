/*
 * Pairs a fixed name and code with a checked flag, which is the only field that changes after
 * construction.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language;

/**
 * A language row: the name shown, the code saved (such as "fr") and whether it is checked.
 */
public class LanguageModel {
    private final String name;
    private final String code;
    /**
     * Starts false until setActive marks the row as chosen.
     */
    private boolean active;

    public LanguageModel(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
