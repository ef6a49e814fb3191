/*
 * Click handler with no effect: the activity argument is not stored and onClick contains no code,
 * so taps run nothing.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailEmptyClickListener3 implements View.OnClickListener {
    public CompanySearchDetailEmptyClickListener3(CompanySearchDetailActivity companySearchDetailActivity) {
    }

    @Override
    public void onClick(View v) {
    }
}
