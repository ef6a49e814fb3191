/*
 * Shows the full record of one dishonest-debtor entry. onCreate first looks for a ready
 * DistrustPerson passed as a serializable extra and, if present, binds it straight away with no
 * request. Otherwise it reads the company name and verdict case number from the Intent, fetches
 * the record through the Api, and binds it on success or closes the screen on failure. bindViews
 * needs distrustPerson set before it runs.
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

public class DistrustPersonDetailActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public TextLoadingDialog loadingDialog;

    /**
     * Record shown on screen; set either from the Intent or from the search result.
     */
    public PageCompanyChildDetailDO.DistrustPerson distrustPerson;
    /**
     * Lookup keys for the search, used only when no record arrived in the Intent.
     */
    public String verdictCaseNumber, companyName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distrust_person_detail);
        ToastUtil.initStatusBar(this);

        // The list screen puts the record under this key, so opening from the list skips the
        // network call.
        distrustPerson = (PageCompanyChildDetailDO.DistrustPerson) getIntent().getSerializableExtra("extra_distrustperson");
        if (distrustPerson != null) {
            bindViews();
            // Returning here skips the loading dialog creation, so loadingDialog stays null on
            // this path.
            return;
        }

        loadingDialog = new TextLoadingDialog(this);

        companyName = getIntent().getStringExtra("extra_company_name");
        // Both keys may be null if the extras are missing, as getStringExtra returns null for an
        // absent key.
        verdictCaseNumber = getIntent().getStringExtra("extra_verdict_case_number");

        TextHelper.showAndCreateApi(loadingDialog)
                .searchDistrustPersonDetail(companyName, verdictCaseNumber, new Api.Callback() {
                    @Override
                    public void onSuccess(Object obj) {
                        // Unchecked cast of the result; another type throws ClassCastException
                        // before the dialog is dismissed.
                        PageCompanyChildDetailDO.DistrustPerson data = (PageCompanyChildDetailDO.DistrustPerson) obj;
                        loadingDialog.dismiss();
                        distrustPerson = data;
                        // Binding runs only after distrustPerson is assigned, since bindViews
                        // reads it.
                        bindViews();
                    }

                    @Override
                    public void onFial(int code, String msg) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast(msg);
                        // Closes the screen on failure, so the layout is never shown without data.
                        finish();
                    }
                });
    }

    /**
     * Wires the back button and copies eight fields into their TextViews; a null distrustPerson
     * throws NullPointerException, and null fields show as empty text.
     */
    public final void bindViews() {
        findViewById(R.id.iv_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        TextView tv_implement_case_number = (TextView) findViewById(R.id.tv_implement_case_number);
        tv_implement_case_number.setText(distrustPerson.implement_case_number);

        TextView tv_verdict_case_number = (TextView) findViewById(R.id.tv_verdict_case_number);
        tv_verdict_case_number.setText(distrustPerson.verdict_case_number);

        TextView tv_implement_court_name = (TextView) findViewById(R.id.tv_implement_court_name);
        tv_implement_court_name.setText(distrustPerson.implement_court_name);

        TextView tv_implement_duty = (TextView) findViewById(R.id.tv_implement_duty);
        tv_implement_duty.setText(distrustPerson.implement_duty);

        TextView tv_perform_detail = (TextView) findViewById(R.id.tv_perform_detail);
        tv_perform_detail.setText(distrustPerson.perform_detail);

        TextView tv_perform_status = (TextView) findViewById(R.id.tv_perform_status);
        tv_perform_status.setText(distrustPerson.perform_status);

        TextView tv_publish_date = (TextView) findViewById(R.id.tv_publish_date);
        tv_publish_date.setText(distrustPerson.publish_date);

        TextView tv_verdict_date = (TextView) findViewById(R.id.tv_verdict_date);
        tv_verdict_date.setText(distrustPerson.verdict_date);
    }
}
