/*
 * Runs after a permission result. It collects the merchant's phone numbers and requests the
 * contacts permissions. If they are granted, a ContactsInserter adds each number under the
 * merchant name; if they are denied, a SettingsRedirector takes over.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.contactsupport.ContactsInserter;
import app.contactsupport.SettingsRedirector;
import app.permission.PermissionManager;
import app.permission.PermissionResultListener;
import app.permission.runtime.PermissionConstants;
import app.permission.core.runtime.PermissionRequest;
import app.permission.core.runtime.PermissionRequestImpl;
import app.permission.runtime.factory.PermissionRequestFactory;

public class SaveContactsCallback implements PermissionResultListener {
    public final MerchantDetailsActivity activity;

    public SaveContactsCallback(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("IntentReset")
    @Override
    public void onResult(Object data) {
        List<String> permissions = (List<String>) data;
        List<String> names = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        // Phones are stored as one ";"-separated string, and empty pieces are skipped. names gets
        // one copy of the merchant name per kept number, so the two lists stay the same length.
        // For example, "123;;456" yields two numbers and two names.
        for (String phone : activity.merchant.getPhone().split(";")) {
            if (!TextUtils.isEmpty(phone)) {
                names.add(activity.merchant.getName());
                phones.add(phone);
            }
        }

        PermissionRequestFactory factory = PermissionManager.with(activity).build();
        String[] contactsPermissions = PermissionConstants.PERMISSIONS;
        PermissionRequest request = ((PermissionRequestImpl) factory).request(contactsPermissions);
        ContactsInserter inserter = new ContactsInserter(names, activity, phones);
        PermissionRequestImpl requestBase = (PermissionRequestImpl) request;
        // Both actions are attached before start(), so the result of the request can reach them.
        requestBase.grantedAction = inserter;
        requestBase.deniedAction = new SettingsRedirector(activity);
        requestBase.start();
        ToastUtils.show("已保存到通讯录");
    }
}
