/*
 * Clicking the bound view finishes the company search result activity, closing that screen and
 * returning to whatever lies beneath it in the back stack.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchResultNew2Activity;

/**
 * 返回键
 */
public class CompanyResultCloseClickListener implements View.OnClickListener {

    public final CompanySearchResultNew2Activity activity;

    public CompanyResultCloseClickListener(CompanySearchResultNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
