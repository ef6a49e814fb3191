package app.business.core.call;

import android.app.Activity;

import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

/**
 * The PhoneCallSelectDialog's listener: holds the activity the tapped number is dialled from.
 */
public class PhoneCallSelectHandler implements PhoneCallSelectDialog.PhoneCallListener {
    public final Activity activity;

    public PhoneCallSelectHandler(Activity activity) {
        this.activity = activity;
    }
}
