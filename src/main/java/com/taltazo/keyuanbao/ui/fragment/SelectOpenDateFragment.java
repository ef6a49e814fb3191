/*
 * Shows two grids of opening-date options, one for the start month and one for the end month. Each
 * grid allows at most one selection, and the two grids do not affect each other. The confirm and
 * reset actions are handled by separate listener objects that are given this fragment, and its
 * lists, adapters and views are public fields. startDates and endDates must be assigned before the
 * view is created.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.home.listener.SelectOpenDateConfirmListener;
import app.home.listener.SelectOpenDateResetListener;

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
import com.taltazo.keyuanbao.api.OpenDateDO;
import com.taltazo.keyuanbao.ui.widget.SelectTextView;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.List;

public class SelectOpenDateFragment extends Fragment {

    /**
     * Kept so onViewCreated can find both grids and both buttons.
     */
    public View rootView;

    /**
     * 开业日期开始月
     */
    public RecyclerView startRecyclerView;
    /**
     * 开业日期结束月
     */
    public RecyclerView endRecyclerView;

    public StartDateAdapter startAdapter;
    public EndDateAdapter endAdapter;
    /**
     * 开业日期开始列表
     */
    public List<OpenDateDO> startDates;

    /**
     * 开业日期结束列表
     */
    public List<OpenDateDO> endDates;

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
    public OpenDateListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_open_date, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startRecyclerView = rootView.findViewById(R.id.recyclerview_start_date);
        startRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2)); //设置一行2列
        startAdapter = new StartDateAdapter(getContext()); //参数1：上下文
        //关联adapter和RecyclerView
        startRecyclerView.setAdapter(startAdapter);
        // The start list's OpenDateDO flags are changed in place by StartDateAdapter.
        startAdapter.setDataList(startDates);

        endRecyclerView = rootView.findViewById(R.id.recyclerview_end_date);
        endRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2)); //设置一行2列
        endAdapter = new EndDateAdapter(getContext()); //参数1：上下文
        //关联adapter和RecyclerView
        endRecyclerView.setAdapter(endAdapter);
        // The end list is bound separately, so a pick in one grid leaves the other grid's flags
        // unchanged.
        endAdapter.setDataList(endDates);

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        // The confirm handler receives this fragment instead of a closure and works on it from
        // outside.
        confirmButton.setOnClickListener(new SelectOpenDateConfirmListener(this));

        resetButton = rootView.findViewById(R.id.btn_reset);
        // Reset is also handled by its own listener class that receives this fragment.
        resetButton.setOnClickListener(new SelectOpenDateResetListener(this));


    }

    /**
     * Single-select adapter for the start-month grid; it shows each item's desc and tracks the
     * choice in isSelect.
     */
    public class StartDateAdapter extends ListBaseAdapter<OpenDateDO> {


        public StartDateAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_open_date;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // final so the toggle listener below writes to the item bound at this position.
            final OpenDateDO startDate = dataList.get(position);
            SelectTextView selectTextView = (SelectTextView) holder.getView(R.id.tv_date);
            selectTextView.setText(startDate.desc);
            selectTextView.setSelectState(startDate.isSelect);
            selectTextView.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelected) {
                    // 单选：先清除其他项
                    for (OpenDateDO date : dataList) {
                        date.isSelect = false;
                    }
                    startDate.isSelect = isSelected;
                    // A full redraw is needed so the tile that lost its selection also shows as
                    // cleared.
                    notifyDataSetChanged();
                }
            });

        }



    }

    /**
     * Same single-select logic as StartDateAdapter, but it works on the end-month list only.
     */
    public class EndDateAdapter extends ListBaseAdapter<OpenDateDO> {


        public EndDateAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            // Uses the same item layout and text view id as the start grid.
            return R.layout.item_open_date;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final OpenDateDO endDate = dataList.get(position);
            SelectTextView selectTextView = (SelectTextView) holder.getView(R.id.tv_date);
            selectTextView.setText(endDate.desc);
            selectTextView.setSelectState(endDate.isSelect);
            selectTextView.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelected) {
                    // 单选：先清除其他项
                    for (OpenDateDO date : dataList) {
                        date.isSelect = false;
                    }
                    endDate.isSelect = isSelected;
                    // Redraws the end grid so the tile that was selected before is shown as
                    // cleared.
                    notifyDataSetChanged();
                }
            });

        }



    }

    /**
     * Carries no methods; the confirm and reset handlers reach the fragment directly instead.
     */
    public interface OpenDateListener {
    }


}
