package app.swipe.helper;

import androidx.recyclerview.widget.RecyclerView;

import cn.we.swipe.helper.WeSwipeHelper;

/**
 * Lets a row swipe when its layout has a menu to reveal (slide_menu wider than 0).
 */
public class SwipeHelperCallback extends WeSwipeHelper.Callback {
    @Override
    public boolean canSwipe(RecyclerView.ViewHolder holder) {
        return holder instanceof WeSwipeHelper.g_2 && ((WeSwipeHelper.g_2) holder).a() > 0;
    }
}
