package com.privevia.user.recommend;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.user.api.domain.RecommendDO;

public class RecommendView extends RelativeLayout {

    protected RecommendView() {
        super(null);
    }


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

            RecommendDO udo = dataList.get(position);
            tvAppName.setText(udo.name);
            tvAppDesc.setText(udo.desc);
            tvGold.setText("+" + udo.gold);
            throw null;
        }

        protected MyAdapter() {
            super(null);
        }

    }


}
