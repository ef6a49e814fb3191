/*
 * Holds one import request (manager, activity, contacts, callback) while the contacts permission
 * is pending. When permission is granted, it calls TManager's contact permission request and then
 * passes itself to a new ImportTask run on MainThread.executor. When permission is denied, it
 * shows a toast and passes the same message to onError, so no task is created.
 */
package com.taltazo.keyuanbao.util;

import common.permission.PermissionCallback;
import app.support.util.MainThread;
import app.common.base.util.ToastUtil;

import android.app.Activity;

import com.privevia.user.util.TManager;

import java.util.List;

public class ImportPermissionListener implements PermissionCallback {
    /**
     * Stored as a raw List; ImportTask casts each element to ContactManager.Contact.
     */
    final List contacts;
    final Activity activity;
    final ContactManager manager;
    final ContactManager.ImportCallback callback;

    public ImportPermissionListener(ContactManager contactManager, Activity activity, List<ContactManager.Contact> contacts, ContactManager.ImportCallback callback){
        manager = contactManager;
        this.activity = activity;
        this.contacts = contacts;
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        TManager.getInstance().requestContactPermission(activity);
        // 线程池执行批量添加联系人任务;
        ImportTask task = new ImportTask(this);
        MainThread.executor.execute(task);
    }

    @Override
    public void onDenied() {
        ToastUtil.showToast("没有赋予读写联系人权限请, 无法批量添加");
        callback.onError("没有赋予读写联系人权限请, 无法批量添加");
    }
}
