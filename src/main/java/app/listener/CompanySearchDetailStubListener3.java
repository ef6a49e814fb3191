/*
 * Click handler that stores nothing from its detail activity argument and leaves each click
 * without effect.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanySearchDetailStubListener3 implements View.OnClickListener {
    public CompanySearchDetailStubListener3(CompanySearchDetailActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
