package app.swipe.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;

/**
 * Closes the open row once the list starts scrolling.
 */
public class SwipeScrollListener extends RecyclerView.OnScrollListener {
    public final WeSwipeHelper helper;

    public SwipeScrollListener(WeSwipeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            helper.closeOpened();
        }
    }
}
