package app.listener;

import com.taltazo.keyuanbao.ui.MapSearchNewActivity;

/**
 * The keyboard's search key starts the map search, like the search button.
 */
public class SearchActionListener extends SearchKeyListener {
    public SearchActionListener(MapSearchNewActivity activity) {
        super(() -> MapSearchNewActivity.startSearch(activity));
    }
}
