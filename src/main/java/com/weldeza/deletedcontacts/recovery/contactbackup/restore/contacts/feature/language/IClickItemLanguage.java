/*
 * Receives the code of the tapped language, for example "fr".
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.language;

public interface IClickItemLanguage {
    void onClickItemLanguage(String language);
}
