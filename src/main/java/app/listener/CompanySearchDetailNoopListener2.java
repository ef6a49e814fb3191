/*
 * Click handler with an empty body. The detail activity passed to its constructor is dropped.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailNoopListener2 implements View.OnClickListener {
    public CompanySearchDetailNoopListener2(CompanySearchDetailActivity activity) {

    }

    @Override
    public void onClick(View v) {

    }
}
