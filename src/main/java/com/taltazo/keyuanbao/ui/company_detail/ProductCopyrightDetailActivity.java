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

/**
 * 
 * * 软件著作权详情页面
 */
public class ProductCopyrightDetailActivity extends AppCompatActivity {
	public static final int defaultCode = 0;

	public String regNo;

	public PageCompanyChildDetailDO.ProductCopyright productCopyright;

	public TextLoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_copyright_detail);
		ToastUtil.init(this);

		productCopyright = (PageCompanyChildDetailDO.ProductCopyright) getIntent().getSerializableExtra(
				"extra_product_copyright");
		// A record passed in the Intent is shown directly, with no dialog and no request.
		if (productCopyright != null) {
			showCopyright();
			return;
		}

		loadingDialog = new TextLoadingDialog(this);

		// Sent unchanged to searchProductDetail; it is null if the extra is missing.
		regNo = getIntent().getStringExtra("extra_reg_no");

		TextHelper.showAndCreateApi(loadingDialog).searchProductDetail(regNo,  new Api.Callback() {
			@Override
			public void onSuccess(Object data) {
				productCopyright = (PageCompanyChildDetailDO.ProductCopyright) data;
				loadingDialog.dismiss();
				showCopyright();
			}

			@Override
			public void onFial(int code, String message) {
				loadingDialog.dismiss();
				ToastUtil.show(message);
				finish();

			}
		});
	}

	/**
	 * Also wires the back button, so the button has no listener until a record is shown; it needs
	 * productCopyright to be non-null.
	 */
	public final void showCopyright() {
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		((TextView) findViewById(R.id.tv_work_name)).setText(productCopyright.work_name);
		((TextView) findViewById(R.id.tv_work_type)).setText(productCopyright.work_type);
		((TextView) findViewById(R.id.tv_reg_no)).setText(productCopyright.reg_no);
		((TextView) findViewById(R.id.tv_finsh_date)).setText(productCopyright.finsh_date);
		((TextView) findViewById(R.id.tv_first_date)).setText(productCopyright.first_date);
		((TextView) findViewById(R.id.tv_reg_date)).setText(productCopyright.reg_date);
	}
}
