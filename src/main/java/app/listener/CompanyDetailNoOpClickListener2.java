/*
 * Ignores every click; the activity handed to the constructor is dropped, so nothing is held.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanyDetailNoOpClickListener2 implements View.OnClickListener {

    public CompanyDetailNoOpClickListener2(CompanySearchDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
