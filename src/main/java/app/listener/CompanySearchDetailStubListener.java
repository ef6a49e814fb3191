/*
 * Click handler that keeps nothing from the detail activity it receives and does nothing when
 * clicked.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailStubListener implements View.OnClickListener {
    public CompanySearchDetailStubListener(CompanySearchDetailActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
