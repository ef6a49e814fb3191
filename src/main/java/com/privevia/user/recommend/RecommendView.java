/*
 * A RelativeLayout that builds a vertical RecyclerView in code and fills its rows from RecommendDO
 * items through an inner adapter. Each row is inflated from item_recommend and shows the item's
 * name, description and gold amount, read from the dataList inherited from ListBaseAdapter.
 */
package com.privevia.user.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.user.api.domain.RecommendDO;

public class RecommendView extends RelativeLayout {

    public RecyclerView recyclerView;
    public MyAdapter adapter;

    /**
     * Only this (Context, AttributeSet) constructor is declared, which is the one used when the
     * view is inflated from XML.
     */
    public RecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyAdapter(context);
        recyclerView.setAdapter(adapter);
        // The list fills the parent's width and wraps its content in height.
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }


    /**
     * Non-static inner class, so each adapter is tied to its enclosing RecommendView.
     */
    public class MyAdapter extends ListBaseAdapter<RecommendDO> {
        @Override
        public int getLayoutId() {
            return R.layout.item_recommend;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            LinearLayout layoutRoot = holder.getView(R.id.ll_item);
            TextView tvAppName = holder.getView(R.id.tv_app_name);
            TextView tvAppDesc = holder.getView(R.id.tv_app_desc);
            TextView tvGold = holder.getView(R.id.tv_gold);
            TextView tvBtn = holder.getView(R.id.btn_action);

            // position indexes dataList directly, so the list must not change without notifying
            // the adapter.
            RecommendDO udo = dataList.get(position);
            tvAppName.setText(udo.name);
            tvAppDesc.setText(udo.desc);
            // Gold gets a plus sign in front, e.g. gold 50 shows as +50.
            tvGold.setText("+" + udo.gold);
        }

        public MyAdapter(Context context) {
            super(context);
        }

    }


}
