/*
 * Click handler that closes the company detail screen by finishing the activity it was given.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailCloseListener implements View.OnClickListener {
    public final CompanySearchDetailActivity activity;

    public CompanySearchDetailCloseListener(CompanySearchDetailActivity companySearchDetailActivity) {
        this.activity = companySearchDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
