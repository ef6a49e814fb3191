package reminder.calendar.listener;

import android.content.Context;
import android.content.Intent;

import com.privevia.assemble.reminder.activity.CalendarActivity;

import app.common.base.util.ToastUtil;
import common.permission.PermissionCallback;

/**
 * 日程提醒 (profile tab): the reminder screens read and write the system calendar, so the list opens
 * once both calendar permissions are granted.
 */
public class CalendarPermissionCallback implements PermissionCallback {
    public final Context context;

    public CalendarPermissionCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onGranted() {
        context.startActivity(new Intent(context, CalendarActivity.class));
    }

    @Override
    public void onDenied() {
        ToastUtil.show("没有日历权限，无法使用日程提醒");
    }
}
