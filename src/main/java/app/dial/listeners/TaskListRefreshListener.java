/*
 * Links the task list's refresh widget to the fragment's paging: load-more advances page and calls
 * loadTasks(true), while refresh resets page to 0 and calls loadTasks(false).
 */
package app.dial.listeners;

import com.taltazo.keyuanbao.ui.autodial.fragment.DialTaskFragment;
import com.privevia.assemble.widget.RefreshRecyclerView;

public class TaskListRefreshListener implements RefreshRecyclerView.RefreshListener {
    public final DialTaskFragment fragment;

    public TaskListRefreshListener(DialTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Incremented before loading, so loadTasks sees the new index. For example, from page 0
        // the first load-more asks for page 1.
        fragment.page ++;
        fragment.loadTasks(true);
    }

    @Override
    public void onRefresh() {
        fragment.page = 0;
        fragment.loadTasks(false);
    }
}
