/*
 * Shows a toast about the missing contact permission whenever a result arrives. The result is cast
 * to a list of names but never read, and the activity argument is ignored.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

import app.permission.PermissionResultListener;

/**
 * 添加联系人的权限被拒绝时的回调
 */
public class ContactPermissionCallback implements PermissionResultListener {
    public ContactPermissionCallback(MerchantDetailsActivity activity) {
    }

    @Override
    public void onResult(Object permissionObject) {
        List<String> permissionList = (List<String>) permissionObject;
        ToastUtils.show("没有权限无法添加联系人！");
    }
}
