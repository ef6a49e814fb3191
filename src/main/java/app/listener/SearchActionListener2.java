package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.taltazo.keyuanbao.ui.CityCustomerActivity;

/**
 * The keyboard's search key starts collecting around the current position, like the start button.
 */
public class SearchActionListener2 implements TextView.OnEditorActionListener {
    public final CityCustomerActivity activity;

    public SearchActionListener2(CityCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.requestPermissionsAndSearch();
            return true;
        }
        return false;
    }
}
