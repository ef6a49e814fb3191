/*
 * Accepts the activity without keeping it, and its empty onClick makes a click on the bound view
 * do nothing.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

/**
 * 空函数，点击不响应事件
 */
public class CompanyDetailNoOpListenerFour implements View.OnClickListener {

    public CompanyDetailNoOpListenerFour(CompanySearchDetailActivity activity) {}

    @Override
    public void onClick(View v) {}

}
