/*
 * Answers ContactsContract queries with a fixed phone book during a test. setUp stores alternating
 * name and number strings in the static entries array, registers this provider under
 * ContactsContract.AUTHORITY and grants READ_CONTACTS. query then turns each pair into one cursor
 * row. The write operations return null or 0 and change nothing.
 */
package com.valvira.yimei.me;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.valvira.yimei.app.App;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The device phone book for a test: (name, number) pairs answered to ContactsContract phone queries. */
public class ContactsProvider extends ContentProvider {
    /**
     * Static, so it is shared across tests; it must hold an even count, because query reads
     * entries[i + 1] for each even i and an odd length runs out of bounds.
     */
    static String[] entries = {};

    /** Registers the provider with name, number, name, number... and grants READ_CONTACTS. */
    static void setUp(String... nameNumber) {
        entries = nameNumber;
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The cursor takes the caller's projection as its columns; a query must pass a projection,
        // since its length also sizes each row.
        MatrixCursor c = new MatrixCursor(projection);
        for (int i = 0; i < entries.length; i += 2) {
            Object[] row = new Object[projection.length];
            for (int k = 0; k < projection.length; k++) {
                // Only the display name and number columns carry data, and every other requested
                // column gets 0. Example: projection (NUMBER, DISPLAY_NAME) with entries {a, 1}
                // gives the row (1, a).
                row[k] = ContactsContract.Data.DISPLAY_NAME.equals(projection[k]) ? entries[i]
                        : ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[k]) ? entries[i + 1] : (Object) 0;
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports the provider as loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
