/*
 * Bulk-imports contacts into the device address book and deletes them by display name.
 * importContacts requests read and write contacts permission with an ImportPermissionListener. On
 * grant, that listener runs an ImportTask, which prefixes each name with getContactPrefix, calls
 * insertContact, then posts the ImportCallback's onSuccess to the UI thread. Each inserted number
 * is also added to the serialized cache list of Contact.
 */
package com.taltazo.keyuanbao.util;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;

import com.taltazo.keyuanbao.app.MyApp;
import com.privevia.assemble.cache.serializable.SerialCacheList;

import java.io.Serializable;
import java.util.List;

public class ContactManager {
    public static ContactManager instance;

    public static ContactManager getInstance() {
        if (instance == null) {
            synchronized (ContactManager.class) {
                if (instance == null) {
                    instance = new ContactManager();
                }
            }
        }
        return instance;
    }



    /**
     * 这里同时需要读和写联系人权限,
     */
    public void importContacts(Activity activity, List<Contact> contacts, ImportCallback callback ) {
        PermissionHelper.requestPermissions(activity, new ImportPermissionListener(this, activity, contacts, callback),
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * The raw contact must be inserted first because both the name row and every phone row link to
     * it through rawContactId.
     */
    public static void insertContact(ContactManager contactManager,Activity activity, String name, String[] phones ) {
        ContentValues values = new ContentValues();

        // 插入原始联系人，获得联系人ID
        Uri rawContacUri = activity.getContentResolver().insert(RawContacts.CONTENT_URI, values);
        // The new raw contact's id is taken from the last path segment of the returned URI.
        long rawContactId = ContentUris.parseId(rawContacUri);
        //清空之前存储contentValue值
        values.clear();

        // 插入联系人姓名
        values.put(StructuredName.RAW_CONTACT_ID, rawContactId);
        values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        values.put(StructuredName.GIVEN_NAME, name);
        activity.getContentResolver().insert(Data.CONTENT_URI, values);

        // The same ContentValues object is reused, so it is cleared after each insert; otherwise
        // keys such as GIVEN_NAME would be written into the phone rows.
        values.clear();
        // 插入联系人电话
        for (String phone : phones) {
            if (TextUtils.isEmpty(phone)) {
                continue;
            }
            values.put(Phone.RAW_CONTACT_ID , rawContactId);
            values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            values.put(Phone.NUMBER, phone);
            values.put(Phone.TYPE, Phone.TYPE_MOBILE);

            activity.getContentResolver().insert(Data.CONTENT_URI, values);
            values.clear();
            // The cache gets one single-number Contact per inserted number; a name with two
            // numbers adds two entries, each holding the already-prefixed name.
            SerialCacheList.getInst(Contact.class).add(new Contact(name, phone));
        }
    }
    /**
     * 删除联系人
     */
    public boolean deleteContact(Activity activity, String name) {
        try {
            Uri uri = RawContacts.CONTENT_URI;
            ContentResolver resolver = activity.getContentResolver();
            //根据姓名求id
            Cursor cursor = resolver.query(uri, new String[] { RawContacts._ID }, RawContacts.DISPLAY_NAME_PRIMARY + " =?", new String[] { name }, null);
            try {
                if (cursor.moveToFirst()) {
                    int id = cursor.getInt(0);
                    resolver.delete(uri, RawContacts.DISPLAY_NAME_PRIMARY + " =?", new String[] { name });
                    resolver.delete(Data.CONTENT_URI, Data.RAW_CONTACT_ID + "=?", new String[] { "" + id });
                }
            } finally {
                cursor.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The third argument is the app's short name followed by "_"; ImportTask prepends the returned
     * value to every imported contact name.
     */
    public String getContactPrefix() {
        String appSname = ToastUtil.getAppShortName(MyApp.appContext);
        return ToastUtil.getConfigValue("contact", "prifix", appSname + "_");
    }

    public interface ActionCallback {
        void onComplete();
    }

    /**
     * Serializable name with any number of phones and a select flag; one Contact can hold several
     * numbers, and each becomes its own phone row on import.
     */
    public static class Contact  implements Serializable{
        public String name;
        public String[] phones;
        public boolean select;

        public Contact() {
        }

        public Contact(String name, String... phones) {
            this.name = name;
            this.phones = phones;
        }

        public String getName() {
            return name;
        }

        /**
         * Each number is followed by ";", so {"1","2"} gives "1;2;"; phones must be non-null here.
         */
        public String getPhoneStr() {
            StringBuilder sb = new StringBuilder();
            for (String phone : phones) {
                sb.append(phone).append(";");
            }
            return sb.toString();
        }

        public String[] getPhones() {
            return phones;
        }

        public boolean isSelect() {
            return select;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String ... phones) {
            this.phones = phones;
        }
        public void setSelect(boolean select) {
            this.select = select;
        }

    }

    /**
     * After a grant, onSuccess is posted to the UI thread once all contacts are processed; after a
     * denial, onError receives the same message that is shown as a toast.
     */
    public interface ImportCallback {

        void onSuccess();

        void onError(String errorMsg);
    }

    public interface Listener {
    }
}
