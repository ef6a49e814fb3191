package com.lib.accessibility.activity;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;
import app.ui.dialog2.ServiceDialog;
import floatui.FloatWindowHelper;
import app.listeners.GroupRemarkOpenServiceAction;
import app.listeners.GroupRemarkSwitchListener;
import app.listeners.GroupRemarkOpenFloatAction;
import app.model.NumberedText;
import app.model.SelectableContact;
import app.support.util.JsonUtils;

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
 * Lists group names the user can tick. The ticked names are posted back as a NumberedText with
 * index 2.
 */
public class GroupRemarkActivity extends BaseSwipeActivity {
    public RecyclerView listRv;
    public GroupAdapter adapter;
    public RoundTextView startServiceRtv,sureRtv,selectAllRtv,cancelSelectRtv,clearRtv;
    @Override
    public int getLayoutId() {
        return R.layout.activity_group_remark;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fills the adapter created in initView. With nothing stored under "sp_grouplist", the
        // list stays empty.
        String listStr = WxToolUtils.getWxToolsString(activity,"sp_grouplist");
        if(TextUtils.isEmpty(listStr)){
            return;
        }
        List<String> names = JsonUtils.fromJsonList(listStr, String.class);
        ArrayList<SelectableContact> contacts = new ArrayList<>();
        for(String name:names){
            SelectableContact contact = new SelectableContact();
            contact.name = name;
            contacts.add(contact);
        }
        adapter.items = contacts;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupListeners() {
        startServiceRtv.setOnClickListener(this);
        sureRtv.setOnClickListener(this);
        selectAllRtv.setOnClickListener(this);
        cancelSelectRtv.setOnClickListener(this);
        clearRtv.setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("我的群聊");
        listRv = findViewById(R.id.remark_list_rv);
        startServiceRtv = findViewById(R.id.start_service_rtv);
        sureRtv = findViewById(R.id.sure_rtv);
        selectAllRtv = findViewById(R.id.select_all_rtv);
        cancelSelectRtv = findViewById(R.id.cancel_select_rtv);
        clearRtv = findViewById(R.id.clear_rtv);
        listRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GroupAdapter();
        listRv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.start_service_rtv){
            if(!WxToolUtils.hasFloatPermission(activity)){
                FloatPermissionDialog dialog = new FloatPermissionDialog(activity);
                dialog.callback = new GroupRemarkOpenFloatAction(GroupRemarkActivity.this);
                dialog.build().show();
                return;
            }
            WxToolUtils.putWxToolsInt(activity,"sp_open_type",10);
            if(!WxToolUtils.isAccessibilityServiceEnabled(activity)){
                ServiceDialog serviceDialog = new ServiceDialog(activity);
                serviceDialog.callback = new GroupRemarkOpenServiceAction(GroupRemarkActivity.this);
                serviceDialog.build().show();
                return;
            }
            FloatWindowHelper.showStartFloat(activity,11);
            WxToolUtils.openWeChatLauncher(activity);
            // Returns when no service instance exists. By then the float window and the WeChat
            // launch have already run.
            if(AutoWechatAccessibilityService.getInstance() == null){
                return;
            }
            AutoWechatAccessibilityService.taskType = 11;
            return;
        }
        if(v.getId() == R.id.select_all_rtv){
            for(SelectableContact contact:adapter.items){
                contact.selected = true;
            }
            adapter.notifyDataSetChanged();
            return;
        }
        if(v.getId() == R.id.cancel_select_rtv){
            for(SelectableContact contact:adapter.items){
                contact.selected = false;
            }
            adapter.notifyDataSetChanged();
            return;
        }
        if(v.getId() == R.id.sure_rtv){
            // Names are collected in list order. With nothing ticked, an empty list is still
            // posted.
            ArrayList<String> names = new ArrayList<>();
            for(SelectableContact contact:adapter.items){
                if(contact.selected){
                    names.add(contact.name);
                }
            }
            // Index 2 is the only index the onEvent handlers in FriendManageActivity and
            // PicMsgSendActivity act on.
            EventBus.getDefault().post(new NumberedText(2,JsonUtils.toJson(names)));
            finish();
            return;
        }
        if(v.getId() == R.id.clear_rtv){
            // Clears only the shown list. "sp_grouplist" stays in storage, so initData shows the
            // groups again next time.
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberedText numberedText){
        // Index 1 with non-empty text replaces both the stored list and the shown list. Because
        // every contact is new, earlier ticks are dropped.
        if(numberedText.index == 1 && !TextUtils.isEmpty(numberedText.text)){
            WxToolUtils.putWxToolsString(activity,"sp_grouplist",numberedText.text);
            List<String> names = JsonUtils.fromJsonList(numberedText.text, String.class);
            ArrayList<SelectableContact> contacts = new ArrayList<>();
            for(String name:names){
                SelectableContact contact = new SelectableContact();
                contact.name = name;
                contacts.add(contact);
            }
            adapter.items = contacts;
            adapter.notifyDataSetChanged();
        }
    }

    public class GroupAdapter extends RecyclerView.Adapter{
        public List<SelectableContact> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_mail_list_view,parent,false);
            return new GroupViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GroupViewHolder viewHolder = (GroupViewHolder) holder;
            SelectableContact contact = items.get(position);
            viewHolder.title.setText(contact.name);
            // Both branches set the divider, so recycled rows never keep the hidden state from a
            // former last row.
            if(position == items.size() - 1){
                viewHolder.divider.setVisibility(View.GONE);
            }
            else{
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
            // Checkbox and colour are set in both branches, because recycled holders carry the
            // previous row's state.
            if(contact.selected){
                viewHolder.checkBox.setChecked(true);
                viewHolder.title.setTextColor(ContextCompat.getColor(activity, R.color.themeColor));
            }
            else{
                viewHolder.checkBox.setChecked(false);
                viewHolder.title.setTextColor(ContextCompat.getColor(activity, R.color.gray_5e));
            }
            // A new listener is attached on every bind so that the recycled checkbox points at
            // this row's contact.
            viewHolder.checkBox.setOnCheckedChangeListener(new GroupRemarkSwitchListener(this,contact));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class GroupViewHolder extends RecyclerView.ViewHolder{
            public TextView title;
            public CheckBox checkBox;
            public View divider;
            public GroupViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.item_number_tv);
                checkBox = itemView.findViewById(R.id.item_check_box);
                divider = itemView.findViewById(R.id.item_line_view);
            }
        }
    }
}
