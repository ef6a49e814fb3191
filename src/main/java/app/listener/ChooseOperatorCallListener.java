/*
 * Each instance is fixed to one adapter and one phone number at construction, so a row needs its
 * own listener carrying its number.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.taltazo.keyuanbao.ui.MobileSearchDetailActivity;

import app.contactsupport.AppHelper;

/**
 * Opens the phone-call dialog for the row's number from the adapter's activity.
 */
public class ChooseOperatorCallListener implements View.OnClickListener {
    public final MobileSearchDetailActivity.ChooseOperatorAdapt adapter;
    public final String phone;

    public ChooseOperatorCallListener(MobileSearchDetailActivity.ChooseOperatorAdapt adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View view) {
        // The cast throws ClassCastException if the adapter's context is not an Activity.
        AppHelper.showPhoneCallDialog((Activity) adapter.getContext(), phone);
    }
}
