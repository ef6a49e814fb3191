/*
 * Shows the finance options as a two-column grid of toggle tiles, each tap writing its item's
 * isSelect flag in place. Confirm gathers the flagged items in list order, shows their names in
 * the host activity's finance text, closes the drawer and stores the names as the finance filter.
 * Reset only clears the flags and redraws. financeList must be assigned before the view is
 * created, and listener must be a CompanySearchFinanceCallback for confirm to reach the activity.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.listener.CompanySearchFinanceCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.api.FinanceDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SelectTextView;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectFinanceFragment extends Fragment {


    /**
     * Kept so onViewCreated can look up child views after onCreateView has returned it.
     */
    public View rootView;

    public RecyclerView recyclerView;

    /**
     * Both button handlers read and change the selection flags through adapter.dataList.
     */
    public FinanceAdapter adapter;

    /**
     * 融资选项列表
     */
    public List<FinanceDO> financeList;

    /**
     * 确认按钮
     */
    public View confirmButton;

    /**
     * 重置按钮
     */
    public View resetButton;

    /**
     * 回调
     */
    public FinanceListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_select_finance, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.recyclerview_finance);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2)); //设置一行2列
        adapter = new FinanceAdapter(getContext()); //参数1：上下文
        //关联adapter和RecyclerView
        recyclerView.setAdapter(adapter);
        // The FinanceDO objects given here are the ones whose isSelect flags the tiles and buttons
        // change.
        adapter.setDataList(financeList);

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing at all: no text update, no drawer
                // close and no filter change.
                if (listener != null) {
                    List<FinanceDO> financeDOList = new ArrayList<>();
                    for (FinanceDO financeDO : adapter.dataList) {
                        if (financeDO.isSelect) {
                            financeDOList.add(financeDO);
                        }
                    }
                    // The cast fails with a ClassCastException if listener is any other
                    // FinanceListener; the callback's activity supplies the text view, drawer and
                    // filter object used below.
                    CompanySearchFinanceCallback callback = (CompanySearchFinanceCallback) listener;
                    // 选中项名称以 " | " 拼接后显示
                    StringBuilder builder = new StringBuilder();
                    // Separators go only between names, so A and B show as "A | B". With
                    // nothing selected the text becomes empty.
                    for (int i = 0; i < financeDOList.size(); i++) {
                        if (i > 0) {
                            builder.append(" | ");
                        }
                        builder.append(financeDOList.get(i).name);
                    }
                    callback.activity.financeText.setText(builder.toString());
                    CompanySearchNew2Activity activity = callback.activity;
                    // The drawer is closed with animation once the summary text is set.
                    activity.drawerLayout.closeDrawer(activity.drawerContent, true);
                    // A new Finance object replaces whatever filter was there before; with nothing
                    // selected its list is empty rather than null.
                    FilterParamJsonDO.Finance finance = new FilterParamJsonDO.Finance();
                    finance.list = new ArrayList<>();
                    for (FinanceDO financeDO : financeDOList) {
                        finance.list.add(financeDO.name);
                    }
                    callback.activity.filterParam.finance = finance;
                }
            }
        });

        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset leaves the activity's text and filter as they are; they change only on the
                // next confirm.
                for (FinanceDO financeDO : adapter.dataList) {
                    financeDO.isSelect = false;
                }
                // A full redraw is needed because each tile takes its selected look from the flag
                // only when it is bound.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds each FinanceDO to a SelectTextView tile and keeps the tile's toggle in step with the
     * item's flag.
     */
    public class FinanceAdapter extends ListBaseAdapter<FinanceDO> {


        public FinanceAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_finance;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            SelectTextView selectTextView = (SelectTextView) holder.getView(R.id.tv_finance);
            final FinanceDO finance = dataList.get(position);
            selectTextView.setText(finance.name);
            selectTextView.setSelectState(finance.isSelect);
            // The listener is set again on every bind, so a recycled tile writes to the item it
            // now shows and not to an earlier one.
            selectTextView.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelected) {
                    // Only the model flag is written; the adapter is not notified, and confirm
                    // reads this flag later.
                    finance.isSelect = isSelected;
                }
            });
        }
    }

    /**
     * Carries no methods; confirm casts it to CompanySearchFinanceCallback before using it.
     */
    public interface FinanceListener {
    }


}
