/*
 * Runs a filter panel for company capital, with a grid of preset ranges and a start/end text pair
 * for each of two currencies, RMB and dollars. Picking a preset clears that currency's inputs, and
 * typing into an input clears that currency's preset, so each currency normally carries either a
 * preset or a typed range. Confirm gathers the selected items and the parsed bounds into a
 * FilterParamJsonDO.RealMoney and rejects malformed or inverted ranges with a toast. It then
 * builds a label, closes the drawer and stores the result on the CompanySearchNew2Activity reached
 * through callback. Reset only clears the grids and inputs.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.common.PermissionHelper;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.listener.RealMoneySelectListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.api.RealMoneyDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SelectTextView;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.List;
import java.util.Objects;

public class SelectRealMoneyFragment extends Fragment {

    public View rootView;
    /**
     * Confirm casts this to RealMoneySelectListener and reaches the activity through it, so any
     * non-null value must be of that type or the click throws ClassCastException. When it is null,
     * confirm still validates but then discards the result and leaves the drawer open.
     */
    public FilterCallback callback;

    public RecyclerView rmbRecyclerView;
    public RealMoneyRMBAdapter rmbAdapter;
    public EditText rmbStartInput,rmbEndInput;

    public RecyclerView dollorRecyclerView;
    public RegMoneyDollorAdapter dollorAdapter;
    public EditText dollorStartInput,dollorEndInput;

    public View confirmButton;
    public View resetButton;


    /**
     * These lists are read only in onViewCreated, where they are handed to the adapters, so they
     * must be assigned before the view is created.
     */
    public List<RealMoneyDO> rmbList;
    public List<RealMoneyDO> dollorList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_real_money, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 人民币
        rmbRecyclerView = rootView.findViewById(R.id.recyclerview_rmb);
        rmbRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rmbAdapter = new RealMoneyRMBAdapter(getContext());
        rmbRecyclerView.setAdapter(rmbAdapter);
        // Confirm reads the adapter's dataList, not this field, to find the picked preset.
        rmbAdapter.setDataList(rmbList);

        rmbStartInput = rootView.findViewById(R.id.et_rmb_start);
        rmbStartInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                // count is above zero only when characters are inserted. Deletions and the
                // setText("") calls made by a preset selection report count 0, so clearing the
                // inputs after a pick does not wipe the preset that caused it.
                if(count > 0 ){
                    rmbAdapter.clearSelection();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rmbEndInput = rootView.findViewById(R.id.et_rmb_end);
        rmbEndInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                if(count > 0 ){
                    rmbAdapter.clearSelection();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 美元
        dollorRecyclerView = rootView.findViewById(R.id.recyclerview_dollor);
        dollorRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        dollorAdapter = new RegMoneyDollorAdapter(getContext());
        dollorRecyclerView.setAdapter(dollorAdapter);
        dollorAdapter.setDataList(dollorList);

        // The dollar inputs clear only the dollar grid, so the two currencies are filtered
        // independently of each other.
        dollorStartInput = rootView.findViewById(R.id.et_dollor_start);
        dollorStartInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                if(count > 0 ){
                    dollorAdapter.clearSelection();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        dollorEndInput = rootView.findViewById(R.id.et_dollor_end);
        dollorEndInput.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                if(count > 0 ){
                    dollorAdapter.clearSelection();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 确定
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sub-objects are created up front so the later checks and the label code can
                // read rmb and dollor fields without null checks, even when nothing was chosen.
                FilterParamJsonDO.RealMoney realMoney = new FilterParamJsonDO.RealMoney();
                realMoney.rmb = new FilterParamJsonDO.RMB();
                realMoney.dollor = new FilterParamJsonDO.Dollor();

                RealMoneyDO selectRmbItem = null;
                // The first selected item is taken. The selection handlers clear every item before
                // marking one, which keeps at most one item selected.
                for (RealMoneyDO item:rmbAdapter.dataList) {
                    if(item.isSelect){
                        selectRmbItem = item;
                        break;
                    }
                }
                // With no preset, desc and value keep their defaults, and the label code below
                // falls back to the typed bounds.
                if (selectRmbItem != null) {
                    realMoney.rmb.desc = selectRmbItem.desc;
                    realMoney.rmb.value = selectRmbItem.value;
                }

                RealMoneyDO selectDollorItem = null;
                for (RealMoneyDO item : dollorAdapter.dataList) {
                    if(item.isSelect){
                        selectDollorItem = item;
                        break;
                    }
                }
                if (selectDollorItem != null) {
                    realMoney.dollor.desc = selectDollorItem.desc;
                    realMoney.dollor.value = selectDollorItem.value;
                }

                String rmbStart = rmbStartInput.getText().toString();
                String rmbEnd = rmbEndInput.getText().toString();
                // Text that is not a plain int, such as a value above 2147483647, makes parseInt
                // throw here, and it is reported as a parameter error.
                try {
                    // An empty field leaves start or end null, which means that side of the range
                    // is open.
                    if (!TextUtils.isEmpty(rmbStart)) { // 不为空
                        int value = Integer.parseInt(rmbStart);
                        realMoney.rmb.start = value;
                    }
                    if (!TextUtils.isEmpty(rmbEnd)) { // 不为空
                        int value = Integer.parseInt(rmbEnd);
                        realMoney.rmb.end = value;
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.show("参数错误");
                    return;
                }
                // When both bounds are given, start must be strictly below end: 100 and 500 pass,
                // while 100 and 100 or 500 and 100 are rejected. Each return exits before anything
                // is applied, and the RMB fields are checked before the dollar fields are read.
                if(realMoney.rmb.start != null && realMoney.rmb.end != null && realMoney.rmb.start >= realMoney.rmb.end){
                    ToastUtil.show("参数错误");
                    return;
                }


                String dollorStart = dollorStartInput.getText().toString();
                String dollorEnd = dollorEndInput.getText().toString();
                try {
                    if (!TextUtils.isEmpty(dollorStart)) { // 不为空
                        int value = Integer.parseInt(dollorStart);
                        realMoney.dollor.start = value;
                    }
                    if (!TextUtils.isEmpty(dollorEnd)) { // 不为空
                        int value = Integer.parseInt(dollorEnd);
                        realMoney.dollor.end = value;
                    }
                } catch (NumberFormatException e) {
                    ToastUtil.show("参数错误");
                    return;
                }
                // Same rule for dollars, checked only after the RMB part has passed.
                if(realMoney.dollor.start != null && realMoney.dollor.end != null && realMoney.dollor.start >= realMoney.dollor.end){
                    ToastUtil.show("参数错误");
                    return;
                }

                if(callback != null){
                    RealMoneySelectListener listener = (RealMoneySelectListener) callback;
                    LogUtils.print("realMoney:" + realMoney.toString());
                    // 拼接筛选条件的显示文字
                    StringBuilder builder = new StringBuilder();
                    FilterParamJsonDO.RMB rmb = realMoney.rmb;
                    FilterParamJsonDO.Dollor dollor = realMoney.dollor;
                    // The test looks at value, start and end but not desc, so a preset counts
                    // through its value and a currency with nothing set adds no text.
                    if (!TextUtils.isEmpty(rmb.value) || rmb.start != null || rmb.end != null) {
                        builder.append("人民币：");
                        // A preset's desc takes priority over the bounds. With typed start 100 and
                        // end 500, the label reads "人民币：100万元-500万元". With only end 500 it reads
                        // "人民币：小于500万元", and with only start 100 it reads "人民币：大于100万元".
                        if (!TextUtils.isEmpty(rmb.desc)) {
                            builder.append(rmb.desc);
                        } else {
                            Integer start = rmb.start;
                            Integer end = rmb.end;
                            if (start != null && end != null) {
                                builder.append(String.valueOf(start));
                                builder.append("万元");
                                builder.append("-");
                                builder.append(String.valueOf(end));
                                builder.append("万元");
                            } else if (start == null && end != null) {
                                builder.append("小于");
                                builder.append(String.valueOf(end));
                                builder.append("万元");
                            } else if (start != null && end == null) {
                                builder.append("大于");
                                builder.append(String.valueOf(start));
                                builder.append("万元");
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(dollor.value) || dollor.start != null || dollor.end != null) {
                        // The separator goes in only when an RMB part was written, so a
                        // dollar-only label has no leading separator.
                        if (!TextUtils.isEmpty(builder.toString())) {
                            builder.append(" | ");
                        }
                        builder.append("美元：");
                        if (!TextUtils.isEmpty(dollor.desc)) {
                            builder.append(dollor.desc);
                        } else {
                            // Same formatting as RMB but with the dollar unit: start 10 and end 50
                            // give "美元：10万美元-50万美元".
                            Integer start = dollor.start;
                            Integer end = dollor.end;
                            if (start != null && end != null) {
                                builder.append(String.valueOf(start));
                                builder.append("万美元");
                                builder.append("-");
                                builder.append(String.valueOf(end));
                                builder.append("万美元");
                            } else if (start == null && end != null) {
                                builder.append("小于");
                                builder.append(String.valueOf(end));
                                builder.append("万美元");
                            } else if (start != null && end == null) {
                                builder.append("大于");
                                builder.append(String.valueOf(start));
                                builder.append("万美元");
                            }
                        }
                    }
                    // The label, the drawer and the stored filter all go through
                    // listener.activity. The label is set and the drawer closed before real_money
                    // is assigned.
                    listener.activity.realMoneyText.setText(builder.toString());
                    CompanySearchNew2Activity activity = listener.activity;
                    activity.drawerLayout.closeDrawer(activity.drawerContent, true);
                    // The whole real_money entry is replaced, so a currency left blank here is
                    // stored as an empty RMB or Dollor object and does not keep an earlier choice.
                    listener.activity.filterParam.real_money = realMoney;
                }

            }
        });
        // Reset clears both grids and all four inputs and hides the keyboard. It does not touch
        // the activity's filterParam or label, so a filter applied earlier stays in force until
        // the next confirm.
        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rmbAdapter.clearSelection();
                dollorAdapter.clearSelection();
                rmbStartInput.setText("");
                rmbEndInput.setText("");
                dollorEndInput.setText("");
                dollorStartInput.setText("");
                PermissionHelper.hideInput(getActivity());
                if(callback != null){
                    Objects.requireNonNull((RealMoneySelectListener) callback);
                }
            }
        });
    }


    /**
     * Binds RealMoneyDO items into item_reg_money cells. Selection lives in each item's isSelect
     * flag, which the confirm handler later scans.
     */
    public class RealMoneyRMBAdapter extends ListBaseAdapter<RealMoneyDO> {
        public RealMoneyRMBAdapter(Context context) {
            super(context);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_reg_money;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The listener is set again on every bind because holders are reused. The final item
            // captured here ties the callback to the item bound at this position.
            final SelectTextView moneyView = (SelectTextView) holder.getView(R.id.tv_reg_money);
            final RealMoneyDO item = dataList.get(position);
            moneyView.setText(item.desc);
            moneyView.setSelectState(item.isSelect);
            moneyView.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelected) {

                    // Clearing every item first keeps the selection single. If isSelected is false
                    // because the cell was toggled off, no item stays selected.
                    for (RealMoneyDO mitem : dataList) {
                        mitem.isSelect = false;
                    }
                    item.isSelect = isSelected;

                    // The RMB inputs are cleared at once on both select and deselect. Since these
                    // edits report count 0, they do not trigger clearSelection back through the
                    // watchers.
                    rmbEndInput.setText("");
                    rmbStartInput.setText("");

                    // Rebinding every cell is what visually unselects the previously chosen cell.
                    notifyDataSetChanged();

                    if(isSelected){
                        // Only on a select, and 100 ms later on the main thread, the inputs are
                        // emptied again, lose focus and the keyboard is hidden.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rmbEndInput.setText("");
                                rmbEndInput.clearFocus();
                                rmbStartInput.setText("");
                                rmbStartInput.clearFocus();
                                PermissionHelper.hideInput(getActivity());
                            };
                        }, 100);
                    }

                }
            });
        }

        /**
         * Called by the text watchers and by reset. It leaves the text inputs alone and only
         * unmarks the items and redraws the grid.
         */
        public void clearSelection(){
            for (RealMoneyDO item : dataList) {
                item.isSelect = false;
            }
            notifyDataSetChanged();

        }
    }

    /**
     * Dollar counterpart of the RMB adapter. Here the inputs are cleared only inside the delayed
     * task after an item becomes selected, so deselecting a dollar preset leaves any typed text in
     * place.
     */
    public class RegMoneyDollorAdapter extends ListBaseAdapter<RealMoneyDO> {
        public RegMoneyDollorAdapter(Context context) {
            super(context);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_reg_money;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final SelectTextView moneyView = (SelectTextView) holder.getView(R.id.tv_reg_money);
            final RealMoneyDO item = dataList.get(position);
            moneyView.setText(item.desc);
            moneyView.setSelectState(item.isSelect);
            moneyView.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelected) {

                    for (RealMoneyDO mitem : dataList) {
                        mitem.isSelect = false;
                    }
                    item.isSelect = isSelected;
                    // Rebinding after the flags change redraws every cell, so only the newly
                    // picked cell shows as selected.
                    notifyDataSetChanged();

                    if(isSelected){
                        // Runs 100 ms after a select on the main thread: it empties both dollar
                        // inputs, drops their focus and hides the keyboard.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dollorEndInput.setText("");
                                dollorEndInput.clearFocus();
                                dollorStartInput.setText("");
                                dollorStartInput.clearFocus();
                                PermissionHelper.hideInput(getActivity());
                            };
                        }, 100);
                    }

                }
            });
        }

        /**
         * Unmarks every dollar item and redraws, without touching the dollar inputs. Used by the
         * dollar text watchers and by reset.
         */
        public void clearSelection(){
            for (RealMoneyDO item : dataList) {
                item.isSelect = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Has no members. The fragment uses callback only after casting it to RealMoneySelectListener.
     */
    public interface FilterCallback {
    }


}
