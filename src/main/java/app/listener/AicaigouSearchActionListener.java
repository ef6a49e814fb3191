package app.listener;

import com.taltazo.keyuanbao.ui.AicaigouActivity;

/**
 * The keyboard's search key starts a new search from page 0, like a pull-to-refresh.
 */
public class AicaigouSearchActionListener extends SearchKeyListener {
    public AicaigouSearchActionListener(AicaigouActivity activity) {
        super(() -> {
            activity.currentPage = 0;
            activity.search(false);
        });
    }
}
