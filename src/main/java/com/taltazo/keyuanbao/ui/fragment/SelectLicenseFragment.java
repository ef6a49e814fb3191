/*
 * Lets the user choose licenses either by toggling tiles in a two-column grid or by typing a name.
 * The two inputs cancel each other: typing clears every tile, and tapping a tile empties the text
 * box. On confirm, non-empty typed text wins and is returned as one new LicenseDO; otherwise the
 * flagged items are returned. The result goes to listener, which must be a LicenseSelectListener,
 * and licenseList must be set before the view is created.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.listener.LicenseSelectListener;
import app.common.PermissionHelper;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.LicenseDO;
import com.taltazo.keyuanbao.ui.widget.SelectTextView;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectLicenseFragment extends Fragment {


    public View rootView;

    public RecyclerView recyclerView;

    /**
     * Its clearSelection is shared by the reset button and the text watcher.
     */
    public LicenseAdapter adapter;

    /**
     * 执照选项列表
     */
    public List<LicenseDO> licenseList;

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
    public LicenseListener listener;

    /**
     * 搜索输入框
     */
    public EditText searchInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_license, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.recyclerview_license);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2)); //设置一行2列
        adapter = new LicenseAdapter(getContext()); //参数1：上下文
        //关联adapter和RecyclerView
        recyclerView.setAdapter(adapter);
        // The LicenseDO objects given here have their isSelect flags changed in place by the tiles
        // and by clearSelection.
        adapter.setDataList(licenseList);

        searchInput = rootView.findViewById(R.id.et_license);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so typing "a" clears the tiles
                // while a deletion (count 0) keeps them. A tile's setText("") also inserts
                // nothing, so it never clears the tile that was just chosen.
                if (count > 0) { // 文本输入时取消推荐项的设置
                    adapter.clearSelection();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm returns nothing.
                if (listener != null) {
                    String searchText = searchInput.getText().toString();
                    // TextUtils.isEmpty is true only for null or zero length, so text made only of
                    // spaces is still returned as a name.
                    if (!TextUtils.isEmpty(searchText)) { // 输入框有值，则只返回输入的
                        ArrayList<LicenseDO> picked = new ArrayList<>();
                        // Only name is set on this new item; the tile selections are ignored in
                        // this branch.
                        LicenseDO licenseDO = new LicenseDO();
                        licenseDO.name = searchText;
                        picked.add(licenseDO);
                        ((LicenseSelectListener)listener).onLicensesSelected(picked);
                    } else { // 输入框无值，则返回推荐项的
                        ArrayList<LicenseDO> licenseDOList = new ArrayList<>();
                        // Flagged items are collected in list order; with none flagged an empty
                        // list is returned.
                        for (LicenseDO licenseDO : adapter.dataList) {
                            if (licenseDO.isSelect) {
                                licenseDOList.add(licenseDO);
                            }
                        }
                        ((LicenseSelectListener)listener).onLicensesSelected(licenseDOList);
                    }
                }
            }
        });

        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the tiles and leaves any typed text, so a confirm after reset
                // still returns that text.
                adapter.clearSelection();
            }
        });
    }

    /**
     * Binds each LicenseDO to a SelectTextView tile; a tile toggle writes the item's flag and
     * empties the search box.
     */
    public class LicenseAdapter extends ListBaseAdapter<LicenseDO> {


        public LicenseAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_license;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            SelectTextView selectTextView = (SelectTextView) holder.getView(R.id.tv_license);
            final LicenseDO license = dataList.get(position);
            selectTextView.setText(license.name);
            selectTextView.setSelectState(license.isSelect);
            // Set again on every bind so a recycled tile updates the item it currently shows.
            selectTextView.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelected) {
                    license.isSelect = isSelected;
                    // Emptying the box makes the grid the source of the result on confirm.
                    searchInput.setText("");
                    // Runs on every toggle, whether the tile was selected or deselected.
                    PermissionHelper.check(getActivity());
                }
            });
        }

        /**
         * 清除选择
         */
        public void clearSelection() {
            // Resets every flag and then redraws, because tiles take their state from the flags
            // only when bound.
            for (LicenseDO license : dataList) {
                license.isSelect = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Carries no methods; confirm casts it to LicenseSelectListener.
     */
    public interface LicenseListener {
    }


}
