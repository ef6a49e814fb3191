/*
 * Lets the user choose a registered-capital filter in two currencies. For each currency the user
 * either taps one preset in a two-column grid or types a start and an end number. The preset lists
 * come from rmbList and dollorList, which are handed to the adapters when the view is created.
 * Each preset's isSelect flag holds the selection, and picking a preset or typing in a box clears
 * the other input mode for that currency. On confirm, the chosen preset or parsed range is packed
 * into a FilterParamJsonDO.RegMoney and a summary line is built. Both go to the search activity
 * reached through callback, which then closes its drawer.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.listener.RegMoneySelectListener;
import app.common.PermissionHelper;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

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
import com.taltazo.keyuanbao.api.RegMoneyDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SelectTextView;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.List;
import java.util.Objects;

public class SelectRegMoneyFragment extends Fragment {

    public View rootView;

    public RecyclerView rmbRecyclerView;
    public RegMoneyRMBAdapter rmbAdapter;

    public RecyclerView dollorRecyclerView;
    public RegMoneyDollorAdapter dollorAdapter;

    public EditText rmbStartEdit;
    public EditText rmbEndEdit;

    public EditText dollorStartEdit;
    public EditText dollorEndEdit;

    /**
     * Both lists must be assigned before onViewCreated runs, because that is the only place they
     * are passed to the adapters. Assigning these fields again later does not change what the
     * adapters hold.
     */
    public List<RegMoneyDO> rmbList;
    public List<RegMoneyDO> dollorList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_select_reg_money, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is the same view passed in here, so lookups through it find this fragment's
        // widgets.
        rmbRecyclerView = rootView.findViewById(R.id.recyclerview_rmb);
        rmbRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        rmbAdapter = new RegMoneyRMBAdapter(getContext());
        rmbRecyclerView.setAdapter(rmbAdapter);
        rmbAdapter.setDataList(rmbList);

        rmbStartEdit = rootView.findViewById(R.id.et_rmb_start);
        rmbStartEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so only typing or pasting
                // clears the preset selection. Deleting text, or the setText("") calls made when a
                // preset is picked, report count 0 and leave the new selection in place.
                if(count>0)
                    rmbAdapter.clearSelection();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule as the start box: inserting text into the RMB end box drops any RMB preset.
        rmbEndEdit = rootView.findViewById(R.id.et_rmb_end);
        rmbEndEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(count>0)
                    rmbAdapter.clearSelection();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dollorRecyclerView = rootView.findViewById(R.id.recyclerview_dollor);
        dollorRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        dollorAdapter = new RegMoneyDollorAdapter(getContext());
        dollorRecyclerView.setAdapter(dollorAdapter);
        dollorAdapter.setDataList(dollorList);

        // The dollar boxes mirror the RMB ones but clear only the dollar preset, so the two
        // currencies are chosen independently.
        dollorStartEdit = rootView.findViewById(R.id.et_dollor_start);
        dollorStartEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(count>0)
                    dollorAdapter.clearSelection();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dollorEndEdit = rootView.findViewById(R.id.et_dollor_end);
        dollorEndEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(count>0)
                    dollorAdapter.clearSelection();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sub-objects are always created, so later code writes fields without null
                // checks. Any field left unset stays null, meaning that bound or preset was not
                // chosen.
                FilterParamJsonDO.RegMoney regMoneyDO = new FilterParamJsonDO.RegMoney();
                regMoneyDO.rmb = new FilterParamJsonDO.RMB();
                regMoneyDO.dollor = new FilterParamJsonDO.Dollor();

                RegMoneyDO selectRmb = null;
                // onSelect leaves at most one item flagged, so the first flagged item is the
                // chosen preset. With none flagged, desc and value stay unset.
                for(RegMoneyDO item:rmbAdapter.dataList){
                    if(item.isSelect){
                        selectRmb = item;
                        break;
                    }
                }
                if(null!=selectRmb){
                    regMoneyDO.rmb.desc = selectRmb.desc;
                    regMoneyDO.rmb.value = selectRmb.value;
                }

                RegMoneyDO selectDollor = null;
                for(RegMoneyDO item:dollorAdapter.dataList){
                    if(item.isSelect){
                        selectDollor = item;
                        break;
                    }
                }
                if(null!=selectDollor){
                    regMoneyDO.dollor.desc = selectDollor.desc;
                    regMoneyDO.dollor.value = selectDollor.value;
                }

                // Typed bounds must be whole numbers, and an empty box leaves that bound null.
                // Text that is not an int or does not fit in one, such as "12.5" or "3000000000",
                // throws NumberFormatException. The click then ends with an error toast and the
                // activity's filter is not touched.
                String rmbStart = rmbStartEdit.getText().toString();
                String rmbEnd = rmbEndEdit.getText().toString();
                try{
                    if(!TextUtils.isEmpty(rmbStart)){
                        int value = Integer.parseInt(rmbStart);
                        regMoneyDO.rmb.start = value;
                    }
                    if(!TextUtils.isEmpty(rmbEnd)){
                        int value = Integer.parseInt(rmbEnd);
                        regMoneyDO.rmb.end = value;
                    }
                }catch(NumberFormatException e){
                    ToastUtil.show("参数错误");
                    return;
                }
                // Only checked when both bounds are given. Equal bounds also fail: 100 to 100 is
                // rejected, while 100 to 101 passes.
                if(regMoneyDO.rmb.start!=null && regMoneyDO.rmb.end!=null){
                    if(regMoneyDO.rmb.start >= regMoneyDO.rmb.end){
                        ToastUtil.show("参数错误");
                        return;
                    }
                }

                // Dollar bounds are parsed and checked the same way. This is reached only if the
                // RMB part was valid, since any RMB error has already returned.
                String dollorStart = dollorStartEdit.getText().toString();
                String dollorEnd = dollorEndEdit.getText().toString();
                try{
                    if(!TextUtils.isEmpty(dollorStart)){
                        int value = Integer.parseInt(dollorStart);
                        regMoneyDO.dollor.start = value;
                    }
                    if(!TextUtils.isEmpty(dollorEnd)){
                        int value = Integer.parseInt(dollorEnd);
                        regMoneyDO.dollor.end = value;
                    }
                }catch(NumberFormatException e){
                    ToastUtil.show("参数错误");
                    return;
                }
                if(regMoneyDO.dollor.start!=null && regMoneyDO.dollor.end!=null){
                    if(regMoneyDO.dollor.start >= regMoneyDO.dollor.end){
                        ToastUtil.show("参数错误");
                        return;
                    }
                }

                // With no callback, a confirm tap validates the input but applies nothing. The
                // cast throws ClassCastException unless callback is a RegMoneySelectListener.
                if(null!=callback){
                    RegMoneySelectListener listener = (RegMoneySelectListener)callback;
                    Objects.requireNonNull(listener);
                    LogUtils.log("regMoney:" + regMoneyDO.toString());

                    // summary text shown in the search screen's filter entry
                    StringBuilder builder = new StringBuilder();
                    FilterParamJsonDO.RMB rmb = regMoneyDO.rmb;
                    FilterParamJsonDO.Dollor dollor = regMoneyDO.dollor;
                    // A currency section is written when a preset value or either bound is set,
                    // and a preset's desc takes priority over the bounds. For example, bounds 100
                    // and 500 give 人民币：100万元-500万元, only an end of 50 gives 人民币：小于50万元, and only a
                    // start of 1000 gives 人民币：大于1000万元.
                    if(!TextUtils.isEmpty(rmb.value) || rmb.start!=null || rmb.end!=null){
                        builder.append("人民币：");
                        if(!TextUtils.isEmpty(rmb.desc)){
                            builder.append(rmb.desc);
                        }else{
                            Integer start = rmb.start;
                            Integer end = rmb.end;
                            if(start!=null && end!=null){
                                builder.append(String.valueOf(start));
                                builder.append("万元");
                                builder.append("-");
                                builder.append(String.valueOf(end));
                                builder.append("万元");
                            }else if(start==null && end!=null){
                                builder.append("小于");
                                builder.append(String.valueOf(end));
                                builder.append("万元");
                            }else if(start!=null && end==null){
                                builder.append("大于");
                                builder.append(String.valueOf(start));
                                builder.append("万元");
                            }
                        }
                    }
                    if(!TextUtils.isEmpty(dollor.value) || dollor.start!=null || dollor.end!=null){
                        // The separator is added only if the RMB part wrote something. An RMB
                        // range of 100 to 500 plus a dollar preset with desc X gives
                        // 人民币：100万元-500万元 | 美元：X, while a dollar-only filter starts directly with
                        // 美元：.
                        if(!TextUtils.isEmpty(builder.toString())){
                            builder.append(" | ");
                        }
                        builder.append("美元：");
                        if(!TextUtils.isEmpty(dollor.desc)){
                            builder.append(dollor.desc);
                        }else{
                            Integer start = dollor.start;
                            Integer end = dollor.end;
                            if(start!=null && end!=null){
                                builder.append(String.valueOf(start));
                                builder.append("万美元");
                                builder.append("-");
                                builder.append(String.valueOf(end));
                                builder.append("万美元");
                            }else if(start==null && end!=null){
                                builder.append("小于");
                                builder.append(String.valueOf(end));
                                builder.append("万美元");
                            }else if(start!=null && end==null){
                                builder.append("大于");
                                builder.append(String.valueOf(start));
                                builder.append("万美元");
                            }
                        }
                    }
                    // The summary is shown, the drawer is closed, and then regMoneyDO replaces the
                    // activity's reg_money filter. It is stored even when no field in either
                    // currency is set.
                    listener.activity.regMoneyText.setText(builder.toString());
                    CompanySearchNew2Activity activity = listener.activity;
                    activity.drawerLayout.closeDrawer(activity.drawerContent, true);
                    listener.activity.filterParam.reg_money = regMoneyDO;
                }
            }
        });

        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both presets, all four boxes and the keyboard. The activity's
                // filterParam and summary text stay as they were, because only confirm writes
                // them.
                rmbAdapter.clearSelection();
                dollorAdapter.clearSelection();
                rmbStartEdit.setText("");
                rmbEndEdit.setText("");
                dollorEndEdit.setText("");
                dollorStartEdit.setText("");
                PermissionHelper.hideSoftInput(getActivity());

                if(null!=callback){
                    Objects.requireNonNull((RegMoneySelectListener)callback);
                }
            }
        });

    }

    public View confirmButton;
    public View resetButton;

    /**
     * Presets for RMB. A tap changes the isSelect flags in dataList, and the confirm handler reads
     * those flags later.
     */
    public class RegMoneyRMBAdapter extends ListBaseAdapter<RegMoneyDO> {

        public RegMoneyRMBAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_reg_money;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // The listener is set again on every bind because view holders are reused. The item it
            // captures is the one at this position.
            SelectTextView view = (SelectTextView)holder.getView(R.id.tv_reg_money);
            RegMoneyDO item = dataList.get(position);
            view.setText(item.desc);
            view.setSelectState(item.isSelect);
            view.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    // Clearing every flag before setting the tapped one keeps at most one preset
                    // selected. When the chip reports a deselect, isSelect is false and no preset
                    // remains.
                    for(RegMoneyDO obj:dataList){
                        obj.isSelect = false;
                    }

                    item.isSelect = isSelect;
                    // Emptying the boxes here fires their watchers with count 0, so the flag just
                    // set is not cleared.
                    rmbEndEdit.setText("");
                    rmbStartEdit.setText("");
                    RegMoneyRMBAdapter.this.notifyDataSetChanged();
                    if(isSelect){
                        // Posting to the main looper with a 100 ms delay makes this run after the
                        // current tap has been handled. It empties the boxes again, drops their
                        // focus and hides the keyboard, and only when a preset was selected rather
                        // than deselected.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rmbEndEdit.setText("");
                                        rmbEndEdit.clearFocus();
                                        rmbStartEdit.setText("");
                                        rmbStartEdit.clearFocus();
                                        PermissionHelper.hideSoftInput(getActivity());
                                    }
                                },100);
                    }
                }
            });
        }

        /**
         * Called by the RMB text watchers when text is inserted and by reset. notifyDataSetChanged
         * redraws every chip as unselected.
         */
        public void clearSelection(){
            for(RegMoneyDO obj:dataList){
                obj.isSelect = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Presets for dollars, working like the RMB adapter. The difference is that onSelect empties
     * the dollar boxes only in the delayed task, not right away.
     */
    public class RegMoneyDollorAdapter extends ListBaseAdapter<RegMoneyDO> {

        public RegMoneyDollorAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_reg_money;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            SelectTextView view = (SelectTextView)holder.getView(R.id.tv_reg_money);
            RegMoneyDO item = dataList.get(position);
            view.setText(item.desc);
            view.setSelectState(item.isSelect);
            view.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    for(RegMoneyDO obj:dataList){
                        obj.isSelect = false;
                    }

                    // With at most one flag left set, the first-match loop in the confirm handler
                    // finds this item.
                    item.isSelect = isSelect;
                    RegMoneyDollorAdapter.this.notifyDataSetChanged();
                    if(isSelect){
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dollorEndEdit.setText("");
                                        dollorEndEdit.clearFocus();
                                        dollorStartEdit.setText("");
                                        dollorStartEdit.clearFocus();
                                        PermissionHelper.hideSoftInput(getActivity());
                                    }
                                },100);
                    }
                }
            });
        }

        /**
         * Called by the dollar text watchers when text is inserted and by reset.
         */
        public void clearSelection(){
            for(RegMoneyDO obj:dataList){
                obj.isSelect = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The host sets this field. Confirm applies the filter only when it is non-null, and it must
     * be a RegMoneySelectListener.
     */
    public Callback callback;

    /**
     * Has no members. It only types the callback field, and the click handlers downcast that field
     * to RegMoneySelectListener.
     */
    public interface Callback{

    }

}
