/*
 * Click handler with no effect: the constructor ignores its activity argument and onClick has an
 * empty body.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailEmptyClickListener implements View.OnClickListener {
    public CompanySearchDetailEmptyClickListener(CompanySearchDetailActivity companySearchDetailActivity) {
    }

    @Override
    public void onClick(View v) {
    }
}
