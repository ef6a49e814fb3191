/*
 * Opens the call dialog for a company. On click it passes the activity's own activity field, and
 * the phone string given at construction, to AppHelper.showPhoneCallDialog. CompanyDetailCallback
 * builds that string as telephone;planephone.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.CompanySearchDetailActivity;

import app.contactsupport.AppHelper;

/**
 * 点击 拨打电话之后执行这个事件
 */
public class CompanyPhoneClickListener implements View.OnClickListener {
    public final CompanySearchDetailActivity activity;
    public final String phones;

    public CompanyPhoneClickListener(CompanySearchDetailActivity activity, String phones) {
        this.activity = activity;
        this.phones = phones;
    }

    @Override
    public void onClick(View view) {
        AppHelper.showPhoneCallDialog(activity.activity, phones);
    }
}
