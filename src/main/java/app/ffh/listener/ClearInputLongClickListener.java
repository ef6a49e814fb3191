/*
 * Long-pressing clears the dialer's phone number by passing an empty string to setPhoneNumber.
 */
package app.ffh.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.ffh.FfhActivity;

public class ClearInputLongClickListener implements View.OnLongClickListener {
    public final FfhActivity activity;

    public ClearInputLongClickListener(FfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.setPhoneNumber("");

        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
