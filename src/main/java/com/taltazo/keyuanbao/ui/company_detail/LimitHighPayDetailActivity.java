/*
 * Shows every field of one limit-high-pay record, taken either from the launching intent or from
 * the server. If the intent carries a serialized record, onCreate binds it at once. Otherwise it
 * reads the company name, case number and set date extras, requests the record with
 * searchLimitHighPayDetail and binds it when the callback succeeds. A failed request shows the
 * message and closes the screen. bindViews reads the payDetail field, so it runs only after that
 * field holds a record.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;

public class LimitHighPayDetailActivity extends AppCompatActivity {
    public PageCompanyChildDetailDO.LimitHighPay payDetail;

    public String companyName;
    public String caseNo;
    public String setDate;

    public static final int defaultCode = 0;

    public TextLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit_high_pay_detail);
        ToastUtil.init(this);
        // A missing extra yields null, which sends onCreate into the request path below. The list
        // screen supplies this extra, so opening from there skips the request.
        payDetail = (PageCompanyChildDetailDO.LimitHighPay) getIntent().getSerializableExtra("extra_limit_high_pay");
        if (payDetail != null){
            bindViews();
        }else{
            loadingDialog = new TextLoadingDialog(this);
            companyName = getIntent().getStringExtra("extra_company_name");
            caseNo = getIntent().getStringExtra("extra_case_no");
            setDate = getIntent().getStringExtra("extra_set_date");

            TextHelper.showAndCreateApi(loadingDialog).searchLimitHighPayDetail(companyName, caseNo, setDate, new Api.Callback() {
                @Override
                public void onFial(int code, String msg) {
                    loadingDialog.dismiss();
                    ToastUtil.show(msg);
                    // Closing on failure means bindViews is never reached while payDetail is still
                    // null.
                    finish();
                }

                @Override
                public void onSuccess(Object obj) {
                    // This local shadows the field, which is why the assignment below is
                    // qualified. The field must be set before bindViews reads it.
                    PageCompanyChildDetailDO.LimitHighPay payDetail = (PageCompanyChildDetailDO.LimitHighPay) obj;

                    loadingDialog.dismiss();
                    LimitHighPayDetailActivity.this.payDetail = payDetail;
                    bindViews();
                }
            });
        }
    }

    /**
     * Requires payDetail to be non-null; each caller in onCreate calls it only once a record is
     * present. The back arrow gets its listener here, so it has none until the views are bound.
     */
    public final void bindViews(){
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView)findViewById(R.id.tv_case_no)).setText(payDetail.case_no);
        ((TextView)findViewById(R.id.tv_company_name)).setText(payDetail.company_name);
        ((TextView)findViewById(R.id.tv_about_company)).setText(payDetail.about_company);
        ((TextView)findViewById(R.id.tv_apply_exe)).setText(payDetail.apply_exe);
        ((TextView)findViewById(R.id.tv_content)).setText(payDetail.content);
        ((TextView)findViewById(R.id.tv_exe_court)).setText(payDetail.exe_court);
        ((TextView)findViewById(R.id.tv_limit_name)).setText(payDetail.limit_name);
        ((TextView)findViewById(R.id.tv_publish_date)).setText(payDetail.publish_date);
        ((TextView)findViewById(R.id.tv_reason)).setText(payDetail.reason);
        ((TextView)findViewById(R.id.tv_set_date)).setText(payDetail.set_date);
    }
}
