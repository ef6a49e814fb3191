/*
 * Click handler that does nothing. The detail activity given to its constructor is not stored.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchResultNoopListener implements View.OnClickListener {
    public CompanySearchResultNoopListener(CompanySearchDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
