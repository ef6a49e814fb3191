/*
 * Handles a swipe-to-refresh on the statistics screen. It reloads the main fragment's statistics,
 * then those of each child pager fragment, and finally stops the refresh indicator.
 */
package app.dial.listeners;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltazo.keyuanbao.ui.autodial.fragment.DialStatisticsFragment;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialStatisticsPagerFragment;

public class StatisticsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DialStatisticsFragment fragment;

    public StatisticsRefreshListener(DialStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadStatistics();
        for(Fragment pagerFragment : fragment.fragments){
            DialStatisticsPagerFragment statisticsPagerFragment = (DialStatisticsPagerFragment) pagerFragment;
            // Each pager reload is wrapped on its own, so an exception in one page is printed and
            // the remaining pages still load.
            try {
                statisticsPagerFragment.loadStatistics();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after every page has been tried, so the spinner is cleared even when a page reload
        // threw.
        fragment.refreshLayout.setRefreshing(false);
    }

}
