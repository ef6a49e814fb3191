package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.ProductCopyrightListActivity;

public class ProductCopyrightBackListener implements View.OnClickListener {

	public final ProductCopyrightListActivity activity;

	public ProductCopyrightBackListener(ProductCopyrightListActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
