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

    /**
     * Asks before deleting. Only the positive button clears the history table.
     */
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
                h.d.b.a_2 historyDao = insMgr.daoSession.historyDao;
                h.d.b.e.b_2 database = historyDao.b;
                // Deletes every row in one statement run directly on the database.
                String sql = "DELETE FROM '" + historyDao.a_5.b + "'";
                database.a.execSQL(sql);
                // Entities still held in the identity scope would otherwise outlive the emptied
                // table. The scope can be null, hence the check.
                h.d.b.f.a_2 identityScope = historyDao.d;
                if (identityScope != null) {
                    identityScope.clear();
                }

                // Reload so the list reflects the now empty table.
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
