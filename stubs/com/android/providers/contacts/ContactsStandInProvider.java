/*
 * Stand-in for Android's contacts provider, which Robolectric lacks: a small SQLite-backed
 * provider for com.android.contacts serving only what the app asks of it. Each raw contact is
 * its own contact (contact _id = raw contact _id). Register it with
 * Robolectric.setupContentProvider(ContactsStandInProvider.class, ContactsContract.AUTHORITY).
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactsStandInProvider extends ContentProvider {
    private static final int CONTACTS = 1;
    private static final int CONTACTS_ID = 2;
    private static final int RAW_CONTACTS = 3;
    private static final int DATA = 4;
    private static final int PHONES = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACTS_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
    }

    // One row per raw contact; the name is its first StructuredName row (first ? = that mimetype),
    // and has_phone_number is "1" when it has a Phone row (second ? = that mimetype).
    private static final String CONTACTS_SQL = "SELECT r._id AS _id,"
            + " (SELECT n.data1 FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = ?"
            + " ORDER BY n._id LIMIT 1) AS display_name,"
            + " CASE WHEN EXISTS (SELECT 1 FROM data p WHERE p.raw_contact_id = r._id AND p.mimetype = ?)"
            + " THEN '1' ELSE '0' END AS has_phone_number"
            + " FROM raw_contacts r";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "contacts_stand_in.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " account_name TEXT, account_type TEXT)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, data1 TEXT, data2 TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * The caller's projection, selection and sort order apply to the columns of the matched view:
     * contacts (_id, display_name, has_phone_number) or phones (the Phone data rows, with a
     * contact_id column).
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String inner;
        List<String> args = new ArrayList<>();
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                // The real has_phone_number column is an integer; here it is the text '1' or '0'.
                inner = CONTACTS_SQL;
                args.add(StructuredName.CONTENT_ITEM_TYPE);
                args.add(Phone.CONTENT_ITEM_TYPE);
                break;
            case PHONES:
                // The real phones view also carries the contact's columns, such as display_name. A
                // projection or selection that names them fails here with an SQL error.
                inner = "SELECT _id, raw_contact_id, raw_contact_id AS contact_id, mimetype, data1, data2"
                        + " FROM data WHERE mimetype = ?";
                args.add(Phone.CONTENT_ITEM_TYPE);
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        String columns = projection == null ? "*" : String.join(", ", projection);
        String sql = "SELECT " + columns + " FROM (" + inner + ")"
                + (selection == null || selection.isEmpty() ? "" : " WHERE " + selection)
                + (sortOrder == null || sortOrder.isEmpty() ? " ORDER BY _id" : " ORDER BY " + sortOrder);
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return helper.getReadableDatabase().rawQuery(sql, args.toArray(new String[0]));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                table = "raw_contacts";
                break;
            case DATA:
                table = "data";
                break;
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        // nullColumnHack lets an insert with no values still add a raw contact.
        long id = helper.getWritableDatabase().insert(table, "_id", values == null ? new ContentValues() : values);
        return id == -1 ? null : ContentUris.withAppendedId(uri, id);
    }

    /**
     * Deletes contacts/<id>: its raw contact and data rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The real provider also deletes by other URIs and by selection. Here any URI other than
        // contacts/<id> throws, and selection is ignored.
        if (MATCHER.match(uri) != CONTACTS_ID) {
            throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
        String[] id = {String.valueOf(ContentUris.parseId(uri))};
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("data", "raw_contact_id = ?", id);
        return db.delete("raw_contacts", "_id = ?", id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The real provider accepts updates; here every update throws.
        throw new UnsupportedOperationException("The app never updates contacts");
    }

    @Override
    public String getType(Uri uri) {
        // The real provider returns a MIME type for each URI, such as Contacts.CONTENT_TYPE; here
        // it is always null.
        return null;
    }
}
