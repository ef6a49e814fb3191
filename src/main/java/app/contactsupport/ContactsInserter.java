/*
 * Adds phone contacts after a permission result. For each index it creates an empty raw contact to
 * get its id, then inserts a given-name row and a mobile-number row under that id. It then saves a
 * ContactDB record with the same name and number.
 */
package app.contactsupport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.RawContacts;

import com.taltazo.keyuanbao.pojo.db.ContactDB;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.List;

import app.permission.PermissionResultListener;

/**
 * 授权后，添加联系人到手机通讯录
 */
public final class ContactsInserter
        implements PermissionResultListener
{
    /**
     * Read by index together with phones, so phones must hold at least as many entries as names;
     * every entry is cast to String.
     */
    public final List names;
    public final Activity activity;
    public final List phones;

    public ContactsInserter(List names, Activity activity, List phones) {
        this.names = names;
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    @SuppressLint("IntentReset")
    public void onResult(Object params) {
    	List permissions = (List) params;
    	 // One contact per names entry; an empty names list inserts nothing.
    	 for (int i = 0; i < names.size(); i++) {
        	Activity activity = this.activity;
        	String towId = (String) names.get(i);
        	String towUrl = (String) phones.get(i);
        	StringBuilder builder = new StringBuilder();
        	// 联系人名称前缀保存在 contact 配置中（我的页面设置）
            // The saved name is the stored prefix followed by the names entry, e.g. prefix "A" and
            // "123" give "A123". The prefix falls back to the app short name plus "_".
            String name = builder.append(ContactManager.getInstance().getContactPrefix()).append(towId).toString();
            // One ContentValues is reused for all three inserts and cleared after each, so keys
            // from one row never carry into the next.
            ContentValues values = new ContentValues();
              //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
            long rawContactId = ContentUris.parseId(activity.getContentResolver().insert(RawContacts.CONTENT_URI, values));
            values.clear();

            //往data添加姓名数据
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            // The MIMETYPE tells the provider which kind of data row this is, so the GIVEN_NAME
            // column is read as a structured name.
            values.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
            values.put(StructuredName.GIVEN_NAME, name);
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            values.clear();

            //再向data添加一条电话号码数据
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            values.put(Phone.NUMBER, towUrl);
            // Labels the number as a mobile number in the contacts app.
            values.put(Phone.TYPE, Phone.TYPE_MOBILE);
            activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
            values.clear();
            // The local record stores the prefixed name, not the bare names entry, so it matches
            // what was written to the address book.
            ContactDB contactDb = new ContactDB();
            contactDb.setName(name);
			contactDb.setNumber(towUrl);
			contactDb.save();
		}
    }
}
