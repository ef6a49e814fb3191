package com.taltazo.keyuanbao.ui.company_detail;

import app.util.TextHelper;
import app.ui.widget.TextLoadingDialog;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;

public class SoftwareCopyrightDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE;
    public PageCompanyChildDetailDO.SoftwareCopyright copyright;
    public String companyName;
    public String regNo;
    /**
     * Created only on the fetch path, so it is null when the record came from the intent.
     */
    public TextLoadingDialog loadingDialog;

    static {
        DEFAULT_VALUE = 0;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_copyright_detail);
        ToastUtil.setupActivity(this);
        this.copyright = (PageCompanyChildDetailDO.SoftwareCopyright) getIntent().getSerializableExtra("extra_product_copyright");

        // A record passed by the list screen skips the network request entirely.
        if (this.copyright != null) {
            showDetail();
        } else {
            loadingDialog = new TextLoadingDialog(this);
            this.regNo = getIntent().getStringExtra("extra_reg_no");
            this.companyName = getIntent().getStringExtra("extra_company_name");
            TextHelper.showAndCreateApi(loadingDialog).searchSoftwareDetail(companyName, regNo, new Api.Callback() {
                @Override
                public void onSuccess(Object result) {
                    PageCompanyChildDetailDO.SoftwareCopyright softwareCopyright = (PageCompanyChildDetailDO.SoftwareCopyright) result;
                    loadingDialog.dismiss();
                    // Stored before showDetail runs, because showDetail reads this field rather
                    // than the callback argument.
                    copyright = softwareCopyright;
                    showDetail();
                }

                @Override
                public void onFial(int code, String message) {
                    loadingDialog.dismiss();
                    ToastUtil.show(message);
                    // With no record there is nothing to show, so the screen closes after the
                    // toast.
                    finish();
                }
            });
        }
    }


    public final void showDetail() {
        // The back button is wired here, so on the fetch path it responds only after the record
        // has loaded.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One variable is reused for each field; a null field leaves its view empty.
        TextView textView;

        textView = findViewById(R.id.tv_software_name);
        textView.setText(copyright.software_name);

        textView = findViewById(R.id.tv_short_name);
        textView.setText(copyright.short_name);

        textView = findViewById(R.id.tv_batch_num);
        textView.setText(copyright.batch_num);

        textView = findViewById(R.id.tv_software_type);
        textView.setText(copyright.software_type);

        textView = findViewById(R.id.tv_type_code);
        textView.setText(copyright.type_code);

        textView = findViewById(R.id.tv_reg_date);
        textView.setText(copyright.reg_date);

        textView = findViewById(R.id.tv_reg_no);
        textView.setText(copyright.reg_no);

        textView = findViewById(R.id.tv_first_date);
        textView.setText(copyright.first_date);

        textView = findViewById(R.id.tv_nationality);
        textView.setText(copyright.nationality);

        textView = findViewById(R.id.tv_software_worker);
        textView.setText(copyright.software_worker);
    }
}
