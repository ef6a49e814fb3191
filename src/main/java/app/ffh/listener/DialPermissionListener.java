/*
 * Runs when the call permission request resolves. On grant it places the call at once and records
 * it as a CallRecord. On denial it only shows a toast.
 */
package app.ffh.listener;

import android.content.Intent;
import android.net.Uri;

import com.taltazo.keyuanbao.ui.ffh.FfhActivity;
import com.privevia.assemble.cache.serializable.SerialCacheList;

import common.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

public class DialPermissionListener implements PermissionCallback {
    public final FfhActivity activity;
    public final String phone;

    public DialPermissionListener(FfhActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onGranted() {
        // 直接拨打电话
        Intent dialIntent = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL starts the call without showing the dialer, which is why it runs only inside
        // the granted callback.
        dialIntent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(dialIntent);

        // The record keeps the number typed into phoneText, while the number actually dialled goes
        // into tel_x; the two can differ.
        String recentFfhPhone = activity.phoneText.getText().toString();
        activity.pendingRecord = new FfhActivity.CallRecord(recentFfhPhone, System.currentTimeMillis());
        activity.pendingRecord.tel_x = phone;
        SerialCacheList cachelist = SerialCacheList.getInst(FfhActivity.CallRecord.class);
        cachelist.add(activity.pendingRecord);

        // Reloads after the add so the new record appears in the list.
        activity.loadCallRecords();
    }

    @Override
    public void onDenied() {
        ToastUtil.show("权限被拒绝无法拨打电话");
    }
}
