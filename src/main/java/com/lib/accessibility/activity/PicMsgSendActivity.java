package com.lib.accessibility.activity;

import app.wxtools.WxToolUtils;
import app.ui.dialog2.FloatPermissionDialog;
import app.ui.dialog2.ServiceDialog;
import floatui.FloatWindowHelper;
import app.listeners.PicMsgOpenServiceAction;
import app.listeners.PicMsgOpenFloatAction;
import app.model.NumberedText;
import app.support.util.JsonUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.bumptech.glide.Glide;
import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;
import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.piclib.PictureSelector;
import com.lib.accessibility.piclib.entity.LocalMedia;
import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.lib.accessibility.view.GridDividerItemDecoration;
import com.lib.accessibility.view.RoundTextView;
import com.lib.accessibility.view.XRadioGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bulk picture sending. It collects a start index, a send count, the picked image position and a
 * friend list, then hands them to the service as task type 10.
 */
public class PicMsgSendActivity extends BaseSwipeActivity {
    public RoundTextView startRtv;
    public EditText allIndexEt,sendNumEt,msgEt;
    public TextView labelCheckTv,partCheckTv;
    public RelativeLayout picSelectRl;
    public RecyclerView picRv;
    public PicAdapter picAdapter;
    public XRadioGroup selectGroup;
    public int selectType;
    public List<String> labelFriends = new ArrayList<>();
    public List<String> partFriends = new ArrayList<>();
    public int selectedPosition;//选中的图片
    @Override
    public int getLayoutId() {
        return R.layout.activity_picmsg_send;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupListeners() {
        startRtv.setOnClickListener(this);
        labelCheckTv.setOnClickListener(this);
        partCheckTv.setOnClickListener(this);
        picSelectRl.setOnClickListener(this);
        selectGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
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
        setHeaderTitleText("图文批量发送");
        selectGroup = findViewById(R.id.select_group);
        startRtv = findViewById(R.id.start_rtv);
        allIndexEt = findViewById(R.id.all_index_et);
        labelCheckTv = findViewById(R.id.label_check_tv);
        partCheckTv = findViewById(R.id.part_check_tv);
        picSelectRl = findViewById(R.id.pic_select_rl);
        picRv = findViewById(R.id.pic_rv);
        sendNumEt = findViewById(R.id.send_num_et);
        msgEt = findViewById(R.id.msg_et);
        picRv.setLayoutManager(new GridLayoutManager(activity,3));
        int spanCount = 3;
        // Converts 10dp to pixels, rounded to the nearest pixel: density 2.75 gives 27.5 + 0.5 =
        // 28, and density 3 gives 30.
        int spacing = (int) (10 * activity.getResources().getDisplayMetrics().density + 0.5f);
        picRv.addItemDecoration(new GridDividerItemDecoration(spacing,spanCount * 2));
        picAdapter = new PicAdapter();
        picRv.setAdapter(picAdapter);
    }

    /**
     * 选择图片回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code passed to forResult in onClick.
        if(requestCode == 188){
            List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
            // An empty or cancelled pick changes nothing and leaves the picker visible.
            if(select != null && select.size() > 0){
                // Only the first image's position reaches the service. The adapter still shows
                // every returned item.
                selectedPosition = select.get(0).getPosition();
                picAdapter.medias = select;
                picAdapter.notifyDataSetChanged();
                // Nothing in this screen makes the picker visible again.
                picSelectRl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.start_rtv){
            if(!WxToolUtils.hasFloatPermission(activity)){
                FloatPermissionDialog dialog = new FloatPermissionDialog(activity);
                dialog.callback = new PicMsgOpenFloatAction(PicMsgSendActivity.this);
                dialog.build().show();
                return;
            }
            WxToolUtils.putWxToolsInt(activity,"sp_open_type",9);
            if(!WxToolUtils.isAccessibilityServiceEnabled(activity)){
                ServiceDialog serviceDialog = new ServiceDialog(activity);
                serviceDialog.callback = new PicMsgOpenServiceAction(PicMsgSendActivity.this);
                serviceDialog.build().show();
                return;
            }
            FloatWindowHelper.showStartFloat(activity,10);
            String numStr = allIndexEt.getText().toString();
            // Only empty input falls back to 1, so "0" is passed through as 0. Non-digit text
            // throws NumberFormatException.
            if(TextUtils.isEmpty(numStr)){
                numStr = "1";
            }
            int num = Integer.valueOf(numStr);
            String sendNumStr = sendNumEt.getText().toString();
            if(TextUtils.isEmpty(sendNumStr)){
                sendNumStr = "1";
            }
            int sendNum = Integer.valueOf(sendNumStr);
            AutoWechatAccessibilityService service = AutoWechatAccessibilityService.getInstance();
            // Type 1 gets labelFriends, and any other type, 0 included, gets partFriends. The list
            // object is shared, so later onEvent additions reach the service as well.
            List<String> names = selectType == 1 ? labelFriends:partFriends;
            String sendText = msgEt.getText().toString();
            // Returns before any task field is written when the service instance is missing. The
            // float window above has already been shown.
            if(service == null){
                return;
            }
            AutoWechatAccessibilityService.taskType = 10;
            AutoWechatAccessibilityService.picSelectType = selectType;
            AutoWechatAccessibilityService.picStartIndex = num;
            AutoWechatAccessibilityService.picSendNum = sendNum;
            AutoWechatAccessibilityService.picPosition = selectedPosition;
            AutoWechatAccessibilityService.picNames = names;
            AutoWechatAccessibilityService.picSendText = sendText;
            // Cleared after every task field is set. WeChat is opened only after that, whereas the
            // other screens open it first.
            service.stopped = false;
            WxToolUtils.openWeChatLauncher(activity);
            return;
        }
        if(v.getId() == R.id.label_check_tv || v.getId() == R.id.part_check_tv){
            startActivity(FriendRemarkActivity.class,null);
            return;
        }
        if(v.getId() == R.id.pic_select_rl){
            // The result arrives in onActivityResult with request code 188. The adapter loads
            // getCompressPath, so it depends on compress(true) here.
            PictureSelector.create(activity)
                    .openGallery(1)
                    .theme(R.style.picture_default_style)
                    .selectionMode(1)
                    .withAspectRatio(1,1)//裁剪图片的比例
                    .selectionMode(1)//多选or单选
                    .previewImage(true)
                    .isCamera(false)
                    .compressGrade(3)
                    .compress(true)
                    .compressMode(1)
                    .previewEggs(true)
                    .withAspectRatio(0, 0)
                    .forResult(188);
            return;
        }
    }

    public class PicAdapter extends RecyclerView.Adapter{
        public List<LocalMedia> medias = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_pic_view,parent,false);
            return new PicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PicViewHolder viewHolder = (PicViewHolder) holder;
            LocalMedia media = medias.get(position);
            Glide.with(activity)
                    .load(media.getCompressPath())
                    .into(viewHolder.picView);
        }

        @Override
        public int getItemCount() {
            return medias.size();
        }

        public class PicViewHolder extends RecyclerView.ViewHolder{
            public ImageView picView;
            public PicViewHolder(@NonNull View itemView) {
                super(itemView);
                picView = itemView.findViewById(R.id.item_pic_iv);
            }
        }
    }

    /**
     * 标签事件
     * @param numberedText
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NumberedText numberedText){
        // Only index 2 events are handled here.
        if(numberedText.index != 2){
            return;
        }
        // Empty text clears the checked option's text and its friend list.
        if(TextUtils.isEmpty(numberedText.text)){
            if(selectGroup.getCheckedRadioButtonId() == R.id.label_check){
                labelCheckTv.setText("");
                labelFriends = new ArrayList<>();
            }
            if(selectGroup.getCheckedRadioButtonId() == R.id.part_check){
                partCheckTv.setText("");
                partFriends = new ArrayList<>();
            }
        }
        else{
            // A list with no names leaves everything unchanged.
            List<String> names = JsonUtils.fromJsonList(numberedText.text, String.class);
            if(names.size() > 0){
                StringBuilder builder = new StringBuilder();
                // Names are joined with " | ": ["A","B"] shows "A | B".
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
                if(selectGroup.getCheckedRadioButtonId() == R.id.label_check){
                    labelCheckTv.setText(builder.toString());
                    labelFriends = new ArrayList<>();
                }
                else{
                    partFriends = new ArrayList<>();
                }
                if(selectGroup.getCheckedRadioButtonId() == R.id.part_check){
                    partCheckTv.setText(builder.toString());
                }
                // Each label name is a storage key holding a JSON friend list. Labels with nothing
                // stored are skipped.
                for(String name:names){
                    String names1 = WxToolUtils.getWxToolsString(activity,name);
                    if(TextUtils.isEmpty(names1)){
                        continue;
                    }
                    List<String> nameLs = JsonUtils.fromJsonList(names1, String.class);
                    // The target follows the radio button checked now rather than selectType, and
                    // it is partFriends unless label_check is checked.
                    List<String> selectedFriends = selectGroup.getCheckedRadioButtonId() == R.id.label_check ? labelFriends:partFriends;
                    // Adds only friends not already present, so a friend under two labels is added
                    // once.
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
