package app.ui.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listener.ContactRefreshListener;

import com.privevia.assemble.widget.RefreshNewSwipeRecyclerView;
import com.taltazo.keyuanbao.ui.ContactManagerActivity;

/**
 * Pull-to-refresh on the swipe list reloads the contacts (the list's only owner) and lets the
 * scroll listener load again from the new end; the contact screen shows its own loading dialog,
 * so the spinner stops at once.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshNewSwipeRecyclerView view;

    public SwipeRefreshListener(RefreshNewSwipeRecyclerView view) {
        this.view = view;
    }

    @Override
    public void onRefresh() {
        view.previousTotal = -1;
        view.swipeRefreshLayout.setRefreshing(false);
        if (view.refreshListener instanceof ContactRefreshListener) {
            ContactManagerActivity.requestContactsPermission(((ContactRefreshListener) view.refreshListener).activity);
        }
    }
}
