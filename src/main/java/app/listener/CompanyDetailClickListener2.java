/*
 * Click listener whose constructor takes a detail activity without storing it, and whose onClick
 * has an empty body.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

public class CompanyDetailClickListener2 implements View.OnClickListener {

    public CompanyDetailClickListener2(CompanySearchDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
