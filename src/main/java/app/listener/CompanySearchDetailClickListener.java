/*
 * Click listener for the company search detail screen whose constructor ignores its argument and
 * whose click does nothing.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailClickListener implements View.OnClickListener {

    public CompanySearchDetailClickListener(CompanySearchDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
