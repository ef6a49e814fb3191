/*
 * Long-pressing the bound view copies the detail item's qq value to the clipboard and shows a
 * toast confirming the copy.
 */
package app.listener;

import android.view.View;

import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;
import com.taltazo.keyuanbao.ui.AicaigouDetailActivity;

public class AicaigouQqLongClickListener implements View.OnLongClickListener {

    public final AicaigouDetailActivity activity;

    public AicaigouQqLongClickListener(AicaigouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        PermissionHelper.copyToClipboard(activity.activity, activity.item.qq);
        ToastUtil.show("已复制");
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
