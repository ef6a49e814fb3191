/*
 * Displays one GongxuDO received as the serializable extra "GongxuDO". It logs an analytics entry
 * with its title, loads its image into photoView, and fills in the title, creation time,
 * description and phone. It then attaches copy, call, back and image listeners, each given this
 * activity, and given the GongxuDO where it needs the data.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.CopyPhoneClickListener;
import app.listener.GongxuCloseListener;
import app.listener.GongxuDialClickListener;
import app.listener.GongxuImageClickListener;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;
import app.base.user.stats.event.Analytics;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.GongxuDO;
import com.privevia.assemble.image.ImageUtil;

public class GongxuDetailActivity extends AppCompatActivity {
    public ImageView backView;
    public ImageView photoView;
    public TextView titleView;
    public TextView timeView;
    public TextView contentView;
    public TextView phoneView;
    public RelativeLayout copyLayout;
    public RelativeLayout callLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.setStatusBar(this);
        setContentView(R.layout.activity_gongxu_detail);
        backView = findViewById(R.id.iv_detail_back);
        photoView = findViewById(R.id.iv_photo);
        titleView = findViewById(R.id.tv_title);
        timeView = findViewById(R.id.tv_create_time);
        contentView = findViewById(R.id.rl_content);
        phoneView = findViewById(R.id.tv_phone_num);
        copyLayout = findViewById(R.id.rl_copy);
        callLayout = findViewById(R.id.rl_call);


        //初始化供需信息
        Intent intent = getIntent();
        // The extra must be a GongxuDO stored under exactly this key. Every line below
        // dereferences it, so an intent without it fails here in onCreate.
        GongxuDO gongxuDO = (GongxuDO) intent.getSerializableExtra("GongxuDO");

        // The log entry is the fixed label followed by the title.
        Analytics.log(TextHelper.newBuilder("供需详情：").append(gongxuDO.title).toString());

        // 设置图片
        ImageUtil.getInstance().loadImage(this, gongxuDO.image, photoView);
        titleView.setText(gongxuDO.title);
        timeView.setText(gongxuDO.create_time);
        contentView.setText(gongxuDO.desc);
        phoneView.setText(gongxuDO.phone);
        // The copy and call listeners receive the whole GongxuDO rather than the phone text shown
        // on screen.
        copyLayout.setOnClickListener(new CopyPhoneClickListener(this,gongxuDO)); //复制号码监听
        callLayout.setOnClickListener(new GongxuDialClickListener(this,gongxuDO));  //拨打号码监听
        backView.setOnClickListener(new GongxuCloseListener(this));   //返回监听
        photoView.setOnClickListener(new GongxuImageClickListener(this,gongxuDO));   //图片内容监听
    }


}
