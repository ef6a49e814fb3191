/*
 * Receives a spreadsheet opened from another app through an ACTION_VIEW intent, turns its Uri into
 * a local file path, and hands that path to ExcelPhoneImporter together with a storage permission
 * request. The path is first sought by asking FileProvider, through reflection, which file the
 * matching provider maps the Uri to. If that yields nothing, the content is copied into the app's
 * external files directory. The action buttons then work on phoneNumbers: add them as contacts
 * under a prefix, start a dial task, send SMS, or pass them to MailListLauncher. Every button
 * except tv_add_wechat checks login first.
 */
package com.taltazo.keyuanbao.ui;

import app.contacts.dial.excel.ExcelPhoneImporter;
import app.contactsupport.AppHelper;
import com.taltazo.keyuanbao.util.ImportPermissionListener;
import app.dial.dialogs.TaskAddDialog;
import app.listener.ContactImportCallback;
import app.listener.DialTaskListener;
import app.listener.ExcelReceiveListener;
import app.listener.dialog.AddPrefixDialog;
import app.ui.launcher.MailListLauncher;
import app.ui.widget.TextLoadingDialog;
import app.user.UserHelper;
import app.util.TextHelper;
import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.util.ContactManager;
import com.taltazo.keyuanbao.util.ContactManager.Contact;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back arrow and all four action buttons, dispatching on view
 * id in onClick.
 */
