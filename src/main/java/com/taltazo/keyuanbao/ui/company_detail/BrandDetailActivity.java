/*
 * Shows one brand record with its field values, logo and a numbered list of flow steps. The record
 * comes ready in the Intent under "extra_brand", as BrandListActivity sends it. If it is absent,
 * searchBrandDetail fetches it using the company name, global type and registration number extras,
 * and a failed fetch shows the message and closes the screen. initViews fills every view from
 * brand, so it runs only after brand is set on either path. The logo_flow text is parsed as a JSON
 * array into Flow rows, which FlowAdapter numbers downward to 1.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import app.common.base.util.ToastUtil;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;
import com.taltazo.keyuanbao.ui.PhotoBigShowActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.io.Serializable;
import java.util.List;

/**
 * detail 详情
 */
public class BrandDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Set in onCreate; the logo click listener uses it to open the full-size photo viewer.
     */
    public BrandDetailActivity activity;

    /**
     * Must be non-null before initViews is called, since every view there is filled from it.
     */
    public PageCompanyChildDetailDO.Brand brand;
    /**
     * These three are read from the Intent only on the fetch path and serve only as the request
     * arguments.
     */
    public String companyName;
    public String globalType;
    public String regNo;

    public RecyclerView flowRecyclerView;
    public FlowAdapter flowAdapter;

    /**
     * Created only when the brand must be fetched, so it stays null when the record came in the
     * Intent.
     */
    public TextLoadingDialog loadingDialog;

    public ImageView logoIcon;
    public TextView logoNameView;
    public TextView globalTypeView;
    public TextView globalRegDateView;
    public TextView applyDateView;
    public TextView applyDate2View;
    public TextView applyNameZhView;
    public TextView applyNameEnView;
    public TextView applyAddressZhView;
    public TextView applyAddressEnView;
    public TextView isSharedView;
    public TextView timeLimitView;
    public TextView hqzdrqDateView;
    public TextView firstDateView;
    public TextView proxyRegView;
    public TextView firstPubNoView;
    public TextView firstPubDateView;
    public TextView regPubNoView;
    public TextView serviceView;

    /**
     * Called once, either straight from onCreate or from the fetch success callback, always after
     * brand has been assigned.
     */
    public final void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        flowRecyclerView = findViewById(R.id.recyclerview_flow);
        flowRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        flowAdapter = new FlowAdapter(this);
        flowRecyclerView.setAdapter(flowAdapter);

        // fastjson maps each JSON object's liuchengdate and stepname keys onto the Flow fields of
        // the same names.
        List<Flow> mFlowList = JSON.parseArray(brand.logo_flow, Flow.class);
        flowAdapter.setDataList(mFlowList);

        logoIcon = findViewById(R.id.iv_logo_icon);
        logoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoBigShowActivity.launch(activity, brand.logo_url);
            }
        });
        // Loaded after the click listener is set; a tap opens the same logo_url at full size.
        ImageUtil.getInstance().loadImage(this, brand.logo_url, logoIcon);

        logoNameView = findViewById(R.id.tv_logo_name);
        logoNameView.setText(brand.logo_name);

        globalTypeView = findViewById(R.id.tv_global_type);
        globalTypeView.setText(brand.global_type);

        globalRegDateView = findViewById(R.id.tv_global_reg_date);
        globalRegDateView.setText(brand.global_reg_date);

        applyDateView = findViewById(R.id.tv_apply_date);
        applyDateView.setText(brand.apply_date);

        // Both applyDateView and this view show brand.apply_date.
        applyDate2View = findViewById(R.id.tv_apply_date_2);
        applyDate2View.setText(brand.apply_date);

        applyNameZhView = findViewById(R.id.tv_apply_name_zh);
        applyNameZhView.setText(brand.apply_name_zh);

        applyNameEnView = findViewById(R.id.tv_apply_name_en);
        applyNameEnView.setText(brand.apply_name_en);

        applyAddressZhView = findViewById(R.id.tv_apply_address_zh);
        applyAddressZhView.setText(brand.apply_addr_zh);

        applyAddressEnView = findViewById(R.id.tv_apply_address_en);
        applyAddressEnView.setText(brand.apply_addr_en);

        isSharedView = findViewById(R.id.tv_is_shared);
        isSharedView.setText(brand.is_shared);

        timeLimitView = findViewById(R.id.tv_time_limit);
        timeLimitView.setText(brand.time_limit);

        hqzdrqDateView = findViewById(R.id.tv_hqzdrq_date);
        hqzdrqDateView.setText(brand.hqzdrq_date);

        firstDateView = findViewById(R.id.tv_first_date);
        firstDateView.setText(brand.first_date);

        proxyRegView = findViewById(R.id.tv_proxy_reg);
        proxyRegView.setText(brand.proxy_reg);

        firstPubNoView = findViewById(R.id.tv_first_pub_no);
        firstPubNoView.setText(brand.first_pub_no);

        firstPubDateView = findViewById(R.id.tv_first_pub_date);
        firstPubDateView.setText(brand.first_pub_date);

        regPubNoView = findViewById(R.id.tv_reg_pub_no);
        regPubNoView.setText(brand.reg_pub_no);

        serviceView = findViewById(R.id.tv_service);
        serviceView.setText(brand.service);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_brand_detail);

        ToastUtil.init(this);

        activity = this;

        // Takes the fast path when BrandListActivity passed the whole record, so no request is
        // made.
        brand = (PageCompanyChildDetailDO.Brand) getIntent().getSerializableExtra("extra_brand");
        if (brand != null) {
            initViews();
        }
        else {
            // The dialog is created just before the only request that uses it.
            loadingDialog = new TextLoadingDialog(this);
            companyName = getIntent().getStringExtra("extra_company_name");
            globalType = getIntent().getStringExtra("extra_global_type");
            regNo = getIntent().getStringExtra("extra_reg_no");

            TextHelper.showAndCreateApi(loadingDialog).searchBrandDetail(companyName, globalType, regNo,  new Api.Callback() {
                @Override
                public void onSuccess(Object data) {
                    // Stored on the outer field before initViews, which reads brand rather than
                    // the callback argument.
                    BrandDetailActivity.this.brand = (PageCompanyChildDetailDO.Brand) data;

                    loadingDialog.dismiss();

                    initViews();
                }

                @Override
                public void onFial(int code, String desc) {
                    loadingDialog.dismiss();
                    ToastUtil.show(desc);
                    // Closes the screen after the toast, since without a record there is nothing
                    // to show.
                    finish();
                }
            });
        }
    }


    // 定义实体
    public static class Flow implements Serializable {
        public String liuchengdate;
        public String stepname;
    }
    /**
     * Inner, non-static class that numbers the flow steps so the last row reads 1.
     */
    public class FlowAdapter extends ListBaseAdapter<Flow> {
        public FlowAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_brand_flow;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            View line = holder.getView(R.id.line);
            TextView tvNum = (TextView) holder.getView(R.id.tv_num);
            TextView tvStepName = (TextView) holder.getView(R.id.tv_stepname);
            TextView tvLiuchengdate = (TextView) holder.getView(R.id.tv_liuchengdate);

            final BrandDetailActivity.Flow item = dataList.get(position);
            // Numbers count down from the total; with 3 steps, positions 0, 1 and 2 show 3, 2 and
            // 1.
            int currentNum = getItemCount() - position;
            // The connecting line is hidden only on the row numbered 1, the last one in the list.
            line.setVisibility(currentNum == 1 ? View.GONE : View.VISIBLE);
            tvNum.setText(String.valueOf(currentNum));
            tvStepName.setText(item.stepname);
            tvLiuchengdate.setText(item.liuchengdate);
        }

    }


}
