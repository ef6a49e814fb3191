/*
 * Shows a centred, dialog-style list of the entries in the static permissionList, each row with a
 * button to turn that permission on. Each row's state is kept in SharedPreferences by
 * PermissionEntity, keyed by the enum constant's name. onResume re-checks the overlay,
 * write-settings and runtime kinds and stores the results, while the settings-only kinds are
 * stored from the user's answer in showConfirmDialog. A row's button either opens a system
 * settings screen or requests runtime permissions through PermissionHelper. Each write is followed
 * by notifyDataSetChanged, and rebinding reads the stored value back.
 */
package com.privevia.assemble.permission;

import app.common.PermissionHelper;
import app.core.base.config.AppConfig;
import lib.core.base.permission.AnswerPhonePermissionCallback;
import lib.core.base.permission.CallLogPermissionCallback;
import lib.core.base.permission.CheckedChangeListener;
import lib.core.base.permission.CloseListener;
import lib.core.base.permission.ContactPermissionCallback;
import lib.core.base.permission.LocationPermissionCallback;
import lib.core.base.permission.PhoneStatePermissionCallback;
import lib.core.base.permission.StoragePermissionCallback;
import permission.autostart.AutoStartLauncher;
import app.ui.dialog.CustomAlertDialog;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.util.TextHelper;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionOpenDialogActivity extends Activity {

    public View closeView;
    public RecyclerView recyclerView;
    public PermissionOpenAdapter adapter;
    public TextView titleView;
    public CheckBox checkBox;


    /**
     * Nothing here adds entries, so the list must be filled before the activity starts or the
     * dialog has no rows. Being static, it outlives the activity and is shared by every instance.
     */
    public static List<PermissionEntity> permissionList = new ArrayList<PermissionEntity>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm_activity_permission_open_dialog);

        Window window = getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the display width, e.g. 1080 px gives 864 px; the height wraps the
        // rows and the window is centred.
        lp.width = (int) (d.getWidth() * 0.80);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);

        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new CloseListener(this));


        titleView = (TextView)findViewById(R.id.tv_title);
        titleView.setText("");

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_permission);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PermissionOpenAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setDataList(permissionList);


        checkBox = (CheckBox) findViewById(R.id.checkbox_opened);
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
    }




    @Override
    public void onBackPressed() {
		super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        int mCurrentApiVersion = android.os.Build.VERSION.SDK_INT;

        // onResume runs on first show and again whenever the user comes back from a settings
        // screen opened by a row, so each kind that can be checked is re-read and stored.
        // AUTO_START, NOTIFICATION_LISTEN, BACKGROUND_SHOW and LOCK_SCREEN_SHOW are not checked
        // here and keep their stored answer.
        for(PermissionEntity entity: permissionList){

            if(entity.getPermissionType()== PermissionType.TOAST){
                Context context = this.getApplicationContext();

                boolean canDrawOverlays = true;
                // Settings.canDrawOverlays exists only from API 23, so older versions call
                // AppOpsManager.checkOpNoThrow by reflection, passing the calling uid and the
                // package name.
                if (mCurrentApiVersion < Build.VERSION_CODES.M) {
                    AppOpsManager ops = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
                    try {
                        // The method is looked up by its (int, int, String) signature: op code,
                        // uid and package.
                        Method opPostNotificationValue = AppOpsManager.class.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                        opPostNotificationValue.setAccessible(true);
                        // 24 is the app-op code for drawing over other apps
                        int value = (Integer)opPostNotificationValue.invoke(ops, new Object[]{Integer.valueOf(24), Integer.valueOf(Binder.getCallingUid()), context.getPackageName()});
                        // Only MODE_ALLOWED counts as allowed; every other mode reads as not
                        // allowed.
                        canDrawOverlays  =  (value == AppOpsManager.MODE_ALLOWED);
                    } catch (NoSuchMethodException | ClassCastException | InvocationTargetException e) {
                        e.printStackTrace();
                        // Any failure of the reflective call leaves the row shown as opened.
                        canDrawOverlays = true;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        canDrawOverlays = true;
                    }


                } else {
                    if (mCurrentApiVersion >= Build.VERSION_CODES.M) {
                        canDrawOverlays = Settings.canDrawOverlays(context);
                    } else {
                        canDrawOverlays = true;
                    }
                }

                if (canDrawOverlays){
                    entity.setPermissionOpened(true);
                }
                else{
                    entity.setPermissionOpened(false);
                }

                // The refresh sits inside the loop, so the list is rebound once for each matching
                // entry.
                adapter.notifyDataSetChanged();

            }
            else if(entity.getPermissionType()== PermissionType.SYSTEM_SETTINGS){
                //系统设置
                boolean canWriteSetting = true;
                // Settings.System.canWrite exists from API 23; on older versions the
                // write-settings row is always stored as opened.
                if(mCurrentApiVersion >= android.os.Build.VERSION_CODES.M){
                    Log.i("canWriteSetting","canWriteSetting,sdk>=23");
                    if (!Settings.System.canWrite(this)) {
                        Log.i("canWriteSetting","canWriteSetting,Applications do not have permission to write settings");
                        canWriteSetting = false;
                    }
                }

                if (canWriteSetting){
                    entity.setPermissionOpened(true);
                }
                else{
                    entity.setPermissionOpened(false);
                }

                adapter.notifyDataSetChanged();
            }
            else if(entity.getPermissionType()== PermissionType.CALL_LOG){
                // This checks the same permission names that the click handler requests for this
                // type.
                entity.setPermissionOpened(PermissionHelper.isAllGranted(this,"android.permission.READ_CALL_LOG","android.permission.WRITE_CALL_LOG"));
                adapter.notifyDataSetChanged();
            }
            else if(entity.getPermissionType()== PermissionType.STORAGE){
                entity.setPermissionOpened(PermissionHelper.isAllGranted(this,"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"));
                adapter.notifyDataSetChanged();
            }
            else if(entity.getPermissionType()== PermissionType.CONTACT){
                entity.setPermissionOpened(PermissionHelper.isAllGranted(this,"android.permission.READ_CONTACTS","android.permission.WRITE_CONTACTS"));
                adapter.notifyDataSetChanged();
            }
            else if(entity.getPermissionType()== PermissionType.ANSWER_PHONE){
                // Answer-phone, location and phone-state each check a single permission name with
                // isGranted.
                entity.setPermissionOpened(PermissionHelper.isGranted(this,"android.permission.ANSWER_PHONE_CALLS"));
                adapter.notifyDataSetChanged();
            }
            else if(entity.getPermissionType()== PermissionType.LOCATION){
                entity.setPermissionOpened(PermissionHelper.isGranted(this,"android.permission.ACCESS_FINE_LOCATION"));
                adapter.notifyDataSetChanged();
            }
            else if(entity.getPermissionType()== PermissionType.PHONE_STATE){
                entity.setPermissionOpened(PermissionHelper.isGranted(this,"android.permission.READ_PHONE_STATE"));
                adapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * A non-static inner class, so the click handler can reach the enclosing activity through
     * PermissionOpenDialogActivity.this.
     */
    public class PermissionOpenAdapter extends ListBaseAdapter<PermissionEntity> {

        public PermissionOpenAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.bm_item_permission_open_dialog;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final PermissionEntity permissionEntity = dataList.get(position);

            TextView tv_permission_title = holder.getView(R.id.tv_title);
            tv_permission_title.setText(permissionEntity.getPermissionType().getTitle());

            TextView tv_permission_desc = holder.getView(R.id.tv_desc);
            tv_permission_desc.setText(permissionEntity.getPermissionType().getDesc());

            final Button btn_oprate = holder.getView(R.id.btn_oprate);

            // Each bind reads SharedPreferences through isPermissionOpened, so a row shows the
            // last stored value rather than the entity's cached field.
            boolean isOpened = permissionEntity.isPermissionOpened();

            btn_oprate.setBackgroundResource(isOpened?R.drawable.bm_btn_permission_open_oprated:R.drawable.bm_btn_permission_open_oprate);
            btn_oprate.setTextColor(Color.parseColor(isOpened?"#11AEFF":"#FFFFFF"));

            btn_oprate.setText(isOpened?"已开启":"开启");

            // Rows are recycled, so the listener is cleared explicitly; otherwise an opened row
            // could keep the click handler of a closed row.
            if(isOpened){
                btn_oprate.setOnClickListener(null);
            }
            else{
                btn_oprate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PermissionOpenDialogActivity activity = PermissionOpenDialogActivity.this;
                        PermissionType permissionType = permissionEntity.getPermissionType();

                        // On API 23 and later this opens the app's overlay permission screen,
                        // otherwise its app details screen. No confirm dialog follows, because
                        // onResume checks this type itself.
                        if(permissionType == PermissionType.TOAST){
                            Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION : Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse(TextHelper.newBuilder("package:").append(activity.getPackageName()).toString()));
                            activity.startActivity(intent);
                        }
                        else if(permissionType == PermissionType.AUTO_START){
                            String brand = Build.MANUFACTURER;
                            LogUtils.info("brand:" + brand);
                            AutoStartLauncher.launchIndex = 0;
                            String lowerBrand = brand.toLowerCase();
                            // The manufacturer name is lowercased and compared without case. A
                            // brand outside these five opens nothing but still gets the confirm
                            // dialog.
                            if ("huawei".equalsIgnoreCase(lowerBrand)) {
                                AutoStartLauncher.startHuaweiSettings(activity);
                            } else if ("xiaomi".equalsIgnoreCase(lowerBrand)) {
                                AutoStartLauncher.startXiaomiSettings(activity);
                            } else if ("vivo".equalsIgnoreCase(lowerBrand)) {
                                AutoStartLauncher.startVivoSettings(activity);
                            } else if ("oppo".equalsIgnoreCase(lowerBrand)) {
                                AutoStartLauncher.startOppoSettings(activity);
                            } else if ("samsung".equalsIgnoreCase(lowerBrand)) {
                                AutoStartLauncher.startSamsungSettings(activity);
                            }
                            // onResume does not check auto-start, so its stored state comes only
                            // from the user's answer here. The dialog is shown right after
                            // startActivity, so it waits on this activity until the user returns.
                            activity.showConfirmDialog(permissionEntity);
                        }
                        else if(permissionType == PermissionType.LOCK_SCREEN_SHOW){
                            // LOCK_SCREEN_SHOW and BACKGROUND_SHOW both open the app details
                            // screen, taking the package name from ToastUtil rather than
                            // getPackageName.
                            Uri packageURI = Uri.parse(TextHelper.newBuilder("package:").append(ToastUtil.getPackageName(activity)).toString());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            activity.startActivity(intent);
                            activity.showConfirmDialog(permissionEntity);
                        }
                        else if(permissionType == PermissionType.SYSTEM_SETTINGS){
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse(TextHelper.newBuilder("package:").append(activity.getPackageName()).toString()));
                            // NEW_TASK starts the write-settings screen in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.showConfirmDialog(permissionEntity);
                        }
                        else if(permissionType == PermissionType.NOTIFICATION_LISTEN){
                            // The notification listener screen is opened by its action string
                            // alone, with no package data.
                            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            activity.startActivity(intent);
                            activity.showConfirmDialog(permissionEntity);
                        }
                        else if(permissionType == PermissionType.BACKGROUND_SHOW){
                            Uri packageURI = Uri.parse(TextHelper.newBuilder("package:").append(ToastUtil.getPackageName(activity)).toString());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            activity.startActivity(intent);
                            activity.showConfirmDialog(permissionEntity);
                        }
                        else if(permissionType == PermissionType.CALL_LOG){
                            // Runtime groups go through PermissionHelper.requestPermission with a
                            // callback built from this activity and the entity; no confirm dialog
                            // is shown for them.
                            PermissionHelper.requestPermission(activity,new CallLogPermissionCallback(activity,permissionEntity), "android.permission.READ_CALL_LOG","android.permission.WRITE_CALL_LOG");
                        }
                        else if(permissionType == PermissionType.STORAGE){
                            // Storage names write before read; the order differs from the check in
                            // onResume, but the set of names is the same.
                            PermissionHelper.requestPermission(activity,new StoragePermissionCallback(activity,permissionEntity), "android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE");
                        }
                        else if(permissionType == PermissionType.CONTACT){
                            PermissionHelper.requestPermission(activity,new ContactPermissionCallback(activity,permissionEntity), "android.permission.READ_CONTACTS","android.permission.WRITE_CONTACTS");
                        }
                        else if(permissionType == PermissionType.ANSWER_PHONE){
                            PermissionHelper.requestPermission(activity,new AnswerPhonePermissionCallback(activity,permissionEntity), "android.permission.ANSWER_PHONE_CALLS");
                        }
                        else if(permissionType == PermissionType.LOCATION){
                            PermissionHelper.requestPermission(activity,new LocationPermissionCallback(activity,permissionEntity), "android.permission.ACCESS_FINE_LOCATION");
                        }
                        else if(permissionType == PermissionType.PHONE_STATE){
                            PermissionHelper.requestPermission(activity,new PhoneStatePermissionCallback(activity,permissionEntity), "android.permission.READ_PHONE_STATE");
                        }

                    }
                });
            }


        }
    }

    /**
     * Asks whether the user turned the permission on, with the type's title in brackets as the
     * dialog title. Each button dismisses the dialog, stores its answer through
     * setPermissionOpened and rebinds the rows: the negative button stores false, the positive one
     * true.
     */
    public void showConfirmDialog(final PermissionEntity permissionEntity){
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(PermissionOpenDialogActivity.this);
        customAlertDialog.title = TextHelper.newBuilder("是否已开启【").append(permissionEntity.getPermissionType().getTitle()).append("】").toString();
        customAlertDialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                permissionEntity.setPermissionOpened(false);
                adapter.notifyDataSetChanged();
            }
        };
        customAlertDialog.negativeText = "未开启";

        customAlertDialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                permissionEntity.setPermissionOpened(true);
                adapter.notifyDataSetChanged();
            }
        };
        customAlertDialog.positiveText = "已开启";

        customAlertDialog.show();

    }


    /**
     * A Serializable holder for one permission kind. Its open state is stored in the
     * SharedPreferences file named by prefsName under the enum constant's name, so all entities of
     * the same type share one stored value.
     */
    public static class PermissionEntity  implements Serializable{

        public String prefsName = "sp_name_permission_status";

        /**
         * This leaves permissionType null, so setPermissionType must be called before the state is
         * read or written, since both use permissionType.name().
         */
        public PermissionEntity(){

        }

        public PermissionEntity(PermissionType permissionType){
            this.permissionType = permissionType;
        }

        public PermissionType permissionType;

        public PermissionType getPermissionType() {
            return permissionType;
        }

        /**
         * Only a cached copy: isPermissionOpened overwrites it from SharedPreferences on every
         * call, and a missing key reads as false.
         */
        public boolean opened;

        public boolean isPermissionOpened() {
            // AppConfig.context must already be set, because it supplies the SharedPreferences
            // file.
            SharedPreferences sharedPreferences = AppConfig.context.getSharedPreferences(this.prefsName,Context.MODE_PRIVATE);
            opened =  sharedPreferences.getBoolean(this.permissionType.name(), false);
            LogUtils.info(TextHelper.newBuilder("isPermissionOpened permissionType.name:").append(permissionType.name()).append(",").append(opened).toString());
            return opened;
        }
        public PermissionEntity setPermissionOpened(boolean opened) {

            LogUtils.info(TextHelper.newBuilder("setPermissionOpened permissionType.name:").append(permissionType.name()).append(",").append(opened).toString());
            SharedPreferences sharedPreferences = AppConfig.context.getSharedPreferences(this.prefsName,Context.MODE_PRIVATE);
            // commit() blocks the calling thread until the value is written, and only then is the
            // field updated.
            sharedPreferences.edit().putBoolean(this.permissionType.name(), opened).commit();
            this.opened = opened;
            return this;
        }

        /**
         * Changing the type changes which preference key later reads and writes use.
         */
        public void setPermissionType(PermissionType permissionType) {
            this.permissionType = permissionType;
        }

    }

}
