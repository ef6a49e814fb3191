/*
 * Sends the typed message to the screen's phone list through the system messaging app. If the text
 * is empty it warns and stops. Otherwise it joins the non-empty numbers, records a send_sms
 * history entry through the DAO, and then opens an SMSTO intent carrying the body.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.ui.SendSMSActivity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import app.db.DialRecordManager;
import app.contactsupport.AppHelper;
import app.common.base.util.ToastUtil;

public class SendSmsClickListener implements View.OnClickListener {

    public final SendSMSActivity activity;

    public SendSmsClickListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String content = activity.messageInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showWarning("请输入短信内容");
        } else {
            List<SendSMSActivity.PhoneEntity> plist = activity.adapter.phones;
            StringBuilder phones = new StringBuilder();
            for (SendSMSActivity.PhoneEntity next : plist) {
                String phone = next.phone;
                if (!TextUtils.isEmpty(phone)) {
                    // Every number is followed by ';', so 111 and 222 give "111;222;", and empty
                    // numbers are skipped.
                    phones.append(phone).append(";");
                }
            }

            HistoryEntity historyItem = new HistoryEntity();
            historyItem.setType("send_sms");
            HistoryDO history = new HistoryDO();
            // The history keeps the full phone list, including entries with empty numbers that the
            // recipient string skips.
            history.list_send_sms_phones = plist;
            history.list_send_sms_content = content;
            historyItem.setValue(history);
            AbstractDao historyDao = DialRecordManager.getInstance().daoSession.historyDao;
            historyItem.setCreate_time(AppHelper.getCurrentDateTime());
            // The entry is written before the intent starts, so it is saved even if the message is
            // never sent.
            historyDao.insert(historyItem);
            Intent action = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phones));
            action.putExtra("sms_body", content);
            activity.startActivity(action);
        }
    }
}
