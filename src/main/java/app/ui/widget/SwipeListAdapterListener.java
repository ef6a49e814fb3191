package app.ui.widget;

import com.privevia.assemble.widget.RefreshNewSwipeRecyclerView;

/**
 * The swipe list adapter's load-more listener: the footer's "more" tap reaches the list's refresh
 * listener through recyclerView.
 */
public class SwipeListAdapterListener implements RefreshNewSwipeRecyclerView.RefreshListAdapter.LoadMoreListener {
    public final RefreshNewSwipeRecyclerView recyclerView;

    public SwipeListAdapterListener(RefreshNewSwipeRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
