package app.login.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.privevia.user.login.ui.RegPasswordActivity;

/**
 * 有输入时显示按钮
 */
public class RegPasswordTextWatcher implements TextWatcher {

    public final RegPasswordActivity activity;

    public RegPasswordTextWatcher(RegPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is how many characters this edit inserted, not the field length. A deletion gives
        // 0 even if text remains, so the field length decides.
        if (s.length() > 0) {
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
