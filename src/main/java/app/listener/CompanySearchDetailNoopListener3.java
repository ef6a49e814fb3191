/*
 * Click handler that does nothing; its constructor ignores the activity it receives.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailNoopListener3 implements View.OnClickListener {
    public CompanySearchDetailNoopListener3(CompanySearchDetailActivity companySearchDetailActivity) {

    }

    @Override
    public void onClick(View v) {
    }
}
