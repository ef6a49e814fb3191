/*
 * Click handler that ignores the detail activity passed to it and performs no action on click.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailStubListener2 implements View.OnClickListener {
    public CompanySearchDetailStubListener2(CompanySearchDetailActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
