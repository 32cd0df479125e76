/*
 * Stand-in for Android's media provider. Robolectric's own one refuses a delete by path on a
 * collection, which the manage-backup screens make before deleting a backup file. Nothing is
 * indexed here, as on a phone where the backup was never scanned: every delete matches no row and
 * the app deletes the file itself. Register it with
 * Robolectric.setupContentProvider(MediaStandInProvider.class, MediaStore.AUTHORITY).
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Query, insert and update throw here and getType gives null for every uri, while the platform's
 * media provider serves all four.
 */
public class MediaStandInProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("The app never queries media");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The app never inserts media");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The app never updates media");
    }
}
