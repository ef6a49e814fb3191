/*
 * Click handler that does nothing: the constructor discards the activity it receives, and a tap
 * runs an empty onClick.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailEmptyClickListener2 implements View.OnClickListener {
    public CompanySearchDetailEmptyClickListener2(CompanySearchDetailActivity companySearchDetailActivity) {
    }

    @Override
    public void onClick(View v) {
    }
}
