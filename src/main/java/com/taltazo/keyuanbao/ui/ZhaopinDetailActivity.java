package com.taltazo.keyuanbao.ui;

import app.listener.ZhaopinCallListener;
import app.listener.ZhaopinCompanyClickListener;
import app.listener.ZhaopinDetailCloseListener;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.ZhaopinDO;

/**
 * One job posting (Serializable ZhaopinDO under "extra_zhaopin"): call the recruiter, or open the
 * employer's company detail.
 */
public class ZhaopinDetailActivity extends AppCompatActivity {

    public Activity context;
    public ZhaopinDO zhaopinDO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaopin_detail);
        context = this;
        zhaopinDO = (ZhaopinDO) getIntent().getSerializableExtra("extra_zhaopin");
        if (zhaopinDO == null) {
            finish();
            return;
        }
        findViewById(R.id.iv_back).setOnClickListener(new ZhaopinDetailCloseListener(this));
        ((TextView) findViewById(R.id.tv_work)).setText(zhaopinDO.work);
        ((TextView) findViewById(R.id.tv_money)).setText(zhaopinDO.money);
        ((TextView) findViewById(R.id.tv_area)).setText(zhaopinDO.area);
        ((TextView) findViewById(R.id.tv_experience)).setText(zhaopinDO.work_experience);
        ((TextView) findViewById(R.id.tv_qualifications)).setText(zhaopinDO.qualifications);
        ((TextView) findViewById(R.id.tv_tag)).setText(zhaopinDO.work_tag);
        ((TextView) findViewById(R.id.tv_publish_time)).setText(zhaopinDO.publish_time);
        TextView companyView = findViewById(R.id.tv_company);
        companyView.setText(zhaopinDO.recruiter_com);
        companyView.setOnClickListener(new ZhaopinCompanyClickListener(this));
        ((TextView) findViewById(R.id.tv_com_tag)).setText(zhaopinDO.com_tag);
        ((TextView) findViewById(R.id.tv_com_info)).setText(zhaopinDO.com_info);
        TextView phoneView = findViewById(R.id.tv_phone);
        phoneView.setText(zhaopinDO.phone);
        findViewById(R.id.btn_call).setOnClickListener(new ZhaopinCallListener(this));
    }
}
