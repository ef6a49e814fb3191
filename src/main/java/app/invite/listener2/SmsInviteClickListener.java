/*
 * On click, gathers the contacts marked selected in the fragment's adapter, and if there are none
 * it shows a prompt and stops. Otherwise it joins their phone numbers into one smsto URI and
 * starts an ACTION_SENDTO activity with the fragment's invite text as the message body.
 */
package app.invite.listener2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.base.util.ToastUtil;

import com.privevia.user.invite.fragment.ToInviteFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送短信邀请
 */
public class SmsInviteClickListener implements View.OnClickListener {

    public final ToInviteFragment fragment;

    public SmsInviteClickListener(ToInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 收集已勾选的联系人
        List<ToInviteFragment.ContactItem> contacts = new ArrayList<>();
        // The adapter list is walked as plain Objects, and each one is cast to ContactItem.
        for (Object item : fragment.adapter.items) {
            ToInviteFragment.ContactItem contact = (ToInviteFragment.ContactItem) item;
            if (contact.selected) {
                contacts.add(contact);
            }
        }
        if (contacts.size() == 0){
            ToastUtil.showToast("请选择联系人");
            return;
        }

        List<String> phones = new ArrayList<>();
        for (ToInviteFragment.ContactItem contact: contacts){
            phones.add(contact.phone);
        }

        final Context context = fragment.getContext();
        String content = fragment.getInviteText();
        // Every number gets a trailing semicolon, so the numbers 111 and 222 give smsto:111;222;.
        StringBuilder numbers = new StringBuilder();
        for (int i=0;i<phones.size();i++){
            String item = phones.get(i);
            numbers.append(item).append(";");
        }
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        Uri uri = Uri.parse("smsto:"+numbers.toString());
        sendIntent.setData(uri);
        // The sms_body extra carries the invite text that the messaging app prefills.
        sendIntent.putExtra("sms_body", content);
        context.startActivity(sendIntent);
    }
}
