/*
 * Closes SearchCompanyDetailActivity when the bound view is clicked. It calls finish directly on
 * that activity rather than on its activity field.
 */
package app.company.detail.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.company_detail.SearchCompanyDetailActivity;

/** 公司详情-关闭点击事件管理 */
public class SearchCompanyDetailCloseListener implements View.OnClickListener {

    private final SearchCompanyDetailActivity activity;

    public SearchCompanyDetailCloseListener(SearchCompanyDetailActivity activity) {
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
