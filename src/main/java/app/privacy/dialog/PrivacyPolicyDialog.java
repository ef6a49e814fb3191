/*
 * Non-cancelable dialog tied to the splash screen that asks the user to accept the user agreement
 * and privacy policy. The two bracketed titles in a string resource become blue links to the two
 * URLs. Cancel closes the dialog and the splash screen; confirm stores an agreement flag, runs
 * app-level setup and lets the splash screen continue. Both buttons cast the listener to
 * SplashActivity.PrivacyAgreeHandler, so it must be that type.
 */
package app.privacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.privacy.PrivacyPrefs;
import app.user.UserHelper;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.app.MyApp;
import com.taltazo.keyuanbao.ui.SplashActivity.PrivacyAgreeHandler;
import com.privevia.assemble.base.H5WebviewActivity;

import java.util.Objects;

/**
 * @Description 隐私协议
 */
public class PrivacyPolicyDialog extends Dialog {
    public String userAgreementUrl;
    public String privacyPolicyUrl;
    public PrivacyAgreeListener listener;

    /**
     * url becomes the user agreement link target, and privacyPolicy becomes the privacy policy
     * link target.
     */
    public PrivacyPolicyDialog(@NonNull Context context, String url, String privacyPolicy,
                                PrivacyAgreeListener listener) {
        super(context, R.style.ExitDialog);
        this.listener = listener;
        userAgreementUrl = url;
        this.privacyPolicyUrl = privacyPolicy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        setCancelable(false);
        TextView tvContent = findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(null)) {
            tvContent.setText(null);
        }
        TextView tvTips = findViewById(R.id.tv_tips);
        String content = getContext().getString(R.string.dialog_privacy_policy_content_3);
        SpannableString spannableStringBuilder = new SpannableString(content);

        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.taltazo.keyuanbao.R.color.c_29));
        int spanFlag = Spanned.SPAN_INCLUSIVE_INCLUSIVE;
        // Example: for "x《A》y《B》", indexOf gives the range [1,4), which covers 《A》; the +1 makes
        // the exclusive end include the closing bracket. Without a 《 in the string, the start is
        // -1 and setSpan throws.
        spannableStringBuilder.setSpan(blueSpan, content.indexOf("《"), content.indexOf("》") + 1, spanFlag);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5WebviewActivity.start(getContext(), userAgreementUrl);
            }
        }, content.indexOf("《"), content.indexOf("》") + 1, spanFlag);

        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), com.taltazo.keyuanbao.R.color.c_29));
        // lastIndexOf picks the final bracket pair, [5,8) covering 《B》 in the example above. If
        // the text holds only one pair, both links cover the same title.
        spannableStringBuilder.setSpan(blueSpan2, content.lastIndexOf("《"), content.lastIndexOf("》") + 1, spanFlag);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                H5WebviewActivity.start(getContext(), privacyPolicyUrl);
            }
        }, content.lastIndexOf("《"), content.lastIndexOf("》") + 1, spanFlag);
        tvTips.setText(spannableStringBuilder);
        // LinkMovementMethod is what makes taps reach the ClickableSpan handlers; without it the
        // titles would only be colored.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(null)) {
            tvCancel.setText(null);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes this dialog and the splash's privacyDialog, then finishes the
                // splash activity.
                dismiss();
                ((PrivacyAgreeHandler) listener).splash.privacyDialog.dismiss();
                ((PrivacyAgreeHandler) listener).splash.finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting calls PrivacyPrefs.init() before preferences is used, writes the
                // agreement flag under key_agree_privacy_policy with apply(), runs MyApp's setup,
                // and then calls the splash's onAgreed.
                dismiss();
                ((PrivacyAgreeHandler) listener).splash.privacyDialog.dismiss();
                PrivacyPrefs.init();
                PrivacyPrefs.preferences.edit().putBoolean("key_agree_privacy_policy", true).apply();
                MyApp.initUmeng();
                ((PrivacyAgreeHandler) listener).splash.onAgreed();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(): the dialog is centered, full width with 24dp of padding on
        // each side, and as tall as its content. For example, a 360dp-wide screen leaves 312dp of
        // content width.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(UserHelper.dpToPx(24), 0, UserHelper.dpToPx(24), 0);
        getWindow().setAttributes(params);
    }

    /**
     * Has no methods; the buttons reach the splash screen by casting the passed listener to
     * PrivacyAgreeHandler.
     */
    public interface PrivacyAgreeListener {
    }


}
