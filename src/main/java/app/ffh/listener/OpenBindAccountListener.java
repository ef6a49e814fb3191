/*
 * Opens FfhBindAccountActivity, starting it from activity.activity. SaveAccountClickListener or
 * CloseBindAccountListener later finishes that screen.
 */
package app.ffh.listener;

import android.content.Intent;
import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhBindAccountActivity;
import com.taltazo.keyuanbao.ui.ffh.FfhPersonalActivity;

public class OpenBindAccountListener implements View.OnClickListener {
    public final FfhPersonalActivity activity;

    public OpenBindAccountListener(FfhPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.activity.startActivity(new Intent(activity.activity, FfhBindAccountActivity.class));
    }
}
