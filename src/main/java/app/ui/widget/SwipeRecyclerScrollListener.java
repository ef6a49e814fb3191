package app.ui.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.listener.ContactRefreshListener;

import com.privevia.assemble.widget.RefreshNewSwipeRecyclerView;
import com.taltazo.keyuanbao.ui.ContactManagerActivity;

/**
 * Tracks the last visible row; when the list comes to rest on the footer while it offers more
 * (status 2), it loads the next page once for that list length, like tapping the footer.
 */
public class SwipeRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final RefreshNewSwipeRecyclerView view;

    public SwipeRecyclerScrollListener(RefreshNewSwipeRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            view.lastVisibleItem = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) manager;
            view.lastPositions = grid.findLastVisibleItemPositions(view.lastPositions);
            int last = 0;
            for (int position : view.lastPositions) {
                last = Math.max(last, position);
            }
            view.lastVisibleItem = last;
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RefreshNewSwipeRecyclerView.RefreshListAdapter adapter = view.adapter;
        if (newState != RecyclerView.SCROLL_STATE_IDLE || adapter == null) {
            return;
        }
        int total = adapter.getItemCount();
        if (view.lastVisibleItem + 1 == total && total != view.previousTotal && adapter.footerStatus == 2
                && view.refreshListener instanceof ContactRefreshListener) {
            view.previousTotal = total;
            adapter.footerStatus = 1;
            adapter.notifyDataSetChanged();
            ContactManagerActivity.loadMore(((ContactRefreshListener) view.refreshListener).activity);
        }
    }
}
