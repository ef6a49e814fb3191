/*
 * Shows one AicaigouDO passed under "extra_aicaigou" as text fields. Listeners that receive this
 * activity are attached to the back button, to the phone and tel numbers by click, to QQ and
 * WeChat by long click, and to the website by click. If the extra is missing, the activity
 * finishes before any view is looked up.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.AicaigouCallClickListener;
import app.listener.AicaigouCloseListener;
import app.listener.AicaigouQqLongClickListener;
import app.listener.AicaigouTelClickListener;
import app.listener.OpenWebsiteClickListener;
import app.listener.WechatLongClickListener;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.AicaigouDO;

public class AicaigouDetailActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Same object as this.
     */
    public AicaigouDetailActivity activity;
    /**
     * Set once in onCreate and left null only when the activity is finishing.
     */
    public AicaigouDO item;

    public TextView companyView;
    public TextView personView;
    public TextView addressView;
    public TextView phoneView;
    public TextView telView;
    public TextView qqView;
    public TextView emailView;
    public TextView websiteView;
    public TextView wechatView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aicaigou_detail);
        ToastUtil.init(this);

        activity = this;
        item = (AicaigouDO) getIntent().getSerializableExtra("extra_aicaigou");
        if (item == null){
            // finish() does not end onCreate, so the return is needed; without it item.company
            // below would throw on a null item.
            finish();
            return;
        }

        findViewById(R.id.iv_back).setOnClickListener(new AicaigouCloseListener(this));

        companyView = findViewById(R.id.tv_company);
        companyView.setText(item.company);
        personView = findViewById(R.id.tv_person);
        personView.setText(item.person);

        addressView = findViewById(R.id.tv_addr);
        addressView.setText(item.addr);

        phoneView = findViewById(R.id.tv_phone);
        phoneView.setText(item.phone);
        // The phone and tel numbers get separate click listener classes.
        phoneView.setOnClickListener(new AicaigouCallClickListener(this));

        telView = findViewById(R.id.tv_phone_more);
        telView.setText(item.tel);
        telView.setOnClickListener(new AicaigouTelClickListener(this));

        qqView = findViewById(R.id.tv_qq);
        qqView.setText(item.qq);
        qqView.setOnLongClickListener(new AicaigouQqLongClickListener(this));

        emailView = findViewById(R.id.tv_email);
        // Email is display only; it gets no listener.
        emailView.setText(item.email);

        wechatView = findViewById(R.id.tv_wechat);
        wechatView.setText(item.wechat);
        // QQ and WeChat react to long clicks, not taps.
        wechatView.setOnLongClickListener(new WechatLongClickListener(this));

        websiteView = findViewById(R.id.tv_website);
        websiteView.setText(item.website);
        websiteView.setOnClickListener(new OpenWebsiteClickListener(this));
    }

}
