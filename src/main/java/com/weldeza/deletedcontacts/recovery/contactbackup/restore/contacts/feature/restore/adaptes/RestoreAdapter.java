/*
 * Lists backup files in a RecyclerView and restores the contacts of a chosen file, either into an
 * account through ez-vcard's ContactOperations or into the SIM phonebook. Each row shows a file's
 * name and path. A tap records the row's position in selectedIndex and then passes the item to the
 * registered OnRecoverClick. The nested ViewHolder holds the restore code: its insert methods look
 * up the file path by position in contactBackups, read the vCards one by one, and write them
 * through the adapter's context. SaveContacts runs one of those inserts off the main thread for
 * selectedIndex and reports the outcome with a toast.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.feature.restore.adaptes;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.R;
import com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.model.ContactBackupList;

import ezvcard.VCard;
import ezvcard.android.AndroidCustomFieldScribe;
import ezvcard.android.ContactOperations;
import ezvcard.io.text.VCardReader;
import ezvcard.property.Telephone;
import ezvcard.util.IOUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RestoreAdapter extends RecyclerView.Adapter<RestoreAdapter.ViewHolder> {

    /**
     * Backing list. Row positions and the pos arguments of the insert methods index into it, and
     * get throws for a position that is out of range.
     */
    ArrayList<ContactBackupList> contactBackups;
    Context context;
    /**
     * Position of the last tapped row, written by the row click listener and read by SaveContacts;
     * it stays 0 until a row is tapped.
     */
    int selectedIndex;

    public RestoreAdapter(ArrayList<ContactBackupList> contactBackups, Context context) {
        this.contactBackups = contactBackups;
        this.context = context;
    }

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void addOnRecoverClick(OnRecoverClick recoverClick) {
        recoverListener = recoverClick;
    }

    OnRecoverClick recoverListener;

    public interface OnRecoverClick {
        public void onClick(ContactBackupList item);
    }

    @Override
    public int getItemCount() {
        return contactBackups.size();
    }

    @Override
    public void onBindViewHolder(RestoreAdapter.ViewHolder holder, int position) {
        ContactBackupList item = contactBackups.get(position);
        holder.fileNameView.setText(item.getName() + ": " + item.getPath());

        // Re-scans the device accounts on every bind; the result stays in this holder's
        // accountName and accountType fields.
        holder.getAccountsAndShowDialog();

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored before the listener is told, so a listener that starts the
                // restore right away already sees the new position.
                selectedIndex = position;
                recoverListener.onClick(item);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.backup_file_list, parent, false);
        return new RestoreAdapter.ViewHolder(listItem);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        TextView fileNameView;
        View containerView;
        String accountName = null;
        String accountType = null;

        /**
         * Keeps the last account of type "com.google" among those getAccounts returns; with two
         * such accounts, the second one's name and type win. Without the GET_ACCOUNTS permission
         * nothing is read, and both fields keep their previous values, which are null on a new
         * holder.
         */
        public void getAccountsAndShowDialog() {
            AccountManager manager = AccountManager.get(RestoreAdapter.this.context);
            if (ContextCompat.checkSelfPermission(RestoreAdapter.this.context, Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                Account[] accounts = manager.getAccounts();
                for (Account account : accounts) {
                    String name = account.name;
                    String type = account.type;
                    Log.d("TAG", "getAccountsAndShowDialog: " + name + ", " + type);
                    if (type.equals("com.google")) {
                        accountName = name;
                        accountType = type;
                    }
                }
            }
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            fileNameView = itemView.findViewById(R.id.file_name);
            containerView = itemView.findViewById(R.id.file_container);
        }


        /**
         * Restores the backup at position pos into the given account; any exception from
         * readVCFAndWrite reaches the caller unchanged.
         */
        public void insertToPhoneOrGmailAccount(String account, String accountType, int pos) throws IOException {
            readVCFAndWrite(context, contactBackups.get(pos).getPath(), account, accountType);
        }

        /**
         * SIM variant for position pos. Only unchecked exceptions can escape it, which is why
         * SaveContacts catches RuntimeException on this path.
         */
        public void insertToSimCard(int pos) {
            readVCFAndWriteToSimCard(context, contactBackups.get(pos).getPath(), null, null);
        }

        /**
         * Writes each card's formatted name and first phone number into the SIM phonebook. A
         * missing file, or a failure to read the file, throws; a card that fails is logged and
         * skipped.
         */
        public void readVCFAndWriteToSimCard(Context context, String pathName, String accountName, String accountType) {

            Log.d("insertTosimclick","true "+pathName);


            File file = new File(pathName);
            // SIM phonebook URI; each insert below adds one entry to it.
            Uri uri = Uri.parse("content://icc/adn");
            ContentValues values = new ContentValues();
            VCardReader reader = null;

            // Checked outside the try so that a missing file reaches the caller with its own
            // message.
            if (!file.exists()) {
                throw new RuntimeException("vCard file does not exist: " + pathName);
            }
            try {
                reader = new VCardReader(file);
                // Register the custom field scribe so Android-specific fields are parsed.
                reader.registerScribe(new AndroidCustomFieldScribe());
                VCard vcard;
                while ((vcard = reader.readNext()) != null) {
                    try {
                        // A card needs a formatted name and at least one phone number, and only
                        // the first listed number is written: a card with a mobile and a work
                        // number yields one entry with the mobile. A card with no formatted name
                        // makes getFormattedName() return null, and the resulting exception is
                        // caught below, so that card is skipped.
                        if (vcard.getFormattedName().getValue() != null && !vcard.getTelephoneNumbers().isEmpty()) {
                            ContentValues newValues = new ContentValues();
                            newValues.put("tag", vcard.getFormattedName().getValue());
                            List<Telephone> numbers = vcard.getTelephoneNumbers();
                            newValues.put("number", numbers.get(0).getText());
                            // Inserts through the adapter's context, not through the context
                            // parameter.
                            RestoreAdapter.this.context.getContentResolver().insert(uri, newValues);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Wraps any reader or parse failure so that callers only face an unchecked
                // exception; the finally block still closes the reader.
                throw new RuntimeException("vCard file could not be read: " + pathName, e);
            } finally {
                IOUtils.closeQuietly(reader);
            }
        }

        /**
         * A missing or unreadable file throws. A card that fails to insert is logged and skipped,
         * the cards after it are still inserted, and then an IOException reports the failure.
         */
        public void readVCFAndWrite(Context context, String pathName, String accountName, String accountType) throws IOException {

            File file = new File(pathName);
            VCardReader reader = null;
            try {
                reader = new VCardReader(file);
                // Register the custom field scribe so Android-specific fields are parsed.
                reader.registerScribe(new AndroidCustomFieldScribe());
                // Inserts every parsed vCard as a contact in the given account.
                ContactOperations contactOperations =
                        new ContactOperations(RestoreAdapter.this.context, accountName, accountType);
                VCard vcard;
                // Holds only the most recent card failure. With three cards where the second
                // fails, the first and third are still inserted, and the IOException wraps the
                // second card's error.
                IOException cardFailure = null;
                while ((vcard = reader.readNext()) != null) {
                    try {
                        contactOperations.insertContact(vcard);
                    } catch (Exception e) {
                        e.printStackTrace();
                        cardFailure = new IOException("A card could not be inserted", e);
                    }
                }
                if (cardFailure != null) {
                    throw cardFailure;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrows the same exception after logging it; the try block throws only
                // IOException or unchecked exceptions, so the throws clause covers it.
                throw e;
            } finally {
                // reader is null when the VCardReader constructor failed. An error on close is
                // only logged, so it does not replace an exception that is already being thrown.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Runs one restore for the row at selectedIndex on a background thread and reports the
         * result on the main thread.
         */
        private class SaveContacts extends AsyncTask<Object, Integer, Void> {

            Dialog progressDialog;
            /**
             * Set when the restore failed, so the result message does not claim success.
             */
            boolean failed = false;

            @Override
            public Void doInBackground(Object... params) {
                // params must be the account name, the account type and a Boolean SIM flag, in
                // that order; the SIM path ignores the two account values.
                String accountName = (String) params[0];
                String accountType = (String) params[1];
                boolean isSim = (Boolean) params[2];
                Log.d("TAG", "doInBackground: " + isSim);
                if (isSim) {
                    try {
                        insertToSimCard(selectedIndex);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        failed = true;
                    }
                } else {
                    try {
                        insertToPhoneOrGmailAccount(accountName, accountType, selectedIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                        failed = true;
                    }
                }
                return null;
            }

            /**
             * Forwards a value to onProgressUpdate, which ignores it.
             */
            public void doProgress(int value) {
                publishProgress(value);
            }

            @Override
            public void onProgressUpdate(Integer... progress) {
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                // progressDialog is cancelled only when one was set; nothing in this class sets it.
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                // Uses the ViewHolder's context, the one its item view was inflated with.
                Toast.makeText(context, failed ? "Not all contacts were inserted" : "Contacts Inserted", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }
        }

    }
}
