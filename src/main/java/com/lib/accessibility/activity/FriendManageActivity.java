package com.lib.accessibility.activity;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;
import app.ui.dialog2.ServiceDialog;
import floatui.FloatWindowHelper;
import app.listeners.FriendManageOpenServiceAction;
import app.listeners.FriendManageOpenFloatAction;
import app.model.NumberedText;
import app.support.util.JsonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;
import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.lib.accessibility.view.RoundTextView;
import com.lib.accessibility.view.XRadioGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Collects friend-task settings and hands them to AutoWechatAccessibilityService as task type 14.
 */
public class FriendManageActivity extends BaseSwipeActivity {
    public EditText friendNumEt,remarkEt,keywordEt,timeEt;
    public TextView labelTv;
    public RoundTextView startRtv;
    public XRadioGroup selectGroup;
    public int selectType;
    public RadioButton labelCheck,partCheck;
    /**
     * True after label_tv opened the picker, false after either check text did; onEvent uses it to
     * decide where the returned names go.
     */
    public boolean remarkMode;
    public List<String> labelFriends = new ArrayList<>();
    public List<String> partFriends = new ArrayList<>();
    public List<String> selectedFriends = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_manage;
    }

    @Override
    public void setupListeners() {
        startRtv.setOnClickListener(this);
        labelTv.setOnClickListener(this);
        findViewById(R.id.label_check_tv).setOnClickListener(this);
        findViewById(R.id.part_check_tv).setOnClickListener(this);
        selectGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                // selectType 0, 1 and 2 follow the all, label and part buttons; onClick uses it to
                // pick the name list.
                if(checkedId == R.id.all_check){
                    selectType = 0;
                }
                else if(checkedId == R.id.label_check){
                    selectType = 1;
                }
                else if(checkedId == R.id.part_check){
                    selectType = 2;
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitleText("好友管理");
        friendNumEt = findViewById(R.id.friend_num_et);
        remarkEt = findViewById(R.id.remark_et);
        labelTv = findViewById(R.id.label_tv);
        selectGroup = findViewById(R.id.select_group);
        keywordEt = findViewById(R.id.keyword_et);
        timeEt = findViewById(R.id.time_et);
        EditText allIndexEt = findViewById(R.id.all_index_et);
        startRtv = findViewById(R.id.start_rtv);
        labelCheck = findViewById(R.id.label_check);
        partCheck = findViewById(R.id.part_check);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.start_rtv){
            if(!WxToolUtils.hasFloatPermission(activity)){
                FloatPermissionDialog dialog = new FloatPermissionDialog(activity);
                dialog.callback = new FriendManageOpenFloatAction(FriendManageActivity.this);
                dialog.build().show();
                return;
            }
            // Stored before the accessibility check, so it is saved even when that check returns
            // early to show the dialog.
            WxToolUtils.putWxToolsInt(activity,"sp_open_type",12);
            if(!WxToolUtils.isAccessibilityServiceEnabled(activity)){
                ServiceDialog serviceDialog = new ServiceDialog(activity);
                serviceDialog.callback = new FriendManageOpenServiceAction(FriendManageActivity.this);
                serviceDialog.build().show();
                return;
            }
            // The float window and WeChat launch happen before the inputs are read and before the
            // service null check below.
            FloatWindowHelper.showStartFloat(activity,14);
            WxToolUtils.openWeChatLauncher(activity);
            String remark = remarkEt.getText().toString();
            String keyword = keywordEt.getText().toString();
            String numStr = friendNumEt.getText().toString();
            String timeStr = timeEt.getText().toString();
            // An empty or "0" count becomes 1, and an empty or "0" interval becomes 2. "00" is not
            // equal to "0", so it parses to 0. Non-digit text makes Integer.valueOf throw
            // NumberFormatException.
            if(TextUtils.isEmpty(numStr) || TextUtils.equals("0",numStr)){
                numStr = "1";
            }
            if(TextUtils.isEmpty(timeStr) || TextUtils.equals("0",timeStr)){
                timeStr = "2";
            }
            // Type 0 hands the service a fresh empty list. Types 1 and 2 hand over the same list
            // object that onEvent keeps adding to.
            List<String> names = new ArrayList<>();
            if(selectType == 1){
                names = labelFriends;
            }
            else if(selectType == 2){
                names = partFriends;
            }
            AutoWechatAccessibilityService service = AutoWechatAccessibilityService.getInstance();
            int friendNum = Integer.valueOf(numStr);
            int interval = Integer.valueOf(timeStr);
            // Returns when no service instance exists, before any static task field is written, so
            // the previous task's values stay as they were.
            if(service == null){
                return;
            }
            AutoWechatAccessibilityService.taskType = 14;
            AutoWechatAccessibilityService.friendRemark = remark;
            AutoWechatAccessibilityService.friendKeyword = keyword;
            AutoWechatAccessibilityService.friendNum = friendNum;
            AutoWechatAccessibilityService.friendInterval = interval;
            AutoWechatAccessibilityService.friendSelectType = selectType;
            AutoWechatAccessibilityService.friendLabels = selectedFriends;
            AutoWechatAccessibilityService.friendNames = names;
            // Cleared last, once every task field above is assigned.
            service.stopped = false;
            return;
        }
        if(v.getId() == R.id.label_check_tv || v.getId() == R.id.part_check_tv){
            // The names that come back fill the checked radio button and expand into labelFriends
            // or partFriends.
            remarkMode = false;
            startActivity(FriendRemarkActivity.class,null);
            return;
        }
        if(v.getId() == R.id.label_tv){
            // The names that come back go to labelTv and selectedFriends instead.
            remarkMode = true;
            startActivity(FriendRemarkActivity.class,null);
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberedText numberedText){
        // Only index 2 events are handled here.
        if(numberedText.index != 2){
            return;
        }
        // Empty text clears the checked button's text and its collected friend list.
        if(TextUtils.isEmpty(numberedText.text)){
            if(labelCheck.isChecked()){
                labelCheck.setText("");
                labelFriends = new ArrayList<>();
            }
            if(partCheck.isChecked()){
                partCheck.setText("");
                partFriends = new ArrayList<>();
            }
        }
        else{
            List<String> names = JsonUtils.fromJsonList(numberedText.text, String.class);
            // The names replace selectedFriends outright and are shown joined with " | ":
            // ["A","B","C"] shows "A | B | C". An empty list leaves labelTv blank.
            if(remarkMode){
                StringBuilder builder = new StringBuilder();
                for(int i=0;i < names.size();i++){
                    String name = names.get(i);
                    if(i == names.size() - 1){
                        builder.append(name);
                    }
                    else{
                        builder.append(name);
                        builder.append(" | ");
                    }
                }
                selectedFriends = names;
                labelTv.setText(builder.toString());
                return;
            }
            if(labelCheck.isChecked()){
                labelFriends = new ArrayList<>();
            }
            else{
                partFriends = new ArrayList<>();
            }
            if(names.size() > 0){
                StringBuilder builder = new StringBuilder();
                for(int i=0;i < names.size();i++){
                    String name = names.get(i);
                    if(i == names.size() - 1){
                        builder.append(name);
                    }
                    else{
                        builder.append(name);
                        builder.append(" | ");
                    }
                }
                if(labelCheck.isChecked()){
                    labelCheck.setText(builder.toString());
                }
                if(partCheck.isChecked()){
                    partCheck.setText(builder.toString());
                }
                // Each name is also a storage key holding a JSON friend list. Names with nothing
                // stored are skipped.
                for(String name:names){
                    String names1 = WxToolUtils.getWxToolsString(activity,name);
                    if(TextUtils.isEmpty(names1)){
                        continue;
                    }
                    List<String> nameLs = JsonUtils.fromJsonList(names1, String.class);
                    // The target follows the button checked now, and partFriends is used when
                    // neither is checked. This local hides the selectedFriends field.
                    List<String> selectedFriends = labelCheck.isChecked() ? labelFriends:partFriends;
                    // Adds only friends not already present, so a friend found under two labels is
                    // added once.
                    if(selectedFriends.size() > 0){
                        for (String friend:nameLs){
                            boolean contain = false;
                            for(String friendOld:selectedFriends){
                                if(TextUtils.equals(friend,friendOld)){
                                    contain =true;
                                }
                            }
                            if(!contain){
                                selectedFriends.add(friend);
                            }
                        }
                    }
                    else{
                        // The first fill copies nameLs as it is, repeats included.
                        selectedFriends.addAll(nameLs);
                    }
                }
            }
        }
    }
}
