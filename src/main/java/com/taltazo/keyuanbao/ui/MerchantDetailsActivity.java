/*
 * Shows one merchant passed in as a Parcelable extra: onCreate fills the name, city, distance,
 * photo banner, phone and address views, hands this activity to click listeners, then loads the
 * follow state, call logs and tags that LitePal stores for the logged-in user and registers a
 * call-state listener. The loaders share the merchant field, and checkFollowStatus must run before
 * loadTags because it copies the stored row id that loadTags queries by. onRestart reloads that
 * data and, when awaitingNotes is set, clears it and opens AddCallNotesActivity with
 * pendingCallLog. onDestroy unregisters the call-state listener.
 */
package com.taltazo.keyuanbao.ui;

import app.common.PermissionHelper;
import app.listener.CallLogAdapter;
import app.listener.CallPhoneClickListener;
import app.listener.CallLogToggleClickListener;
import app.listener.CallStateListener;
import app.listener.MerchantBannerClickListener;
import app.listener.MerchantCallClickListener;
import app.listener.MerchantCloseClickListener;
import app.listener.MerchantDialClickListener;
import app.listener.MerchantNavigationClickListener;
import app.listener.MerchantNavigationListener;
import app.listener.WechatCopyListener;
import app.ui.tag.TagAdapter;
import app.user.UserHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.db.CallLogDB;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.pojo.db.Poi_TagDB;
import com.taltazo.keyuanbao.ui.adapter.PhotosBannerAdapter;
import com.taltazo.keyuanbao.ui.widget.flowView.FlowViewGroup;
import com.privevia.user.adapter.RecyclerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.litepal.LitePal;

/**
 * 商户详情页
 */
