/*
 * An observer that, on a true Boolean item, reads every phone number from the device contacts. It
 * keeps only the numbers that WxToolUtils.isMobileNumber accepts and passes them to
 * MailListLauncher.getInstance().launchMailList. The subscribe, error and complete callbacks are
 * empty, so all of its work happens in onNext.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.ui.launcher.MailListLauncher;
import app.wxtools.WxToolUtils;

import com.lib.accessibility.activity.ToolsMainActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ContactsLoadObserver implements Observer {

    public final ToolsMainActivity activity;

    public ContactsLoadObserver(ToolsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        // The item must be a Boolean: false skips everything, and an item of any other type fails
        // the cast.
        if ((Boolean) t) {
            int totalSend = ToolsMainActivity.DEFAULT_VALUE;

            Context context = activity.activity;
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            ArrayList<String> telList = new ArrayList<>();
            ContentResolver contentResolver = context.getContentResolver();

            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};

            //查询数据
            Cursor cursor = contentResolver.query(uri, projection, null, null, null);
            //循环把联系人的手机号放到telList集合里
            while (cursor.moveToNext()) {
                int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String tel = cursor.getString(numberFieldColumnIndex);
                // Numbers are kept in cursor order, duplicates included, because neither this loop
                // nor the filter removes repeats.
                telList.add(tel);

            }
            // The cursor is closed once every row has been copied out, before filtering starts.
            cursor.close();
            // 过滤非手机号
            ArrayList<String> realList = new ArrayList<>();
            // With no contacts the loop is skipped, but launchMailList still runs with an empty
            // list.
            if (telList.size() > 0) {
                for (String number : telList) {
                    if (WxToolUtils.isMobileNumber(number)) {
                        realList.add(number);
                    }
                }
            }

            MailListLauncher.getInstance().launchMailList(realList);
        }
    }

    /**
     * An upstream error is dropped here, so no list is launched.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

}
