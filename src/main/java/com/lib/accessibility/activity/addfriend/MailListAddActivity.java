package com.lib.accessibility.activity.addfriend;

import app.model.NumberedText;
import app.model.SelectableContact;
import app.support.util.JsonUtils;
import app.ui.launcher.MailListLauncher;
import app.ui.listener.MailListCheckListener;
import app.ui.listener.MailListItemClickListener;
import app.wxtools.WxToolUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.hjq.toast.ToastUtils;
import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.view.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one of two stored lists: "sp_maillist" (not added) or "sp_added_maillist" (added). When
 * started with isResources, the list comes from the "json" extra or MailListLauncher instead and
 * is never written to storage. Checked names go to WxReadyAddActivity as a JSON list.
 */
public class MailListAddActivity extends BaseSwipeActivity {

    public TextView noAddView;
    public TextView addedView;
    public RecyclerView listView;
    public TextView selectNumView;
    public TextView deleteSelectView;
    public TextView deleteAllView;
    public TextView selectAllView;
    public TextView cancelSelectView;
    public RoundTextView nextView;
    public MailListAdapter adapter;

    public boolean fromResources;
    public String jsonData;
    public boolean inAddedMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maillist_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The counter starts at 0. Only select-all and cancel-select update it, and its 20 matches the select-all cap.
        selectNumView.setText(Html.fromHtml("已选<font color='#33CA90'>"+"0"+"</font>，一次最多20人"));
        loadList(false);
    }

    @Override
    public void setupListeners() {
        noAddView.setOnClickListener(this);
        addedView.setOnClickListener(this);
        deleteSelectView.setOnClickListener(this);
        deleteAllView.setOnClickListener(this);
        selectAllView.setOnClickListener(this);
        cancelSelectView.setOnClickListener(this);
        nextView.setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitle(R.string.activity_wx_add_home);
        Intent intent = getIntent();
        if(intent!=null){
            // Resources mode hides the selection bar and skips every storage write in this screen.
            fromResources = intent.getBooleanExtra("isResources",false);
            jsonData = intent.getStringExtra("json");
        }
        noAddView = findViewById(R.id.no_add_tv);
        addedView = findViewById(R.id.added_tv);
        listView = findViewById(R.id.mail_list_rv);
        selectNumView = findViewById(R.id.select_num_tv);
        deleteSelectView = findViewById(R.id.delete_select_rtv);
        deleteAllView = findViewById(R.id.delete_all_rtv);
        selectAllView = findViewById(R.id.select_all_rtv);
        cancelSelectView = findViewById(R.id.cancel_select_rtv);
        nextView = findViewById(R.id.next_rtv);
        LinearLayout selectLL = findViewById(R.id.select_ll);

        if(fromResources){
            selectLL.setVisibility(View.GONE);
        }

        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MailListAdapter();
        listView.setAdapter(adapter);
    }

    public final void loadList(boolean isAdded){
        if(fromResources){
            // With no JSON extra, the list is loaded through the launcher's callback. A null or
            // empty result leaves the current items unchanged.
            if(TextUtils.isEmpty(jsonData)){
                MailListLauncher launcher = MailListLauncher.getInstance();
                launcher.listener = new MailListLauncher.MailListCallback() {
                    @Override
                    public void onSelected(List<String> list) {
                        if(list!=null&&list.size()>0){
                            ArrayList<SelectableContact> items = new ArrayList<>();
                            for(String one:list){
                                SelectableContact contact = new SelectableContact();
                                contact.name = one;
                                items.add(contact);
                            }
                            adapter.items = items;
                            adapter.notifyDataSetChanged();
                        }
                    }
                };
                launcher.launchSearch();
            }else{
                ArrayList<String> list = (ArrayList<String>) JsonUtils.fromJsonList(jsonData,String.class);
                ArrayList<SelectableContact> items = new ArrayList<>();
                for(String one:list){
                    SelectableContact contact = new SelectableContact();
                    contact.name = one;
                    items.add(contact);
                }
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        }else{
            // isAdded picks which stored list to show. An empty value, including the "" written by
            // the delete actions, clears the list.
            String json = WxToolUtils.getWxToolsString(activity,isAdded?"sp_added_maillist":"sp_maillist");
            if(TextUtils.isEmpty(json)){
                adapter.items.clear();
                adapter.notifyDataSetChanged();
            }else{
                ArrayList<String> list = (ArrayList<String>) JsonUtils.fromJsonList(json,String.class);
                ArrayList<SelectableContact> items = new ArrayList<>();
                for(String one:list){
                    SelectableContact contact = new SelectableContact();
                    contact.name = one;
                    items.add(contact);
                }
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.delete_select_rtv) {
            deleteSelected();
        }else if(id == R.id.delete_all_rtv){
            if(adapter!=null){
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                if(!fromResources){
                    // Clears the stored list of the tab currently shown. The "" written here is
                    // read back as empty.
                    WxToolUtils.putWxToolsString(activity,inAddedMode?"sp_added_maillist":"sp_maillist","");
                }
            }
        }else if(id == R.id.select_all_rtv){
            if(adapter!=null){
                List<SelectableContact> items = adapter.items;
                // Only the first 20 rows are checked, and later rows keep their state. For
                // example, with 35 rows the counter shows 20.
                for(int i=0;i<Math.min(items.size(),20);i++){
                    items.get(i).selected = true;
                }
                adapter.notifyDataSetChanged();
                selectNumView.setText(Html.fromHtml(String.format("已选<font color='#33CA90'>%s</font>，一次最多20人",String.valueOf(Math.min(items.size(),20)))));
            }
        }else if(id == R.id.cancel_select_rtv){
            if(adapter!=null){
                List<SelectableContact> items = adapter.items;
                for(SelectableContact contact:items){
                    contact.selected = false;
                }
                adapter.notifyDataSetChanged();
                selectNumView.setText(Html.fromHtml("已选<font color='#33CA90'>"+"0"+"</font>，一次最多20人"));
            }
        }else if(id == R.id.next_rtv){
            // hasData is true when at least one row is checked. The 20 cap is not applied here, so
            // rows checked one by one are all sent.
            boolean hasData = false;
            ArrayList<String> selectedNumbers = new ArrayList<String>();
            if(adapter!=null){
                List<SelectableContact> items = adapter.items;
                for(SelectableContact contact:items){
                    if(contact.selected){
                        selectedNumbers.add(contact.name);
                        hasData = true;
                    }
                }
            }
            if(hasData){
                Bundle bundle = new Bundle();
                bundle.putString("json",JsonUtils.toJson(selectedNumbers));
                startActivity(WxReadyAddActivity.class,bundle);
            }else{
                ToastUtils.show("没有可选数据！");
            }
        }else if(id == R.id.no_add_tv){
            inAddedMode = false;
            noAddView.setBackgroundColor(ContextCompat.getColor(activity,R.color.themeColor));
            noAddView.setTextColor(ContextCompat.getColor(activity,R.color.white));
            addedView.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
            addedView.setTextColor(ContextCompat.getColor(activity,R.color.gray_c7));
            loadList(false);
        }else if(id == R.id.added_tv){
            inAddedMode = true;
            addedView.setBackgroundColor(ContextCompat.getColor(activity,R.color.themeColor));
            addedView.setTextColor(ContextCompat.getColor(activity,R.color.white));
            noAddView.setBackgroundColor(ContextCompat.getColor(activity,R.color.white));
            noAddView.setTextColor(ContextCompat.getColor(activity,R.color.gray_c7));
            loadList(true);
        }
    }

    /**
     * Removes checked rows and, outside resources mode, writes the remaining names back to the
     * current tab's storage key.
     */
    public final void deleteSelected(){
        if(adapter!=null){
            ArrayList<Integer> aList = new ArrayList<>();
            for(int i=0;i<adapter.items.size();i++){
                SelectableContact contact = adapter.items.get(i);
                if(contact.selected){
                    aList.add(i);
                }
            }
            // each removal shifts the remaining indices down by one
            for(int i=0;i<aList.size();i++){
                Integer value = aList.get(i);
                // value-i unboxes to int, so this calls remove(int) by position and not
                // remove(Object). For example, checked rows [1,3,4] are removed at positions 1, 2,
                // 2.
                adapter.items.remove(value-i);
            }
            adapter.notifyDataSetChanged();
            if(!fromResources){
                ArrayList<String> alist2 = new ArrayList<>();
                List<SelectableContact> items = adapter.items;
                // An empty list is stored as "" rather than "[]", the same as delete-all.
                if(items.size()==0){
                    WxToolUtils.putWxToolsString(activity,inAddedMode?"sp_added_maillist":"sp_maillist","");
                }else{
                    for(SelectableContact one:items){
                        alist2.add(one.name);
                    }
                    WxToolUtils.putWxToolsString(activity,inAddedMode?"sp_added_maillist":"sp_maillist",JsonUtils.toJson(alist2));
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberedText number){
        // An index 3 event runs the same deletion as the delete-selected button.
        if(number.index == 3){
           deleteSelected();
        }
    }

    public class MailListAdapter extends RecyclerView.Adapter {
        public final MailListAddActivity owner = MailListAddActivity.this;

        public List<SelectableContact> items = new ArrayList<SelectableContact>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(activity).inflate(R.layout.item_mail_list_view, parent, false);
            return new MailListViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MailListViewHolder mailListViewHolder  = (MailListViewHolder) holder;
            SelectableContact contact = items.get(position);
            mailListViewHolder.numberText.setText(contact.name);

            if(position == items.size()-1){
                mailListViewHolder.lineView.setVisibility(View.GONE);
            }else{
                mailListViewHolder.lineView.setVisibility(View.VISIBLE);
            }

            if(contact.selected){
                mailListViewHolder.checkBox.setChecked(true);
                mailListViewHolder.numberText.setTextColor(ContextCompat.getColor(activity,R.color.themeColor));
            }else{
                mailListViewHolder.checkBox.setChecked(false);
                mailListViewHolder.numberText.setTextColor(ContextCompat.getColor(activity,R.color.gray_5e));
            }
            // The checkbox cannot be toggled directly. Selection changes come through the row
            // click listener.
            mailListViewHolder.checkBox.setEnabled(false);
            mailListViewHolder.checkBox.setClickable(false);

            mailListViewHolder.itemView.setOnClickListener(new MailListItemClickListener(MailListAdapter.this,contact,mailListViewHolder));
            mailListViewHolder.checkBox.setOnCheckedChangeListener(new MailListCheckListener(MailListAdapter.this,mailListViewHolder,contact));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class MailListViewHolder extends RecyclerView.ViewHolder {
            public TextView numberText;
            public CheckBox checkBox;
            public View lineView;

            public MailListViewHolder(@NonNull View itemView) {
                super(itemView);
                numberText = itemView.findViewById(R.id.item_number_tv);
                checkBox = itemView.findViewById(R.id.item_check_box);
                lineView = itemView.findViewById(R.id.item_line_view);
            }
        }
    }

}
