/*
 * Closes the SMS sending screen on tap by finishing the activity given at construction; nothing is
 * saved first.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.SendSMSActivity;

public class SendSmsCloseListener implements View.OnClickListener {

    public final SendSMSActivity activity;

    public SendSmsCloseListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
