package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's search key runs the screen's search; other editor actions are left to the field.
 */
public class SearchKeyListener implements TextView.OnEditorActionListener {
    public final Runnable search;

    public SearchKeyListener(Runnable search) {
        this.search = search;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search.run();
            return true;
        }
        return false;
    }
}
