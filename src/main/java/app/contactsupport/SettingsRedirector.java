/*
 * Handles a denied permission by opening the system app-details settings page for this package and
 * showing a short toast that the contact cannot be added.
 */
package app.contactsupport;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import app.permission.PermissionResultListener;

/**
 * 拒绝权限后，跳转到应用详情设置页并提示无法添加联系人
 *
 */
public final class SettingsRedirector
        implements PermissionResultListener
{
    public final Activity activity;
    public SettingsRedirector(Activity activity) {
		super();
		this.activity = activity;
	}
    @Override
    public void onResult(Object params) {
    	List permissions = (List) params;
        // Builds the URI "package:<packageName>" so the settings screen opens on this app's own
        // details page.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse(new StringBuilder("package:").append(activity.getPackageName()).toString()));
        // Starts the settings screen as a new task, separate from this activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        Toast.makeText(activity, "没有权限无法添加联系人！", Toast.LENGTH_SHORT).show();
    }
}
