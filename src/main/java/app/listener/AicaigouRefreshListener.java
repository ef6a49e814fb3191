/*
 * Connects the pull-to-refresh and load-more gestures to the activity's paged search, which shares
 * the activity's currentPage counter.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.AicaigouActivity;
import com.privevia.assemble.widget.RefreshNewRecyclerView;

public class AicaigouRefreshListener implements RefreshNewRecyclerView.RefreshListener {
    public final AicaigouActivity activity;

    public AicaigouRefreshListener(AicaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Load-more moves to the next page before searching with true, and refresh goes back to
        // page 0 and searches with false.
        activity.currentPage++;
        activity.search(true);
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 0;
        activity.search(false);
    }
}