public class ExcelReceiveActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int INITIAL_POSITION = 0;

    /**
     * 内容区
     */
    public RecyclerView recyclerView;

    public ExcelReceiveActivity activity;
    public View addContactView, sendSmsView;
    /**
     * onClick iterates this list directly for each action button, so it must be filled before any
     * of those buttons is tapped.
     */
    public List<String> phoneNumbers;  //号码列表
    public View autoDialView, addWechatView;
    public ListAdapter adapter;

    public TextLoadingDialog loadingDialog;


    public TextView countText;



    /**
     * Percent-encodes %, #, & and ? in a path. % is replaced first so that the % signs added for
     * the other characters are not encoded again. For example, "a#b%c" becomes "a%23b%25c",
     * whereas replacing # first would give "a%2523b%25c". A null argument throws
     * NullPointerException.
     */
    public static String escapeUriPath(String uriPath) {
        String result = uriPath;
        if (result.contains("%")) {
            result = result.replace("%", "%25");
        }
        if (result.contains("#")) {
            result = result.replace("#", "%23");
        }
        if (result.contains("&")) {
            result = result.replace("&", "%26");
        }
        if (result.contains("?")) {
            result = result.replace("?", "%3F");

        }
        return result;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excel_receive);
        ToastUtil.setStatusBar(this);
        activity= this;
        //活动逻辑开始，设置监听
        loadingDialog = new TextLoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        addContactView = findViewById(R.id.tv_add_contact);
        addContactView.setOnClickListener(this); //添加通讯录监听
        addWechatView = findViewById(R.id.tv_add_wechat);
        addWechatView.setOnClickListener(this);  //添加微信监听
        autoDialView = findViewById(R.id.tv_auto_dial);
        autoDialView.setOnClickListener(this);  //自动拨号监听
        sendSmsView = findViewById(R.id.tv_send_sms);
        sendSmsView.setOnClickListener(this);  //短信发送监听
        countText = findViewById(R.id.tv_count);
        recyclerView = findViewById(R.id.recyclerView);
        // 设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // 设置适配器
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
        //显示加载
        loadingDialog.show();
        // Shown before the import starts. On the copy-failure path below it is dismissed just
        // before finish.
        loadingDialog.setMessage("正在导入，请稍等...");
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only an ACTION_VIEW intent starts an import; for any other action onCreate ends after
        // the views are set up.
        if(Intent.ACTION_VIEW.equals(action)){
            // 获取文件真实路径
            String mFilePath = null;
            Uri uri = intent.getData();
            PackageManager packageManager = getPackageManager();
            List<PackageInfo> packageInfoList;
            try {
                // Scans the providers declared by every installed package for one whose authority
                // equals the Uri's, to learn which provider class serves it.
                packageInfoList =
                        packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);
                if (packageInfoList != null) {
                    String className = FileProvider.class.getName();
                    packages:
                    for (PackageInfo packageInfo : packageInfoList) {
                        ProviderInfo[] providerInfos = packageInfo.providers;
                        if (providerInfos != null) {
                            for (ProviderInfo providerInfo : providerInfos) {
                                if (uri.getAuthority().equals(providerInfo.authority)) {
                                    // A match that is not the AndroidX FileProvider class ends the
                                    // scan of this package's providers, and the outer loop moves
                                    // on to the next package.
                                    if (!providerInfo.name.equalsIgnoreCase(className)) break;
                                    Object pathStrategy = null;
                                    try {
                                        // getPathStrategy is a non-public static FileProvider
                                        // method, so it is looked up by name, made accessible and
                                        // invoked with a null receiver. It takes this activity as
                                        // context and the Uri's authority.
                                        Method getPathStrategy =
                                                FileProvider.class.getDeclaredMethod(
                                                        "getPathStrategy",
                                                        Context.class,
                                                        String.class);
                                        getPathStrategy.setAccessible(true);
                                        pathStrategy = getPathStrategy.invoke(
                                                null,
                                                this,
                                                uri.getAuthority());
                                        if (pathStrategy != null) {
                                            // PathStrategy is a nested type of FileProvider,
                                            // loaded by its binary name with $. Its getFileForUri
                                            // maps the Uri to the File behind it.
                                            Class<?> pathStrategyFileProvider =
                                                    Class.forName(FileProvider.class.getName()
                                                            + "$PathStrategy");
                                            Method getFileForUriMethod =
                                                    pathStrategyFileProvider.getDeclaredMethod(
                                                            "getFileForUri",
                                                            Uri.class);
                                            getFileForUriMethod.setAccessible(true);
                                            Object object =
                                                    getFileForUriMethod.invoke(pathStrategy, uri);
                                            if (object instanceof File) {
                                                mFilePath = ((File) object)
                                                        .getAbsolutePath();
                                                // The labelled break leaves both loops once a File
                                                // is found, so mFilePath keeps the first path
                                                // resolved.
                                                break packages;
                                            }
                                        }
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    // After one attempt on the matching provider, whether it
                                    // produced a File, returned null or threw, the inner loop
                                    // stops and scanning continues with the next package.
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any other failure, such as a NullPointerException when the Uri has no authority,
                // is only logged. It leaves mFilePath empty, so the copy fallback below runs.
                e.printStackTrace();
            }
            // 根据文件真实路径选择操作
            if (TextUtils.isEmpty(mFilePath)) {
                // 路径为空，再次通过 Uri 读取文件
                String fileName = null;
                // Copy target directory. The copy keeps the last segment of the Uri path as its
                // name, so a file of the same name left by an earlier import is overwritten.
                File cacheDir = getExternalFilesDir(null);
                if (uri != null) {
                    String path = uri.getPath();
                    // For example, a Uri path /external/files/list.xlsx gives list.xlsx. A path
                    // with no slash, or one ending in a slash, gives no usable name, so nothing is
                    // copied and mFilePath stays unresolved.
                    int cut = path.lastIndexOf('/');
                    if(cut != -1){
                        fileName = path.substring(cut + 1);
                    }
                }
                if (!TextUtils.isEmpty(fileName)) {
                    //创建临时文件
                    File file = new File(TextHelper.appendPairAndGet(new StringBuilder().append(cacheDir),
                            File.separator, fileName));
                    InputStream inputStream;
                    OutputStream outputStream;
                    try {
                        // The content resolver reads through the Uri's provider, which works even
                        // when no file path could be resolved above.
                        inputStream = getContentResolver().openInputStream(uri);
                        if (inputStream != null) {
                            // If the output file cannot be opened, the input is closed before
                            // rethrowing, so the outer catch handles the failure without leaving
                            // the input open.
                            try {
                                outputStream = new FileOutputStream(file);
                            } catch (IOException e) {
                                inputStream.close();
                                throw e;
                            }
                            // Copies in chunks of up to 2048 bytes until read returns -1. len is
                            // the count actually read, so a short final chunk of, say, 500 bytes
                            // writes only those 500.
                            byte[] buffer = new byte[2048];
                            final BufferedInputStream in = new BufferedInputStream(inputStream, 2048);
                            final BufferedOutputStream out = new BufferedOutputStream(outputStream,2048);
                            try {
                                int len = 0;
                                while ((len = in.read(buffer, 0, 2048)) != -1) {
                                    out.write(buffer, 0, len);
                                }
                                out.flush();
                            } finally {
                                // Both buffered streams are closed even if the copy throws. Close
                                // errors are ignored so they cannot replace an exception raised by
                                // the loop.
                                try {
                                    out.close();
                                } catch (IOException ignored) {
                                }
                                try {
                                    in.close();
                                } catch (IOException ignored) {
                                }
                            }
                            inputStream.close();
                            outputStream.close();
                        }
                    } catch (Exception e) {
                        // Any failure while copying ends the activity with a toast, without
                        // reaching the importer.
                        e.printStackTrace();
                        loadingDialog.dismiss();
                        ToastUtil.show("导入失败");
                        finish();
                        return;
                    }
                    // Reached only when a file name was found. mFilePath then points at the copy's
                    // location even when openInputStream returned null and nothing was written.
                    mFilePath = file.getAbsolutePath();
                }
            }
            ExcelReceiveListener resultCallback = new ExcelReceiveListener(this);
            // The importer is passed as the permission callback for the storage request, and
            // ExcelReceiveListener is handed to it for the import result.
            ExcelPhoneImporter phoneImporter = new ExcelPhoneImporter(mFilePath, resultCallback);
            PermissionHelper.requestPermissions(this,phoneImporter,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){  //返回钮触发事件
            finish();  //返回
        }else if(v.getId() == R.id.tv_add_contact){  //添加通讯录触发事件
            // The prefix dialog comes first; login is checked only after a prefix is confirmed.
            AddPrefixDialog addPrefixDialog = new AddPrefixDialog(this);
            addPrefixDialog.listener = new AddPrefixDialog.PrefixListener() {
                @Override
                public void onConfirm(String prefix) {
                    if (!UserHelper.isLoggedIn()){
                        AppHelper.startLogin(activity);
                        return;
                    }

                    List<Contact> contacts = new ArrayList<>();
                    int i = 0;
                    for (String phoneStr : phoneNumbers){
                        // Names are the prefix plus a 1-based counter, because ++i increments
                        // before concatenation. For example, prefix "client" with three numbers
                        // gives client_1, client_2 and client_3.
                        contacts.add(new Contact(prefix+"_"+ ++i, phoneStr));
                    }

                    // Shown before the contact permission request. ImportPermissionListener
                    // receives the contact manager, the built contacts and a ContactImportCallback
                    // for the outcome.
                    activity.loadingDialog.show();
                    ContactManager contactManager = ContactManager.getInstance();
                    PermissionHelper.requestPermissions(activity,
                            new ImportPermissionListener(contactManager,activity,contacts,

                            new ContactImportCallback(activity)
                            ),
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS);
                }
            };
            addPrefixDialog.show();
        }else if(v.getId() == R.id.tv_auto_dial){ //自动拨号触发事件
            // Without a logged-in user the login screen opens and no task dialog is shown.
            if (!UserHelper.isLoggedIn()){
                AppHelper.startLogin(activity);
                return;
            }
            TaskAddDialog dialog = new TaskAddDialog(this);
            dialog.listener = new DialTaskListener(activity);
            dialog.show();
        }else if(v.getId() == R.id.tv_send_sms){  //短信发送触发事件
            if (!UserHelper.isLoggedIn()){
                AppHelper.startLogin(activity);
            }else {
                ArrayList<SendSMSActivity.PhoneEntity> data = new ArrayList<>();
                for (String phonenum : phoneNumbers){
                    // Each number is added to data as one entry, with an empty string as the first
                    // argument.
                    TextHelper.addPhoneEntry("",phonenum,data);
                }
                SendSMSActivity.start(activity,data);
            }
        }else if(v.getId() == R.id.tv_add_wechat){  //导入到微信
            // Copies phoneNumbers into a fresh list before launching, and no login check applies
            // to this button.
            ArrayList<String> phones = new ArrayList<>();
            for(String phone : phoneNumbers){
                phones.add(phone);
            }
            MailListLauncher.getInstance().launchMailList(phones);
        }
    }

    /**
     * Shows each phone number string from mDataList as an item_excel_receive_phone row in the
     * two-column grid.
     */
    public class ListAdapter extends ListBaseAdapter<String> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_excel_receive_phone;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            String phoneNumber = mDataList.get(position);
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            phoneView.setText(phoneNumber);
        }
    }


}
