package app.listener;

import com.taltazo.keyuanbao.ui.CityCustomerActivity;

/**
 * The keyboard's search key starts collecting around the current position, like the start button.
 */
public class SearchActionListener2 extends SearchKeyListener {
    public SearchActionListener2(CityCustomerActivity activity) {
        super(activity::requestPermissionsAndSearch);
    }
}