public class MerchantDetailsActivity extends AppCompatActivity {
    /**
     * Puts the merchant under "key_merchant", the key onCreate reads back. The new-task flag lets
     * a non-Activity context, such as an application or service context, start this activity.
     */
    public static void start2(Context context, PoiDB merchant){
        Intent intent = new Intent();
        intent.putExtra("key_merchant",merchant);
        intent.setClass(context,MerchantDetailsActivity.class);
        // 开启新任务栈
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Taken from the intent in onCreate and must be non-null there, since its getters are called
     * right away; checkFollowStatus overwrites its follow flag, status and id.
     */
    public PoiDB merchant; //商户信息
    public Activity activity;
    public boolean isLoaded = false;

    // 基本信息区组件
    public TextView nameView;
    public TextView cityView;
    public TextView distanceView;
    public Banner<String, PhotosBannerAdapter> bannerView;
    public TextView phoneView;
    public TextView addressView;

    //地址和电话补充组件
    public TextView addWechatView; //添加微信

    // 通话记录
    public LinearLayout callLogLayout;
    public RecyclerView callLogRecycler;
    public RecyclerAdapter<CallLogDB> callLogAdapter;

    // 标签
    public LinearLayout tagsLayout;
    public FlowViewGroup flowView;
    public TagAdapter tagAdapter;

    // 通话状态监控
    public TelephonyManager telephonyManager;  //电话状态管理器
    public PhoneStateListener phoneListener;   //电话状态监听器
    public static final int STATE_NONE = 0;    //电话状态-空闲中
    public long callStartTime;     //电话开始时间
    public long callEndTime;   //电话结束时间
    public CallLogDB pendingCallLog; //等待批注的通话记录
    /**
     * Read and cleared by onRestart, which opens the notes page for pendingCallLog only when this
     * is true and a user is logged in.
     */
    public boolean awaitingNotes; //等待用户确认是否有文字批注


    /**
     * 检查关注状态
     */
    public final void checkFollowStatus(){
        // The flag is cleared first so that a logged-out user, a missing row or a failed query all
        // leave the merchant shown as not followed.
        merchant.setFollow(false);
        if (!UserHelper.isLoggedIn()){ return; }
        try {
            // A stored PoiDB row with the same poiId for the current user counts as followed; its
            // status and local id are copied onto the merchant, and that id is what loadTags later
            // filters tags by.
            PoiDB poi = LitePal.where("poiId = ? and userId = ?",
                    merchant.getPoiId(),
                    String.valueOf(UserHelper.getLoginUser().id))
                    .findFirst(PoiDB.class);
            if( poi !=null ){
                merchant.setFollow(true);
                merchant.setStatus(poi.getStatus());
                merchant.setId(poi.getId());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 初始化通话记录数据
    public final void loadCallLogs() {
        // Hidden first, so the section stays hidden when no user is logged in, the query throws,
        // or it returns no rows.
        callLogLayout.setVisibility(View.GONE);
        if (!UserHelper.isLoggedIn()) {return;}
        try {
            // Rows are matched by the merchant's poiId, unlike loadTags, which matches by the
            // local id.
            List<CallLogDB> callLogs = LitePal.where("poiId = ? and userId = ?",
                    merchant.getPoiId(),
                    String.valueOf(UserHelper.getLoginUser().id))
                    .find(CallLogDB.class);
            callLogAdapter.setItems(callLogs);
            // 有数据时显示通话记录区
            if( callLogAdapter.getItemCount() > 0){
                callLogLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 通话记录项目类
     */
    public class DetailCallLogViewHolder extends RecyclerAdapter.ViewHolder<CallLogDB> {
        public LinearLayout layoutName;
        public TextView timeView;
        public ImageView statusIcon;
        public TextView notesView;

        public DetailCallLogViewHolder(View itemView) {
            super(itemView);
            layoutName = itemView.findViewById(R.id.layout_name);
            timeView = itemView.findViewById(R.id.tv_time);
            statusIcon = itemView.findViewById(R.id.im_status);
            notesView = itemView.findViewById(R.id.tv_notes);
            // Marks the holder as not recyclable, so RecyclerView discards it instead of rebinding
            // it to another call log.
            setIsRecyclable(false);
        }

        @Override
        public void bind(CallLogDB log){
            timeView.setText(log.getDate());
            // A log without notes shows only its time, and its click listener is removed so the
            // row has nothing to expand.
            if(TextUtils.isEmpty(log.getNotes())){
                statusIcon.setVisibility(View.GONE);
                notesView.setVisibility(View.GONE);
                layoutName.setOnClickListener(null);
            }else {
                statusIcon.setVisibility(View.VISIBLE);
                // With notes, isOpen picks the state: open shows the up arrow and the note text,
                // closed shows the down arrow and hides the text; either way the row's clicks go
                // to CallLogToggleClickListener, given this holder and the log.
                if (log.isOpen()) {
                    statusIcon.setImageResource(R.drawable.icon_detail_arrow_up);
                    notesView.setVisibility(View.VISIBLE);
                    notesView.setText(log.getNotes());
                }else {
                    statusIcon.setImageResource(R.drawable.icon_detail_arrow_down);
                    notesView.setVisibility(View.GONE);
                }
                layoutName.setOnClickListener(new CallLogToggleClickListener(this, log));
            }
        }
    }

    /**
     * 标签数据
     */
    public final void loadTags(){
        // Hidden until at least one tag loads; unlike the other loaders this query has no try
        // block, so a database error reaches the caller.
        tagsLayout.setVisibility(View.GONE);
        if( UserHelper.isLoggedIn() ){
            // poiId here is compared with the merchant's local id, which checkFollowStatus copies
            // from the followed row, not with getPoiId.
            List<Poi_TagDB> poi_tagDBS = LitePal.where("poiId = ? and userId = ?",
                    String.valueOf(merchant.getId()),
                    String.valueOf(UserHelper.getLoginUser().id)).find(Poi_TagDB.class);
            List<String> tags = new ArrayList<>();
            for (Poi_TagDB tag : poi_tagDBS) {
                tags.add(tag.getTagName());
            }
            // Clearing before adding makes each call replace the tag list rather than append to
            // it.
            tagAdapter.tags.clear();
            tagAdapter.tags.addAll(tags);
            tagAdapter.notifyDataSetChanged();
            if(tagAdapter.getCount() > 0 ){
                tagsLayout.setVisibility(View.VISIBLE);
            }
        }

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);
        activity = this;
        merchant = getIntent().getParcelableExtra("key_merchant");

        // 返回
        findViewById(R.id.im_back).setOnClickListener(new MerchantCloseClickListener(this));
        // 商户名标题
        nameView = findViewById(R.id.tv_name);
        nameView.setText(merchant.getName());
        cityView = findViewById(R.id.tv_city);
        cityView.setText(merchant.getCity());
        distanceView = findViewById(R.id.tv_distance);
        if(TextUtils.isEmpty(merchant.getDistance())){
            distanceView.setVisibility(View.GONE);
        }else {
            distanceView.setVisibility(View.VISIBLE);
            distanceView.setText(merchant.getDistance());
        }

        //初始化banner
        bannerView = findViewById(R.id.banner);
        if(TextUtils.isEmpty(merchant.getPhotos())){
            bannerView.setVisibility(View.GONE);
        }else{
            // Photos are one ';'-separated string, so "a.jpg;b.jpg" becomes two banner pages;
            // Java's split drops trailing empty pieces but keeps inner ones, so "a.jpg;;b.jpg"
            // gives three.
            String[] strings = merchant.getPhotos().split(";");
            // Pages turn every 5000 ms, and clicks on any page go to the shared
            // MerchantBannerClickListener.INSTANCE.
            bannerView.setAdapter(new PhotosBannerAdapter(Arrays.asList(strings)))
                    .setBannerRound(PermissionHelper.dpToPx(2.0F))
                    .setIndicator(new RectangleIndicator(this))
                    .setLoopTime(5000L)
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setOnBannerListener(MerchantBannerClickListener.INSTANCE)
                    .start();
        }


        //拨打电话
        findViewById(R.id.layout_phone).setOnClickListener(new CallPhoneClickListener(this));
        //查看路线
        findViewById(R.id.layout_route).setOnClickListener(new MerchantNavigationListener(this));

        //添加微信
        addWechatView = findViewById(R.id.tv_add_wechat);
        // The phone field may hold several numbers separated by ';'; the loop keeps the last one
        // matching ^1\d{10}$, eleven digits beginning with 1, so
        // "010-1234;13800000000;13900000000" yields "13900000000", and a field with no such number
        // leaves telStr null.
        String noTel = merchant.getPhone();
        String checkPhone = "^1\\d{10}$";

        String telStr = null;   //电话
        if( !TextUtils.isEmpty( noTel ) ){
            String[] items = noTel.split(";");
            for (String tel : items) {
                if(TextUtils.isEmpty(tel)){
                    continue;
                }
                if( Pattern.compile(checkPhone, Pattern.CASE_INSENSITIVE).matcher(tel).matches() ){
                    telStr = tel;
                }
            }
        }
        // The WeChat button appears only when such a number was found; the listener is still
        // attached, with a null number, when it is hidden.
        if(!TextUtils.isEmpty(telStr)){
            addWechatView.setVisibility(View.VISIBLE);
        }else {
            addWechatView.setVisibility(View.GONE);
        }

        addWechatView.setOnClickListener(new WechatCopyListener(this, telStr));

        //保存到通讯录
        findViewById(R.id.tv_add_contact).setOnClickListener(new MerchantCallClickListener(this));

        //电话号码
        phoneView = findViewById(R.id.tv_phone);
        // The full raw field, every number included, is displayed, not just the number picked
        // above.
        phoneView.setText(merchant.getPhone());
        phoneView.setOnClickListener(new MerchantDialClickListener(this));

        //地址
        addressView = findViewById(R.id.tv_address);
        addressView.setText(merchant.getAddress());
        addressView.setOnClickListener(new MerchantNavigationClickListener(this));

        // Runs before loadTags so the merchant carries the stored id; the call-log adapter and the
        // tag adapter are each created just before the loader that fills them.
        checkFollowStatus();
        callLogLayout = findViewById(R.id.layout_call_log);
        callLogRecycler = findViewById(R.id.recycler_log);
        callLogRecycler.setAdapter(callLogAdapter = new CallLogAdapter(this));

        loadCallLogs();


        // 标签
        this.tagsLayout = findViewById(R.id.layout_tags);
        // 自定义标签
        flowView = findViewById(R.id.flow_view_group);
        tagAdapter = new TagAdapter(this, null);
        flowView.setAdapter(tagAdapter);
        loadTags();

        // 电话状态管理器
        telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        // 监听电话状态
        phoneListener = new CallStateListener(this);
        // The listener is handed this activity and receives call-state changes until onDestroy
        // removes it.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    /**
     * 页面重新显示时刷新数据，需要时打开通话批注页
     */
    @Override
    public void onRestart() {
        super.onRestart();
        checkFollowStatus();
        loadCallLogs();
        // tagAdapter 为空时加载数据
        if(tagAdapter.getCount() == 0){
            loadTags();
        }
        // Cleared before the login check, so the notes page opens at most once per pending call,
        // and a logged-out user never gets the notes page for it.
        if(awaitingNotes){          //如果在等待批注
            awaitingNotes = false;  //复位等待批注的状态

            if(UserHelper.isLoggedIn()){   //用户已经登录
                PoiDB poiDB = merchant;
                CallLogDB callLogDB = pendingCallLog;

                Intent intent = new Intent();
                intent.setClass(this, AddCallNotesActivity.class);
                intent.putExtra("key_log", callLogDB);
                intent.putExtra("key_merchant", poiDB);

                startActivity(intent);
            }
        }
    }

    /**
     * 释放电话状态监听器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the nulled fields make the unregister run once; LISTEN_NONE stops
        // call-state callbacks to this listener.
        if(telephonyManager != null){
            telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
            phoneListener = null;
        }
    }


}
