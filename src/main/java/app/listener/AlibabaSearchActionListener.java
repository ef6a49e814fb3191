package app.listener;

import com.taltazo.keyuanbao.ui.AlibabaActivity;

/**
 * The keyboard's search key starts a new search from page 0, like a pull-to-refresh.
 */
public class AlibabaSearchActionListener extends SearchKeyListener {
    public AlibabaSearchActionListener(AlibabaActivity activity) {
        super(() -> {
            activity.currentPage = 0;
            activity.search(false);
        });
    }
}
