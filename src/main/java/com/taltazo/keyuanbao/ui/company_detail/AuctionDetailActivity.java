/*
 * Shows one auction record in read-only form. The record arrives through the Intent as a
 * Serializable under "extra_auction", which is what AuctionListActivity puts there on a row click.
 * Each of its text fields is copied into the matching TextView. When the extra is absent, the
 * screen closes at once.
 */
package com.taltazo.keyuanbao.ui.company_detail;

import app.util.TextHelper;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.PageCompanyChildDetailDO;

/**
 * detail 详情
 */
public class AuctionDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    public PageCompanyChildDetailDO.Auction auction;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_auction_detail);

        ToastUtil.init(this);

        // getSerializableExtra gives null for a missing extra, which sends control to the finish
        // branch below.
        auction = (PageCompanyChildDetailDO.Auction) getIntent().getSerializableExtra("extra_auction");
        if (auction != null) {
            // Logs the whole record's toString before binding, under the "mPatent:" prefix as
            // written.
            LogUtils.log(TextHelper.newBuilder("mPatent:").append(auction.toString()).toString());
            ((TextView) findViewById(R.id.tv_auction_date)).setText(auction.auction_date);
            ((TextView) findViewById(R.id.tv_title)).setText(auction.title);
            ((TextView) findViewById(R.id.tv_is_owner)).setText(auction.is_owner);
            ((TextView) findViewById(R.id.tv_remark)).setText(auction.remark);
            ((TextView) findViewById(R.id.tv_startprice)).setText(auction.startprice);
            ((TextView) findViewById(R.id.tv_estprice)).setText(auction.estprice);
            ((TextView) findViewById(R.id.tv_result)).setText(auction.result);
            ((TextView) findViewById(R.id.tv_certificate)).setText(auction.certificate);
            ((TextView) findViewById(R.id.tv_document)).setText(auction.document);
            ((TextView) findViewById(R.id.tv_basis)).setText(auction.basis);
            ((TextView) findViewById(R.id.tv_right_limit)).setText(auction.right_limit);
            ((TextView) findViewById(R.id.tv_court)).setText(auction.court);
        }
        else {
            // No views are filled on this path, so the user never sees an empty detail page.
            finish();
        }
    }



}
