/*
 * Stand-in for the ez-vcard-android ContactOperations, which no registry serves: writes a card's
 * name, phone numbers and e-mails as one contact of the given account, in one applyBatch.
 */
package ezvcard.android;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.List;

import ezvcard.VCard;
import ezvcard.parameter.EmailType;
import ezvcard.parameter.TelephoneType;
import ezvcard.property.Telephone;

public class ContactOperations {
    private final Context context;
    private final String accountName;
    private final String accountType;

    public ContactOperations(Context context, String accountName, String accountType) {
        this.context = context;
        this.accountName = accountName;
        this.accountType = accountType;
    }

    /**
     * Addresses, organizations, notes, birthdays, websites and photos on the card are dropped
     * here, while the library's insertContact writes them too.
     */
    public void insertContact(VCard vcard) throws RemoteException, OperationApplicationException {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType)
                .build());

        String name = nameOf(vcard);
        if (!name.isEmpty()) {
            // Only DISPLAY_NAME is written, while the library also fills the given, family, prefix
            // and suffix columns from the card's structured name.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DISPLAY_NAME, name)
                    .build());
        }

        for (Telephone telephone : vcard.getTelephoneNumbers()) {
            String number = telephone.getText();
            if (number == null || number.trim().isEmpty()) {
                continue;
            }
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                    .withValue(Phone.NUMBER, number)
                    .withValue(Phone.TYPE, phoneType(telephone.getTypes()))
                    .build());
        }

        for (ezvcard.property.Email email : vcard.getEmails()) {
            String address = email.getValue();
            if (address == null || address.trim().isEmpty()) {
                continue;
            }
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
                    .withValue(Email.ADDRESS, address)
                    .withValue(Email.TYPE, emailType(email.getTypes()))
                    .build());
        }

        context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    /**
     * The formatted name, else the structured name's given and family names, else "".
     */
    private static String nameOf(VCard vcard) {
        if (vcard.getFormattedName() != null && vcard.getFormattedName().getValue() != null) {
            return vcard.getFormattedName().getValue().trim();
        }
        ezvcard.property.StructuredName structured = vcard.getStructuredName();
        if (structured == null) {
            return "";
        }
        String given = structured.getGiven() == null ? "" : structured.getGiven();
        String family = structured.getFamily() == null ? "" : structured.getFamily();
        return (given + " " + family).trim();
    }

    /**
     * Fax and pager types fall to TYPE_OTHER here, while the library maps them to Phone's fax and
     * pager types.
     */
    private static int phoneType(List<TelephoneType> types) {
        if (types.contains(TelephoneType.CELL)) {
            return Phone.TYPE_MOBILE;
        }
        if (types.contains(TelephoneType.WORK)) {
            return Phone.TYPE_WORK;
        }
        return types.contains(TelephoneType.HOME) ? Phone.TYPE_HOME : Phone.TYPE_OTHER;
    }

    private static int emailType(List<EmailType> types) {
        if (types.contains(EmailType.WORK)) {
            return Email.TYPE_WORK;
        }
        return types.contains(EmailType.HOME) ? Email.TYPE_HOME : Email.TYPE_OTHER;
    }
}
