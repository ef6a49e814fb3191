/*
 * Confirms with a dialog before deleting all dial history. The positive button dismisses the
 * dialog, empties the history table through DialRecordManager's DAO session, reloads the
 * fragment's list and shows a toast. The negative button only dismisses.
 */
package app.home.listener;

import android.content.DialogInterface;
import android.view.View;

import com.taltazo.keyuanbao.ui.fragment.HistoryFragment;

import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.db.DialRecordManager;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final HistoryFragment fragment;

    public ClearHistoryClickListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CustomAlertDialog dialog = new CustomAlertDialog(fragment.getContext());
        dialog.title = "提示";
        dialog.message = "确定清空历史记录吗？清空后将无法找回，清慎重使用！";

        dialog.positiveText = "确定";
        dialog.positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();

                // 清空历史记录表并清除其缓存
                DialRecordManager insMgr = DialRecordManager.getInstance();
                // Deletes every row in one statement and clears the DAO's identity scope, so no
                // cached entity outlives the emptied table.
                insMgr.daoSession.historyDao.deleteAll();


                // Passes false, the flag HistoryRefreshListener uses on refresh, rather than true,
                // which it uses to load the next page. The list is therefore rebuilt from the
                // now-empty table.
                fragment.loadHistory(false);
                ToastUtil.show("历史记录清空成功！");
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
