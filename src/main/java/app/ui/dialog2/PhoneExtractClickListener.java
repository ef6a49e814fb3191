/*
 * Extracts phone numbers from the text in RemarkInputDialog's input and opens MailListAddActivity
 * with them. Empty input, or input with no matches, only shows a toast and keeps the dialog open.
 * On success the numbers are sent as a JSON list under "json" with "isResources" true, the same
 * extras MailListLauncher.launchMailList sends, and the inner dialog is then dismissed.
 */
package app.ui.dialog2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.support.util.JsonUtils;

import com.hjq.toast.ToastUtils;
import com.lib.accessibility.activity.addfriend.MailListAddActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneExtractClickListener implements View.OnClickListener {

    public final RemarkInputDialog dialog;

    public PhoneExtractClickListener(RemarkInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String pasteInput = dialog.input.getText().toString();
        if (!TextUtils.isEmpty(pasteInput)) {
            List<String> containerArr = new ArrayList<>();
            // The pattern matches three forms: an 11-digit mobile number starting with 1 then 2–9;
            // the same with an 86 prefix; or a landline of 0, two or more digits 1–9, a dash and
            // five or more digits. The lookarounds reject matches inside longer digit runs.
            // Example: "13800000000,8613900000000 0755-12345678" gives three matches, while the
            // 12-digit "138000000001" gives none.
            String regex1 = "(?<!\\d)(?:(?:1[23456789]\\d{9})|(?:861[23456789]\\d{9})|(?:0[123456789]{2,}-\\d{5,}))(?!\\d)";
            Pattern r = Pattern.compile(regex1);
            Matcher m = r.matcher(pasteInput);
            StringBuffer sb = new StringBuffer(64);
            // Matches are kept in text order, and duplicates are not removed.
            while (m.find()) {      //使用find()搜索
                sb.append(m.group()).append(",");
                containerArr.add(m.group());
            }
            if (containerArr.size() == 0) {
                ToastUtils.show("粘贴内容中不包含手机号");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("json", JsonUtils.toJson(containerArr));
                bundle.putBoolean("isResources", true);
                Intent intent = new Intent(dialog.activity, MailListAddActivity.class);
                intent.putExtras(bundle);
                dialog.activity.startActivity(intent);
                dialog.dialog.dismiss();
            }
        } else {
            ToastUtils.show("粘贴内容不能为空");
        }
    }
}
