/*
 * Toggles ResetPassStep3Activity's clear button while the password field changes: visible when the
 * field holds any text, gone when it is empty; only onTextChanged acts.
 */
package app.login.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.privevia.user.login.ui.ResetPassStep3Activity;

public class PasswordTextWatcher implements TextWatcher {

    public final ResetPassStep3Activity activity;

    public PasswordTextWatcher(ResetPassStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // GONE frees the button's layout space, unlike INVISIBLE; deleting the last character
        // (length 0) hides it, and typing one character shows it again.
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
