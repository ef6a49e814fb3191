/*
 * Shows one moveable-pledge record passed in the launching intent and closes at once if none is
 * present. Plain text fields go straight into views. Three fields that hold JSON text are parsed
 * with fastjson and spread over their own views. Each of the three parses sits in its own try
 * block, so a bad value in one leaves the other two and the plain fields on screen.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.util.TextHelper;
import app.company.detail.listener.MoveablePledgeDetailCloseListener;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;

public class MoveablePledgeDetailActivity extends AppCompatActivity {

    public static final int defaultCode = 0;

    public PageCompanyChildDetailDO.MoveablePledge pledge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moveable_pledge_detail);
        ToastUtil.init(this);

        // The list screen puts the tapped row's record under this key; no other source is read.
        pledge = (PageCompanyChildDetailDO.MoveablePledge) getIntent().getSerializableExtra("extra_moveablepledge");
        if (pledge!=null) {
            // Writes the record's toString to the log before any view is filled.
            LogUtils.log(TextHelper.newBuilder("mPatent:").append(pledge.toString()).toString());

            findViewById(R.id.iv_back).setOnClickListener(new MoveablePledgeDetailCloseListener(this));

            ((TextView)findViewById(R.id.tv_login_date)).setText(pledge.login_date);;//登记日期
            ((TextView)findViewById(R.id.tv_amount)).setText(pledge.amount);;//被担保债权数额
            ((TextView)findViewById(R.id.tv_login_org)).setText(pledge.login_org);;//登记机关
            ((TextView)findViewById(R.id.tv_status)).setText(pledge.status);;//状态
            ((TextView)findViewById(R.id.tv_license_no)).setText(pledge.license_no);;//登记编号

            // mortgage_person is read as a JSON array, and only its first element is shown. An
            // empty array, a missing value or malformed text throws before any of these three
            // views is set. The catch then leaves them as the layout defines and only prints the
            // error.
            try {
                JSONObject temp = JSON.parseArray(pledge.mortgage_person).getJSONObject(0);
                ((TextView) findViewById(R.id.tv_mortgage_name)).setText(temp.getString("name"));//抵押人基本信息
                ((TextView) findViewById(R.id.tv_tv_mortgage_card)).setText(temp.getString("card"));//抵押人基本信息
                ((TextView) findViewById(R.id.tv_mortgage_card_no)).setText(temp.getString("cardNo"));//抵押人基本信息
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // be_vouch_info is read as a single JSON object. If it cannot be parsed, none of
                // the five views below is set, and the exception is only printed.
                JSONObject temp2 = JSON.parseObject(pledge.be_vouch_info);
                ((TextView) findViewById(R.id.tv_bevouch_type)).setText(temp2.getString("type"));//被担保主债权种类
                ((TextView) findViewById(R.id.tv_bevouch_amount)).setText(temp2.getString("amount"));//被担保主债权数额
                ((TextView) findViewById(R.id.tv_bevouch_date_limit)).setText(temp2.getString("date_limit"));//债务人履行债务的期限
                ((TextView) findViewById(R.id.tv_bevouch_range)).setText(temp2.getString("range"));//担保范围
                ((TextView) findViewById(R.id.tv_bevouch_remark)).setText(temp2.getString("remark"));//备注
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                // Parsed on its own, so a failure here does not undo the views already set by the
                // two blocks above.
                JSONObject temp3 = JSON.parseObject(pledge.thing_info);
                ((TextView) findViewById(R.id.tv_thing_name)).setText(temp3.getString("thing_name"));//抵押物名称
                ((TextView) findViewById(R.id.tv_thing_owner)).setText(temp3.getString("owner"));//抵押物所有权或使用权归属
                ((TextView) findViewById(R.id.tv_thing_amount)).setText(temp3.getString("amount"));//抵押物数额
                ((TextView) findViewById(R.id.tv_thing_remark)).setText(temp3.getString("remark"));//备注
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // With no record there is nothing to show and no request to fall back on, so the
            // screen closes at once.
            finish();
        }
    }
}
