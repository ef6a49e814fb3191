package app.listener;

import android.app.Activity;
import android.view.View;

import com.taltazo.keyuanbao.ui.MobileSearchDetailActivity;

import app.contactsupport.AppHelper;

/**
 * Opens the phone-call dialog from the adapter's activity; the phone argument is not stored.
 */
public class ChooseOperatorCallListener implements View.OnClickListener {
    public final MobileSearchDetailActivity.ChooseOperatorAdapt adapter;

    public ChooseOperatorCallListener(MobileSearchDetailActivity.ChooseOperatorAdapt adapter, String phone) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        AppHelper.showPhoneCallDialog((Activity) adapter.getContext(), "");
    }
}
