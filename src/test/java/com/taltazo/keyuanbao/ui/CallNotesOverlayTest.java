package com.taltazo.keyuanbao.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.notes.listeners.FloatWindowManager;
import backend.BackendRule;

import static com.taltazo.keyuanbao.ui.CallNotesTest.dialShop;
import static com.taltazo.keyuanbao.ui.MerchantDetailsTest.addShop;
import static com.taltazo.keyuanbao.ui.MerchantDetailsTest.openShop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A call ends without the overlay permission: the app's question leads to the system's overlay screen. */
@RunWith(RobolectricTestRunner.class)
public class CallNotesOverlayTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static AlertDialog callEnds() throws InterruptedException {
        ShadowTelephonyManager phone = dialShop(openShop());
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13957100009");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theQuestionOpensTheOverlayScreenOrNothing() throws Exception {
        addShop(backend);
        BackendRule.login();
        callEnds().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent overlay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:com.taltazo.keyuanbao", overlay.getDataString());
        assertTrue((overlay.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(FloatWindowManager.getInstance().isHidden);

        AlertDialog ask = callEnds();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!ask.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
