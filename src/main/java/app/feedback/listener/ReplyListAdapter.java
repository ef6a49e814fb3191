/*
 * Recycler adapter for feedback reply items. getItemLayoutId ignores both position and item, so
 * every row uses the same cell layout. Each inflated view is bound through a FeedbackDoViewHolder.
 */
package app.feedback.listener;

import android.view.View;

import com.taltazo.keyuanbao.R;
import com.privevia.user.adapter.RecyclerAdapter;
import com.privevia.user.api.domain.FeedbackDo;
import com.privevia.user.feedback.fargs.FeedbackDoViewHolder;
import com.privevia.user.feedback.fargs.ReplyListFragment;

/**
 * @title: ReplyListAdapter
 * @description: 评论列表的适配器
 */
public class ReplyListAdapter extends RecyclerAdapter<FeedbackDo> {

    public ReplyListAdapter(ReplyListFragment fragment) {
    }

    @Override
    public int getItemLayoutId(int position, FeedbackDo item) {
        return R.layout.cell_reply_list_item;
    }

    @Override
    public ViewHolder<FeedbackDo> createViewHolder(View view, int viewType) {
        return new FeedbackDoViewHolder(view);
    }
}
