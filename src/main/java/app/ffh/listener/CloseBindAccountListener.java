/*
 * Click handler that closes the account-binding screen by finishing the FfhBindAccountActivity it
 * holds, without saving anything.
 */
package app.ffh.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhBindAccountActivity;

public class CloseBindAccountListener implements View.OnClickListener {
    public final FfhBindAccountActivity activity;

    public CloseBindAccountListener(FfhBindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
