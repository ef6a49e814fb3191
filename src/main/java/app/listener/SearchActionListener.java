package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;

/**
 * The keyboard's search key starts the map search, like the search button.
 */
public class SearchActionListener implements TextView.OnEditorActionListener {
    public final MapSearchNewActivity activity;

    public SearchActionListener(MapSearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            MapSearchNewActivity.startSearch(activity);
            return true;
        }
        return false;
    }
}
