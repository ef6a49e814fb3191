package com.lib.accessibility.activity.addfriend;

import app.model.NumberedText;
import app.model.SelectableContact;
import app.support.util.JsonUtils;
import app.ui.dialog2.FloatPermissionDialog;
import app.ui.dialog2.ServiceDialog;
import app.ui.listener.FriendRemarkCheckListener;
import app.ui.listener.FriendRemarkOpenFloatAction;
import app.ui.listener.FriendRemarkOpenServiceAction;
import app.wxtools.WxToolUtils;
import floatui.FloatWindowHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.lib.accessibility.view.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the names stored under "sp_remarklist" as a checkable list. Confirming posts the checked
 * names as a JSON list in a NumberedText with index 2, then closes the screen.
 */
public class FriendRemarkActivity extends BaseSwipeActivity {

    public RecyclerView recyclerView;
    public RoundTextView startServiceView;
    public RoundTextView sureView;
    public RoundTextView selectAllView;
    public RoundTextView cancelSelectView;
    public RoundTextView clearView;
    public RemarkAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_remark;
    }

    @Override
    public void setupListeners() {
        startServiceView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        cancelSelectView.setOnClickListener(this);
        clearView.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This reads adapter, so the adapter must already exist from initView. If nothing is
        // stored, the adapter keeps its initial empty list.
        String json = WxToolUtils.getWxToolsString(activity, "sp_remarklist");
        if(!TextUtils.isEmpty(json)){
            // The cast requires fromJsonList to hand back an ArrayList.
            ArrayList<String> list = (ArrayList<String>) JsonUtils.fromJsonList(json,String.class);
            ArrayList<SelectableContact> list2 = new ArrayList<>();
            for(String one:list){
                SelectableContact contact = new SelectableContact();
                contact.name = one;
                list2.add(contact);
            }
            // The list is swapped as a whole, so all selection flags start out false.
            adapter.items = list2;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitle(R.string.activity_friend_remark);
        recyclerView = findViewById(R.id.remark_list_rv);
        startServiceView = findViewById(R.id.start_service_rtv);
        sureView = findViewById(R.id.sure_rtv);
        selectAllView = findViewById(R.id.select_all_rtv);
        cancelSelectView = findViewById(R.id.cancel_select_rtv);
        clearView = findViewById(R.id.clear_rtv);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RemarkAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if(id == R.id.start_service_rtv){
            // Overlay permission is checked first and accessibility second. The task only starts
            // when both are granted; otherwise a dialog is shown and its callback takes over.
            if(!WxToolUtils.hasFloatPermission(activity)){
                FloatPermissionDialog dialog = new FloatPermissionDialog(activity);
                dialog.callback = new FriendRemarkOpenFloatAction(FriendRemarkActivity.this);
                dialog.build().show();
            }else{
                // This is stored before the accessibility check, so it is already set when the
                // service dialog path is taken.
                WxToolUtils.putWxToolsInt(activity, "sp_open_type", 2);
                if(!WxToolUtils.isAccessibilityServiceEnabled(activity)){
                    ServiceDialog dialog = new ServiceDialog(activity);
                    dialog.callback = new FriendRemarkOpenServiceAction(FriendRemarkActivity.this);
                    dialog.build().show();
                }else{
                    FloatWindowHelper.showStartFloat(activity, 1);
                    WxToolUtils.openWeChatLauncher(activity);
                    // Returns if the service has no live instance, so taskType is only assigned
                    // when one exists. By then the floating window is already shown and WeChat
                    // already opened.
                    if(AutoWechatAccessibilityService.getInstance() == null){
                        return;
                    }
                    AutoWechatAccessibilityService.taskType = 2;
                }
            }
        }else if(id == R.id.select_all_rtv){
            List<SelectableContact> items = adapter.items;
            for(SelectableContact item:items){
                item.selected = true;
            }
            adapter.notifyDataSetChanged();
        }else if(id == R.id.cancel_select_rtv){
            List<SelectableContact> items = adapter.items;
            for(SelectableContact item:items){
                item.selected = false;
            }
            adapter.notifyDataSetChanged();
        }else if(id == R.id.sure_rtv){
            // Names are collected in list order. With nothing checked, "[]" is still posted and
            // the screen still closes.
            ArrayList<String> selectedRemarkList = new ArrayList<>();
            List<SelectableContact> items = adapter.items;
            for(SelectableContact item:items){
                if(item.selected){
                    selectedRemarkList.add(item.name);
                }
            }
            NumberedText event = new NumberedText(2,JsonUtils.toJson(selectedRemarkList));
            EventBus.getDefault().post(event);
            finish();
        }else if(id == R.id.clear_rtv){
            // Only the in-memory list is emptied. "sp_remarklist" keeps its value, so initData
            // will load it again next time.
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs on the main thread because it replaces adapter data. Only index 1 events are handled
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberedText number){
        if(number.index == 1){
            // Empty text is ignored, which leaves both the shown list and the stored value as they
            // were.
            if(!TextUtils.isEmpty(number.text)){
                // The value is saved before parsing, so a later initData rebuilds the same list.
                WxToolUtils.putWxToolsString(activity, "sp_remarklist",number.text);

                ArrayList<String> list = (ArrayList<String>) JsonUtils.fromJsonList(number.text,String.class);
                ArrayList<SelectableContact> list2 = new ArrayList<>();
                for(String one:list){
                    SelectableContact contact = new SelectableContact();
                    contact.name = one;
                    list2.add(contact);
                }

                adapter.items = list2;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public class RemarkAdapter extends RecyclerView.Adapter {

        public List<SelectableContact> items = new ArrayList<SelectableContact>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_mail_list_view, parent, false);
            return new RemarkViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RemarkViewHolder remarkViewHolder  = (RemarkViewHolder) holder;
            SelectableContact contact = items.get(position);
            remarkViewHolder.numberText.setText(contact.name);

            // No divider under the last row.
            if(position == items.size()-1){
                remarkViewHolder.lineView.setVisibility(View.GONE);
            }else{
                remarkViewHolder.lineView.setVisibility(View.VISIBLE);
            }

            if(contact.selected){
                remarkViewHolder.checkBox.setChecked(true);
                remarkViewHolder.numberText.setTextColor(ContextCompat.getColor(activity,R.color.themeColor));
            }else{
                remarkViewHolder.checkBox.setChecked(false);
                remarkViewHolder.numberText.setTextColor(ContextCompat.getColor(activity,R.color.gray_5e));
            }

            // The listener is set on every bind so a recycled holder works on the contact it now
            // shows.
            remarkViewHolder.checkBox.setOnCheckedChangeListener(new FriendRemarkCheckListener(RemarkAdapter.this,contact));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class RemarkViewHolder extends RecyclerView.ViewHolder {
            public TextView numberText;
            public CheckBox checkBox;
            public View lineView;

            public RemarkViewHolder(@NonNull View itemView) {
                super(itemView);
                numberText = itemView.findViewById(R.id.item_number_tv);
                checkBox = itemView.findViewById(R.id.item_check_box);
                lineView = itemView.findViewById(R.id.item_line_view);
            }
        }
    }

}
