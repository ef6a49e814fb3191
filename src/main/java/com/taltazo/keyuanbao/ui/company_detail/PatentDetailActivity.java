/*
 * Shows one patent's full details. If the launching Intent carries a Patent under "extra_patent",
 * it is shown at once with no request. Otherwise applyNo and patentNo are read from the Intent and
 * searchPatentDetail fetches the record. A successful fetch shows the record; a failure toasts the
 * message and closes the screen. showPatent fills the text views and loads the summary image,
 * which opens a larger view when tapped.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.ui.widget.TextLoadingDialog;
import app.common.base.util.LogUtils;
import app.util.TextHelper;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO.Patent;
import com.taltazo.keyuanbao.ui.PhotoBigShowActivity;
import com.privevia.assemble.image.ImageUtil;

/**
 * 
 * * 专利详情页面
 */
public class PatentDetailActivity extends AppCompatActivity {
	public static final int defaultCode = 0;

	public PatentDetailActivity activity;

	public String applyNo = "";
	public String patentNo = "";

	public PageCompanyChildDetailDO.Patent patent;

	public TextLoadingDialog loadingDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patent_detail);
		ToastUtil.init(this);
		activity = this;

		// PatentListActivity puts the tapped Patent under this key, so opening from that list
		// skips the network request.
		patent = (Patent) getIntent().getSerializableExtra("extra_patent");
		if (patent != null) {
			LogUtils.debug("mPatent:"+patent.toString());
			showPatent();
			// Returning here leaves loadingDialog null, because it is only built on the fetch path
			// below.
			return;
		}

		loadingDialog = new TextLoadingDialog(this);

		applyNo = getIntent().getStringExtra("extra_apply_no");
		// Both numbers are passed to searchPatentDetail as read; either is null if its extra is
		// missing.
		patentNo = getIntent().getStringExtra("extra_patent_no");

		TextHelper.showAndCreateApi(loadingDialog).searchPatentDetail(applyNo, patentNo , new Api.Callback() {
			@Override
			public void onSuccess(Object data) {
				patent = (Patent) data;
				loadingDialog.dismiss();
				showPatent();
			}

			@Override
			public void onFial(int code, String message) {
				ToastUtil.show(message);
				loadingDialog.dismiss();
				// With no record to show, the activity closes itself after the toast.
				finish();

			}
		});
	}

	/**
	 * Needs patent to be non-null; it is called only after patent has been set from the Intent or
	 * from the API result.
	 */
	public final void showPatent() {
		((TextView) findViewById(R.id.tv_patent_name)).setText(patent.patent_name );
        ((TextView) findViewById(R.id.tv_patent_no)).setText(patent.patent_no );
        ((TextView) findViewById(R.id.tv_patent_type)).setText(patent.patent_type );
        ((TextView) findViewById(R.id.tv_public_date)).setText(patent.public_date );
        ((TextView) findViewById(R.id.tv_apply_no)).setText(patent.apply_no );
        ((TextView) findViewById(R.id.tv_apply_date)).setText(patent.apply_date );
        ((TextView) findViewById(R.id.tv_creater)).setText(patent.creater );
        ((TextView) findViewById(R.id.tv_apply_person)).setText(patent.apply_person );
        ((TextView) findViewById(R.id.tv_proxy_person)).setText(patent.proxy_person );
        ((TextView) findViewById(R.id.tv_proxy_reg)).setText(patent.proxy_reg );
        ((TextView) findViewById(R.id.tv_main_no)).setText(patent.main_no );
        ((TextView) findViewById(R.id.tv_law_status)).setText(patent.law_status );
        ((TextView) findViewById(R.id.tv_summary)).setText(patent.summary );

		ImageView imageView = findViewById(R.id.iv_summary_imge);
		ImageUtil.getInstance().loadImage(this, patent.summary_imge, imageView);
		// Tapping the image hands the same summary_imge value to PhotoBigShowActivity.
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PhotoBigShowActivity.launch(activity, patent.summary_imge);
			}
		});
	}
}
