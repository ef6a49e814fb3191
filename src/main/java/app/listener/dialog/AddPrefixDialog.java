/*
 * Shows a centered dialog where the user edits a contact-name prefix, pre-filled with the current
 * prefix from ContactManager. The confirm button trims the text and shows a toast instead of
 * closing when the result is empty or longer than 15 characters. Otherwise it dismisses the dialog
 * and passes the trimmed prefix to the public listener field, so the caller must assign that field
 * before confirm is tapped.
 */
package app.listener.dialog;

import android.text.TextUtils;
import app.common.base.util.ToastUtil;
import app.user.UserHelper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.util.ContactManager;

import java.util.Objects;

public class AddPrefixDialog extends Dialog {
    /**
     * Receives the trimmed, validated prefix. The confirm handler calls it directly, so it needs a
     * value before the user confirms.
     */
    public PrefixListener listener;

    public AddPrefixDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_prefix);
        String prefix = ContactManager.getInstance().getContactPrefix();
        EditText et_prefix_name = findViewById(R.id.et_prefix_name);
        et_prefix_name.setText(prefix);
        String hint = "输入前缀名称(15字以内)";
        SpannableString ss = new SpannableString(hint);
        // A size of 14 with the dip flag set makes the hint 14dp whatever the EditText's own text
        // size is. The span covers the whole hint, from index 0 to its length.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_prefix_name.setHintTextColor(Color.parseColor("#FFD5D8DC"));
        et_prefix_name.setHint(new SpannedString(ss));

        RelativeLayout rl_cancel = findViewById(R.id.rl_cancel);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout rl_add_task = findViewById(R.id.rl_add_task);
        rl_add_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming happens before both checks, so input made only of spaces counts as
                // empty. A 16-character name with a trailing space passes as 15 characters.
                String prefix = et_prefix_name.getText().toString().trim();
                if (TextUtils.isEmpty(prefix)) {
                    ToastUtil.show("请输入前缀名称");
                    return;
                }
                // The check is > 15, so at most 15 characters pass after trimming.
                if (prefix.length() > 15) {
                    ToastUtil.show("前缀名称过长");
                    return;
                }
                // The dialog dismisses before the callback, so the listener runs with the dialog
                // already closed.
                dismiss();
                listener.onConfirm(prefix);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Attributes are changed after super.show(), once the window exists. The 24dp horizontal
        // decor padding keeps the MATCH_PARENT width inset from the screen edges.
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(UserHelper.dpToPx(24), 0, UserHelper.dpToPx(24), 0);
        getWindow().setAttributes(attributes);
    }

    public interface PrefixListener {
        void onConfirm(String prefix);
    }
}
