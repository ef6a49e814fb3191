package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

/**
 * Stand-in for the device's contacts provider (authority com.android.contacts), which Robolectric
 * lacks: raw_contacts, data and the data/phones view the app uses, in an in-memory SQLite database.
 * As on a device, a raw contact's display_name comes from its structured-name row, and deleting a
 * raw contact deletes its data rows. Register with Robolectric.setupContentProvider(ContactsProvider2.class,
 * ContactsContract.AUTHORITY).
 */
public class ContactsProvider2 extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT,"
                + " data1 TEXT, data2 TEXT, data3 TEXT)");
        db.execSQL("CREATE VIEW phones AS SELECT data._id AS _id, raw_contact_id, raw_contact_id AS contact_id, display_name,"
                + " display_name AS sort_key, data1, data2 FROM data JOIN raw_contacts ON raw_contacts._id = raw_contact_id"
                + " WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
        return true;
    }

    static String table(Uri uri) {
        String path = uri.getPath();
        return path.startsWith("/raw_contacts") ? "raw_contacts" : path.startsWith("/data/phones") ? "phones" : "data";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), "_id", values);
        if (StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString("mimetype"))) {
            String name = values.containsKey("data1") ? values.getAsString("data1") : values.getAsString("data2");
            db.execSQL("UPDATE raw_contacts SET display_name = ? WHERE _id = ?", new Object[]{name, values.getAsLong("raw_contact_id")});
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(table(uri), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = db.delete(table(uri), selection, args);
        db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(table(uri), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
