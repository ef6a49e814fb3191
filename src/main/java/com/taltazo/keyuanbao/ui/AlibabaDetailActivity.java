/*
 * Shows one AlibabaDO passed under "extra_alibaba": text fields for company, member, address, both
 * numbers and the web link, plus an image loaded from img_url. Listeners that receive this
 * activity handle back, calling either number, opening the link and tapping the image. If the
 * extra is missing, the activity finishes before any view is looked up.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.AlibabaDetailCallListener;
import app.listener.AlibabaDetailCloseListener;
import app.listener.AlibabaDetailMobileCallListener;
import app.listener.AlibabaPhotoClickListener;
import app.listener.AlibabaWebLinkListener;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.AlibabaDO;
import com.privevia.assemble.image.ImageUtil;

public class AlibabaDetailActivity extends AppCompatActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Same object as this; it also serves as the context for the image load.
     */
    public AlibabaDetailActivity activity;
    public AlibabaDO item;

    public TextView companyView;
    public TextView memberView;
    public TextView addressView;
    public TextView phoneView;
    public TextView mobileView;
    public ImageView imageView;
    public TextView websiteView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alibaba_detail);
        ToastUtil.init(this);

        activity = this;
        item = (AlibabaDO) getIntent().getSerializableExtra("extra_alibaba");
        if (item == null){
            // finish() does not end onCreate, so the return is needed; without it item.company
            // below would throw on a null item.
            finish();
            return;
        }

        findViewById(R.id.iv_back).setOnClickListener(new AlibabaDetailCloseListener(this));

        companyView = findViewById(R.id.tv_company);
        companyView.setText(item.company);
        memberView = findViewById(R.id.tv_member);
        memberView.setText(item.member);

        addressView = findViewById(R.id.tv_address);
        addressView.setText(item.address);

        phoneView = findViewById(R.id.tv_phone);
        phoneView.setText(item.phone);
        // The fixed-line phone and the mobile number get separate call listener classes.
        phoneView.setOnClickListener(new AlibabaDetailCallListener(this));

        mobileView = findViewById(R.id.tv_mobilephone);
        mobileView.setText(item.mobilephone);
        mobileView.setOnClickListener(new AlibabaDetailMobileCallListener(this));

        websiteView = findViewById(R.id.tv_website);
        websiteView.setText(item.web_url);
        websiteView.setOnClickListener(new AlibabaWebLinkListener(this));

        imageView = findViewById(R.id.iv_img_url);
        // The image is loaded from item.img_url into imageView with this activity as the context;
        // a tap on it goes to its own listener.
        ImageUtil.getInstance().loadImage(activity, item.img_url, imageView);
        imageView.setOnClickListener(new AlibabaPhotoClickListener(this));
    }

}
