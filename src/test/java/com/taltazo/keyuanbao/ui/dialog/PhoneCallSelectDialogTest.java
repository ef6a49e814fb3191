package com.taltazo.keyuanbao.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.MobileSearchDetaiNewActivity;
import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;
import com.taltazo.keyuanbao.ui.Results;
import com.taltazo.keyuanbao.ui.ffh.FfhActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.CustomAlertDialog;
import backend.BackendRule;

import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.privevia.user.login.ui.Screens.started;
import static com.taltazo.keyuanbao.ui.Results.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The call choice a number tapped in a result list opens (AppHelper.showPhoneCallDialog). */
@RunWith(RobolectricTestRunner.class)
public class PhoneCallSelectDialogTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logged in, with the server's app config: the segment search 139 5710 lists its numbers; the first one tapped, then in the sheet. */
    PhoneCallSelectDialog tapFirstNumber(String ffhGate) throws InterruptedException {
        backend.server.db.getJSONObject("config").put("ffh_gate", ffhGate);
        BackendRule.login();
        BackendRule.loadAppConfig();
        MobileSearchDetaiNewActivity results = Results.segment(Robolectric.buildActivity(MobileSearchNewActivity.class).setup().get());
        waitFor(() -> results.adapter.dataList.size() > 0);
        row(results.listView.recyclerView, 0).findViewById(R.id.tv_phone).performClick();
        PhoneCallSelectDialog sheet = (PhoneCallSelectDialog) ShadowDialog.getLatestDialog();
        row(sheet.recyclerView, 0).findViewById(R.id.tv_phone).performClick();
        return sheet;
    }

    static Intent dialled() {
        return next(i -> Intent.ACTION_DIAL.equals(i.getAction()));
    }

    @Test
    public void aNumberOffersThePhonesDialerOrTheAntiBlockingDialer() throws Exception {
        PhoneCallSelectDialog sheet = tapFirstNumber("1");
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(choice instanceof CustomAlertDialog && choice.isShowing());
        assertEquals("选择拨打方式", ((TextView) choice.findViewById(R.id.tv_alert_title)).getText().toString());
        choice.findViewById(R.id.tv_alert_negative).performClick(); // 本机拨打
        assertEquals(Uri.parse("tel:13957100000"), dialled().getData());
        assertFalse(choice.isShowing());

        row(sheet.recyclerView, 0).findViewById(R.id.tv_phone).performClick();
        Results.confirm(); // 防封号拨打
        FfhActivity ffh = Robolectric.buildActivity(FfhActivity.class, started(FfhActivity.class)).setup().get();
        assertEquals("13957100000", ffh.phoneText.getText().toString());
    }

    @Test
    public void withTheGateOffANumberDialsAtOnce() throws Exception {
        tapFirstNumber("0");
        assertTrue(ShadowDialog.getLatestDialog() instanceof PhoneCallSelectDialog);
        assertEquals(Uri.parse("tel:13957100000"), dialled().getData());
    }
}
