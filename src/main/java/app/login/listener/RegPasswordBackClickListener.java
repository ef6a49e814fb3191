/*
 * Closes the password registration step when its back control is clicked, which returns to the
 * phone step beneath it.
 */
package app.login.listener;

import android.view.View;

import com.privevia.user.login.ui.RegPasswordActivity;

/**
 * 返回
 */
public class RegPasswordBackClickListener  implements View.OnClickListener {

    public final RegPasswordActivity activity;

    public RegPasswordBackClickListener(RegPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
