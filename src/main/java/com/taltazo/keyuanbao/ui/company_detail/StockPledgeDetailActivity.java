/*
 * Shows every field of one equity-pledge record, which arrives as a serialized intent extra from
 * the pledge list screen. When the extra is missing, the activity finishes at once and nothing is
 * bound.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.company.detail.listener.StockPledgeDetailCloseListener;
import app.util.TextHelper;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;

/**
 * 股权出质详情 子界面
 *
 */
public class StockPledgeDetailActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * Set once in onCreate from the "EXTRA_STOCKPLEDGE" extra. It is null when the launcher did
     * not supply one.
     */
    public PageCompanyChildDetailDO.StockPledge pledge;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_pledge_detail);
        ToastUtil.setup(this);

        // The key must match the one StockPledgeListActivity uses when it starts this screen. Any
        // other key gives null and closes the screen.
        pledge = (PageCompanyChildDetailDO.StockPledge) getIntent().getSerializableExtra("EXTRA_STOCKPLEDGE");
        if (pledge != null) {
            // Logs the whole record through its toString for debugging before any field is shown.
            LogUtils.debug(TextHelper.newBuilder("mPatent:")
                    .append(pledge.toString())
                    .toString());

            // The back listener is attached only when a record exists. The missing case finishes
            // before it could be used.
            findViewById(R.id.iv_back).setOnClickListener(new StockPledgeDetailCloseListener(StockPledgeDetailActivity.this));

            // Each TextView gets one string field of the record, in layout order from publish date
            // to remarks.
            TextView tv_publish_date = findViewById(R.id.tv_publish_date);
            tv_publish_date.setText(pledge.publish_date);
            TextView tv_reg_date = findViewById(R.id.tv_reg_date);
            tv_reg_date.setText(pledge.reg_date);
            TextView tv_reg_no = findViewById(R.id.tv_reg_no);
            tv_reg_no.setText(pledge.reg_no);
            TextView tv_status = findViewById(R.id.tv_status);
            tv_status.setText(pledge.status);
            TextView tv_amount = findViewById(R.id.tv_amount);
            tv_amount.setText(pledge.amount);
            TextView tv_pledge_name = findViewById(R.id.tv_pledge_name);
            tv_pledge_name.setText(pledge.pledge_name);
            TextView tv_pledje_idnumber = findViewById(R.id.tv_pledje_idnumber);
            tv_pledje_idnumber.setText(pledge.pledje_idnumber);
            TextView tv_ent_name = findViewById(R.id.tv_ent_name);
            tv_ent_name.setText(pledge.ent_name);
            TextView tv_equality_pawnee = findViewById(R.id.tv_equality_pawnee);
            tv_equality_pawnee.setText(pledge.equality_pawnee);
            TextView tv_equality_pawnee_idnumber = findViewById(R.id.tv_equality_pawnee_idnumber);
            tv_equality_pawnee_idnumber.setText(pledge.equality_pawnee_idnumber);
            TextView tv_remarks = findViewById(R.id.tv_remarks);
            tv_remarks.setText(pledge.remarks);
        } else {
            // With no record there is nothing to show, so the activity closes instead of leaving
            // empty fields.
            finish();
        }

    }

}
