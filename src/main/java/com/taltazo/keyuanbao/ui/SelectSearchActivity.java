/*
 * Shows three search-type entries (company, map and mobile) and a back button. Each click is
 * handled by its own listener class that receives this activity.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.SelectSearchCloseListener;
import app.listener.SelectSearchCompanyClickListener;
import app.listener.SelectSearchMapClickListener;
import app.listener.SelectSearchMobileClickListener;
import app.common.base.util.ToastUtil;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;

public class SelectSearchActivity extends AppCompatActivity {

    /**
     * Self reference kept public so code holding the activity can reach it.
     */
    public SelectSearchActivity activity;

    /**
     * Static, so one value is shared by every instance and lasts beyond any one screen;
     * SearchTypeListener declares no methods.
     */
    public static SearchTypeListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_search);
        ToastUtil.setupActivity(this);
        activity = this;

        findViewById(R.id.iv_back).setOnClickListener(new SelectSearchCloseListener(this));

        // 公司
        findViewById(R.id.ll_search_company).setOnClickListener(new SelectSearchCompanyClickListener(this));
        // 地图
        findViewById(R.id.ll_search_map).setOnClickListener(new SelectSearchMapClickListener(this));
        // 手机号
        findViewById(R.id.ll_search_mobile).setOnClickListener(new SelectSearchMobileClickListener(this));
    }

    public interface SearchTypeListener {}
}
