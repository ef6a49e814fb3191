package lib.core.base.permission;

import android.content.Context;
import android.widget.CompoundButton;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;

/**
 * The checklist's "已全部开启" box: the answer is kept beside the row states (prefs
 * sp_name_permission_status, key checkbox_opened) for whoever decides to show the checklist.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PermissionOpenDialogActivity activity;

    public CheckedChangeListener(PermissionOpenDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.getSharedPreferences("sp_name_permission_status", Context.MODE_PRIVATE).edit()
                .putBoolean("checkbox_opened", isChecked).apply();
    }
}
