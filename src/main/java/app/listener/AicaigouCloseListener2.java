/*
 * Click handler that closes the given AicaigouActivity by calling its finish method when the
 * attached view is tapped.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.AicaigouActivity;

public class AicaigouCloseListener2 implements View.OnClickListener {

    public final AicaigouActivity activity;

    public AicaigouCloseListener2(AicaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
