/*
 * Fills the contact picker once the contacts permission is granted. It reads phone rows from the
 * platform contacts provider sorted by sort key. It builds one flat list, adding a text header
 * whenever the first letter changes and a ContactModel for each new contact id. It then replaces
 * the adapter's items, restores the activity's earlier selection, and gives the side index bar one
 * entry per header. Denial is ignored.
 */
package app.ui.autodial;

import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.common.PermissionHelper;
import common.permission.PermissionCallback;
import app.common.dial.DialCountManager;
import app.contacts.dial.item.TextItem;
import app.contacts.dial.item.Typed;

import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;
import com.taltazo.keyuanbao.ui.autodial.adapter.ContactAdapter;
import com.taltazo.keyuanbao.ui.autodial.model.ContactModel;
import com.taltazo.keyuanbao.ui.autodial.widget.SlideBarIconFontView;

import java.util.ArrayList;

public class ContactLoadCallback implements PermissionCallback
{
    public final ContactSelectActivity activity;

    public ContactLoadCallback(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied() {}

    @Override
    public void onGranted() {
        // 加载数据
        final ContactSelectActivity activity = this.activity;
        // Headers and contacts share this list in display order, and both the adapter and the
        // index bar read that order.
        ArrayList<Typed> items = new ArrayList<>();
        // 加载联系人列表
        long t_start = SystemClock.uptimeMillis();
        // 联系人URI
        Uri contractUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // 查询的字段
        String[] projection = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                "sort_key"};
        // 按照sort_key升序查詢
        Cursor cursor = activity.getContentResolver().query(contractUri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
        if (cursor != null && cursor.getCount() > 0) {
            String lastLetter = "";
            int lastContactId = -1;
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                int contactId = cursor.getInt(0);
                String name = cursor.getString(1);
                String number = cursor.getString(2);
                // Spaces around the number are dropped before it goes into the model and, later,
                // into dial records.
                number = number.trim();
                String firstLetter = String.valueOf(DialCountManager.getFirstLetter(name, '#'));

                ContactModel contactModel = new ContactModel(contactId, name, firstLetter, number);

                if (!TextUtils.isEmpty(firstLetter))  {
                    // Rows arrive ordered by sort key, so comparing with the previous row's letter
                    // adds one header per run of equal letters; for example, names giving A, A, B
                    // produce headers A and B.
                    if (!TextUtils.equals(lastLetter, firstLetter)) {
                        lastLetter = firstLetter;
                        TextItem item = new TextItem();
                        item.text = lastLetter;
                        items.add(item);
                    }
                }
                // A contact is added only when its id differs from the immediately preceding row's
                // id, so adjacent rows for one contact keep just the first number.
                if (contactId != lastContactId) {
                    items.add(contactModel);
                    lastContactId = contactId;
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        t_start = SystemClock.uptimeMillis();
        ContactAdapter adapter = activity.adapter;
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        adapter = activity.adapter;
        // The activity's previously chosen contacts are merged in after the items are replaced, so
        // their checks show in the new list.
        adapter.selectedContacts.addAll(activity.selectedContacts);
        adapter.notifyDataSetChanged();

        ArrayList<SlideBarIconFontView.Index> characters = new ArrayList<>();

        for (Typed item : items) {
            // type 1 marks a letter header item
            if (item.getType() == 1) {
                TextItem textItem = (TextItem) item;
                SlideBarIconFontView.Index index = new SlideBarIconFontView.Index();
                index.text = textItem.text;
                // Each index entry uses a 14dp text size converted to pixels.
                index.textSize = PermissionHelper.dpToPx(14.0F);
                characters.add(index);
            }
        }
        // The bar gets exactly one index entry per header item, in list order.
        activity.slideBar.setIndexs(characters);
    }
}
