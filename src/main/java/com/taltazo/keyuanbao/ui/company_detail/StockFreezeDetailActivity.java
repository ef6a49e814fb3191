/*
 * Shows one stock freeze record passed in the intent, and closes at once when none is given.
 * initView copies the plain fields to text views, then handles four JSON text fields. freeze_info,
 * unfreeze_info and continue_freeze each switch between a structured panel filled from their keys
 * and a raw-text fallback. fail_info fills two views and is otherwise ignored when it fails to
 * parse. Each JSON section is parsed in its own try block, so one bad section does not stop the
 * others from rendering.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.company.detail.listener.StockFreezeDetailCloseClickListener;
import app.util.TextHelper;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;

public class StockFreezeDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Record taken from the extra_stockfreeze intent extra; initView reads it and runs only when
     * it is non-null.
     */
    public PageCompanyChildDetailDO.StockFreeze stockFreeze;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_freeze_detail);
        ToastUtil.setupActivity(this);
        stockFreeze = (PageCompanyChildDetailDO.StockFreeze) getIntent().getSerializableExtra("extra_stockfreeze");

        // The record is logged through its toString before the views are filled.
        if(stockFreeze != null){
            LogUtils.log(TextHelper.newBuilder("mPatent:").append(stockFreeze.toString()).toString());
            initView();
        }else{
            // No record means nothing to show, so the screen is closed.
            finish();
        }

    }

    private void initView() {

        // The back icon's behaviour lives in a listener that receives this activity.
        findViewById(R.id.iv_back).setOnClickListener(new StockFreezeDetailCloseClickListener(this));

        TextView tv_bexe_person = findViewById(R.id.tv_bexe_person);
        tv_bexe_person.setText(stockFreeze.bexe_person);

        TextView tv_amount = findViewById(R.id.tv_amount);
        tv_amount.setText(stockFreeze.amount);

        TextView tv_exe_no = findViewById(R.id.tv_exe_no);
        tv_exe_no.setText(stockFreeze.exe_no);

        TextView tv_type = findViewById(R.id.tv_type);
        tv_type.setText(stockFreeze.type);

        TextView tv_status =findViewById(R.id.tv_status);
        tv_status.setText(stockFreeze.status);

        // freeze_info is expected to be a JSON object whose keys use the con1_ prefix. The same
        // pattern repeats below, with con2_ for unfreeze_info and con3_ for continue_freeze.
        String freeze_info = stockFreeze.freeze_info;

        TextView tv_freeze_info =(TextView) findViewById(R.id.tv_freeze_info);
        View ll_freeze_info = findViewById(R.id.ll_freeze_info);

        // The structured panel is made visible before any key is read. If parsing or any later
        // call in the block throws, the catch block hides the panel again and shows the raw string
        // instead, so only one of the two views is left visible.
        try {
            JSONObject jsonObject = JSON.parseObject(freeze_info);
            ll_freeze_info.setVisibility(View.VISIBLE);
            tv_freeze_info.setVisibility(View.GONE);

            TextView z = null;

            z = findViewById(R.id.tv_con1_caiding_wenshuId);
            // A key missing from the object yields null from getString, which leaves the view
            // empty rather than throwing.
            z.setText(jsonObject.getString("con1_caiding_wenshuId"));

            z = findViewById(R.id.tv_con1_tongzhi_wenshuId);
            z.setText(jsonObject.getString("con1_tongzhi_wenshuId"));

            z = findViewById(R.id.tv_con1_exe_court);
            z.setText(jsonObject.getString("con1_exe_court"));

            z = findViewById(R.id.tv_con1_exe_item);
            z.setText(jsonObject.getString("con1_exe_item"));

            z = findViewById(R.id.tv_con1_bexe_person);
            z.setText(jsonObject.getString("con1_bexe_person"));

            z = findViewById(R.id.tv_con1_bexe_stock);
            z.setText(jsonObject.getString("con1_bexe_stock"));

            z = findViewById(R.id.tv_con1_bexe_card_type);
            z.setText(jsonObject.getString("con1_bexe_card_type"));

            z = findViewById(R.id.tv_con1_bexe_card_No);
            z.setText(jsonObject.getString("con1_bexe_card_No"));

            z = findViewById(R.id.tv_con1_limit_start);
            z.setText(jsonObject.getString("con1_limit_start"));

            z = findViewById(R.id.tv_con1_limit_end);
            z.setText(jsonObject.getString("con1_limit_end"));

            z = findViewById(R.id.tv_con1_limit_time);
            z.setText(jsonObject.getString("con1_limit_time"));

            z = findViewById(R.id.tv_con1_publish_date);
            z.setText(jsonObject.getString("con1_publish_date"));

        } catch (Exception ex) {
            ex.printStackTrace();
            // Fallback: the unparsed freeze_info text is shown as-is, even when it is not JSON at
            // all.
            ll_freeze_info.setVisibility(View.GONE);
            tv_freeze_info.setVisibility(View.VISIBLE);
            tv_freeze_info.setText(freeze_info);
        }

        // unfreeze_info follows the same panel-or-raw-text rule with its own views and con2_ keys;
        // it has no limit fields but has an unfreeze date.
        String unfreeze_info = stockFreeze.unfreeze_info;

        TextView tv_unfreeze_info =(TextView) findViewById(R.id.tv_unfreeze_info);
        View ll_unfreeze_info = findViewById(R.id.ll_unfreeze_info);

        try {
            JSONObject jsonObject = JSON.parseObject(unfreeze_info);
            ll_unfreeze_info.setVisibility(View.VISIBLE);
            tv_unfreeze_info.setVisibility(View.GONE);

            TextView y = null;

            y = findViewById(R.id.tv_con2_caiding_wenshuId);
            y.setText(jsonObject.getString("con2_caiding_wenshuId"));

            y = findViewById(R.id.tv_con2_tongzhi_wenshuId);
            y.setText(jsonObject.getString("con2_tongzhi_wenshuId"));

            y = findViewById(R.id.tv_con2_exe_court);
            y.setText(jsonObject.getString("con2_exe_court"));

            y = findViewById(R.id.tv_con2_exe_item);
            y.setText(jsonObject.getString("con2_exe_item"));

            y = findViewById(R.id.tv_con2_bexe_person);
            y.setText(jsonObject.getString("con2_bexe_person"));

            y = findViewById(R.id.tv_con2_bexe_stock);
            y.setText(jsonObject.getString("con2_bexe_stock"));

            y = findViewById(R.id.tv_con2_bexe_card_type);
            y.setText(jsonObject.getString("con2_bexe_card_type"));

            y = findViewById(R.id.tv_con2_bexe_card_No);
            y.setText(jsonObject.getString("con2_bexe_card_No"));

            y = findViewById(R.id.tv_con2_unfreeze_date);
            y.setText(jsonObject.getString("con2_unfreeze_date"));

            y = findViewById(R.id.tv_con2_publish_date);
            y.setText(jsonObject.getString("con2_publish_date"));

        } catch (Exception ex) {
            ex.printStackTrace();
            // The panel is hidden and the unparsed unfreeze_info string is shown in its place.
            ll_unfreeze_info.setVisibility(View.GONE);
            tv_unfreeze_info.setVisibility(View.VISIBLE);
            tv_unfreeze_info.setText(unfreeze_info);
        }

        // continue_freeze uses con3_ keys and has a continue-limit field where con1 has a limit
        // time.
        String continue_freeze = stockFreeze.continue_freeze;

        TextView tv_continue_freeze_info =(TextView) findViewById(R.id.tv_continue_freeze_info);
        View ll_continue_freeze_info = findViewById(R.id.ll_continue_freeze_info);

        try {
            JSONObject jsonObject = JSON.parseObject(continue_freeze);
            ll_continue_freeze_info.setVisibility(View.VISIBLE);
            tv_continue_freeze_info.setVisibility(View.GONE);

            TextView x = null;

            x = findViewById(R.id.tv_con3_caiding_wenshuId);
            x.setText(jsonObject.getString("con3_caiding_wenshuId"));

            x = findViewById(R.id.tv_con3_tongzhi_wenshuId);
            x.setText(jsonObject.getString("con3_tongzhi_wenshuId"));

            x = findViewById(R.id.tv_con3_exe_court);
            x.setText(jsonObject.getString("con3_exe_court"));

            x = findViewById(R.id.tv_con3_exe_item);
            x.setText(jsonObject.getString("con3_exe_item"));

            x = findViewById(R.id.tv_con3_bexe_person);
            x.setText(jsonObject.getString("con3_bexe_person"));

            x = findViewById(R.id.tv_con3_bexe_stock);
            x.setText(jsonObject.getString("con3_bexe_stock"));

            x = findViewById(R.id.tv_con3_bexe_card_type);
            x.setText(jsonObject.getString("con3_bexe_card_type"));

            x = findViewById(R.id.tv_con3_bexe_card_No);
            x.setText(jsonObject.getString("con3_bexe_card_No"));

            x = findViewById(R.id.tv_con3_limit_start);
            x.setText(jsonObject.getString("con3_limit_start"));

            x = findViewById(R.id.tv_con3_limit_end);
            x.setText(jsonObject.getString("con3_limit_end"));

            x = findViewById(R.id.tv_con3_continue_limit);
            x.setText(jsonObject.getString("con3_continue_limit"));

            x = findViewById(R.id.tv_con3_publish_date);
            x.setText(jsonObject.getString("con3_publish_date"));

        } catch (Exception ex) {
            ex.printStackTrace();
            // The same fallback applies: the raw continue_freeze text replaces the structured
            // panel.
            ll_continue_freeze_info.setVisibility(View.GONE);
            tv_continue_freeze_info.setVisibility(View.VISIBLE);
            tv_continue_freeze_info.setText(continue_freeze);
        }


        // fail_info has no raw-text fallback and no visibility switch. When it does not parse,
        // tv_fail_reason and tv_fail_time keep whatever the layout gave them.
        String fail_info = stockFreeze.fail_info;

        try {
            JSONObject jsonObject = JSON.parseObject(fail_info);

            TextView q = null;

            q = findViewById(R.id.tv_fail_reason);
            q.setText(jsonObject.getString("fail_reason"));

            q = findViewById(R.id.tv_fail_time);
            q.setText(jsonObject.getString("fail_time"));

        } catch (Exception ex) {
            // Only the stack trace is printed here, so a bad fail_info leaves the rest of the
            // screen as already filled.
            ex.printStackTrace();
        }

    }

}
