/*
 * Click handler that does nothing; the activity passed to the constructor is neither stored nor
 * used.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailNoopClickListener implements View.OnClickListener {
    public CompanySearchDetailNoopClickListener(CompanySearchDetailActivity companySearchDetailActivity) {

    }

    @Override
    public void onClick(View v) {
    }
}
