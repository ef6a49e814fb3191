package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.taltazo.keyuanbao.ui.AicaigouActivity;

/**
 * The keyboard's search key starts a new search from page 0, like a pull-to-refresh.
 */
public class AicaigouSearchActionListener implements TextView.OnEditorActionListener {
    public final AicaigouActivity activity;

    public AicaigouSearchActionListener(AicaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.currentPage = 0;
            activity.search(false);
            return true;
        }
        return false;
    }
}
