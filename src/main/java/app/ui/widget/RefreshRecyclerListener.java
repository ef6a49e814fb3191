package app.ui.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privevia.assemble.widget.RefreshRecyclerView;

/**
 * Pull-to-refresh asks the list owner to reload; with no owner the spinner stops at once.
 */
public class RefreshRecyclerListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshRecyclerView view;

    public RefreshRecyclerListener(RefreshRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        if (view.refreshListener != null) {
            view.refreshListener.onRefresh();
        } else {
            view.stopRefreshing();
        }
    }
}
