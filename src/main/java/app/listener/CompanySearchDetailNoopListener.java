/*
 * Click handler that does nothing. Its constructor takes the detail activity but keeps no
 * reference to it.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailNoopListener implements View.OnClickListener {
    public CompanySearchDetailNoopListener(CompanySearchDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
