/*
 * Asks for confirmation before emptying the cached list of FfhActivity.CallRecord entries. The
 * positive button dismisses the dialog, clears the SerialCacheList looked up by that class and
 * shows a toast. The negative button only dismisses.
 */
package app.ffh.listener;

import android.content.DialogInterface;
import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhActivity;
import com.taltazo.keyuanbao.ui.ffh.FfhPersonalActivity;
import com.privevia.assemble.cache.serializable.SerialCacheList;

import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;

public class ClearCallRecordsListener implements View.OnClickListener {

    public final FfhPersonalActivity activity;

    public ClearCallRecordsListener(FfhPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The dialog's context is activity.activity, not the FfhPersonalActivity itself.
        CustomAlertDialog dialog = new CustomAlertDialog(activity.activity);
        dialog.title = "提示";
        dialog.message = "是否清空通话记录？";

        dialog.positiveText = "确定";
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();

                // Uses the same class key that DialPermissionListener adds records under and
                // ExportCallRecordsListener reads from, so the clear affects what those show and
                // export.
                SerialCacheList cachelist = SerialCacheList.getInst(FfhActivity.CallRecord.class);
                cachelist.clear();
                ToastUtil.show("清空成功");
            }

        };

        dialog.negativeText = "取消";
        dialog.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }

        };

        dialog.show();
    }
}
