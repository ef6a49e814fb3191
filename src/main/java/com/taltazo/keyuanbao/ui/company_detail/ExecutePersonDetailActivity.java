/*
 * Shows the fields of one execution record for a company case. The record comes either ready-made
 * in the launching intent or, when none is passed, from a detail lookup by company name and case
 * number. onCreate picks the source, and both paths end in fillViews, which reads every field from
 * executePerson, so that field must be set before it runs.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;

public class ExecutePersonDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreate from the intent extra or in onSuccess from the lookup result; fillViews
     * dereferences it, so it must be non-null before that call.
     */
    public PageCompanyChildDetailDO.ExecutePerson executePerson;

    public TextLoadingDialog loadingDialog;
    public String companyName;
    public String caseNo;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_execute_person_detail);
        ToastUtil.setStatusBar(this);

        Intent intent = getIntent();
        executePerson = (PageCompanyChildDetailDO.ExecutePerson) intent.getSerializableExtra("extra_executeperson");
        // A record passed by the list screen skips the network call entirely. Only when the extra
        // is missing are the dialog and the two lookup arguments prepared.
        if (executePerson != null) {
            fillViews();
        } else {
            loadingDialog = new TextLoadingDialog(this);
            companyName = getIntent().getStringExtra("extra_company_name");
            caseNo = getIntent().getStringExtra("extra_case_no");
            // On failure the dialog is dismissed, the message is toasted and the screen closes, so
            // no view is ever filled without a record. On success the result is cast to an
            // ExecutePerson, stored, and the views are filled.
            TextHelper.showAndCreateApi(loadingDialog).searchExecutePersonDetail(companyName, caseNo, new Api.Callback() {
                @Override
                public void onFial(int code, String msg) {
                    loadingDialog.dismiss();
                    ToastUtil.showToast(msg);
                    finish();
                }

                @Override
                public void onSuccess(Object data) {
                    PageCompanyChildDetailDO.ExecutePerson person = (PageCompanyChildDetailDO.ExecutePerson) data;
                    loadingDialog.dismiss();
                    executePerson = person;
                    fillViews();
                }
            });
        }
    }

    public final void fillViews() {
        // The back handler is attached here rather than in onCreate, so this class sets it only
        // once a record is available.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExecutePersonDetailActivity.this.finish();
            }
        });
        ((TextView)findViewById(R.id.tv_case_no)).setText(executePerson.case_no);
        ((TextView)findViewById(R.id.tv_company_name)).setText(executePerson.company_name);
        ((TextView)findViewById(R.id.tv_court)).setText(executePerson.court);
        ((TextView)findViewById(R.id.tv_exe_status)).setText(executePerson.exe_status);
        ((TextView)findViewById(R.id.tv_exed_name)).setText(executePerson.exed_name);
        ((TextView)findViewById(R.id.tv_set_date)).setText(executePerson.set_date);
        ((TextView)findViewById(R.id.tv_subject_matter)).setText(executePerson.subject_matter);
    }
}
