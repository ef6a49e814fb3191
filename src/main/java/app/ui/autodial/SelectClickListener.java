package app.ui.autodial;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.taltazo.keyuanbao.ui.ExcelReceiveActivity;
import com.taltazo.keyuanbao.ui.autodial.ExcelBrowseActivity;

/**
 * Lets the user pick an Excel 2003 (.xls) file with the system picker and opens it in
 * ExcelReceiveActivity, the same way a file shared from WeChat or QQ arrives (ACTION_VIEW).
 */
public class SelectClickListener implements View.OnClickListener, ActivityResultCallback<Uri> {
    public final ExcelBrowseActivity activity;
    public ActivityResultLauncher<String> launcher;

    public SelectClickListener(ExcelBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        launcher = activity.getActivityResultRegistry().register("excel_browse_select", new ActivityResultContracts.GetContent(), this);
        launcher.launch("application/vnd.ms-excel");
    }

    @Override
    public void onActivityResult(Uri uri) {
        // Registered per click without a lifecycle, so it is released once the pick comes back.
        launcher.unregister();
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri, activity, ExcelReceiveActivity.class);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }
}
