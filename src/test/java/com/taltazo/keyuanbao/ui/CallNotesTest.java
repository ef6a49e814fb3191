package com.taltazo.keyuanbao.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.flow.AddNotesFloatView;
import com.taltazo.keyuanbao.pojo.db.CallLogDB;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.dialog.PhoneCallSelectDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;

import app.notes.listeners.FloatWindowManager;
import app.user.UserHelper;
import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static com.taltazo.keyuanbao.ui.MerchantDetailsTest.addShop;
import static com.taltazo.keyuanbao.ui.MerchantDetailsTest.followedShop;
import static com.taltazo.keyuanbao.ui.MerchantDetailsTest.openShop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A call made from a merchant's screen leaves a call log, and the notes typed after it. */
@RunWith(RobolectricTestRunner.class)
public class CallNotesTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Dials the shop from its screen; the app goes to the background while the phone app calls. */
    static ShadowTelephonyManager dialShop(ActivityController<MerchantDetailsActivity> screen) {
        screen.get().findViewById(R.id.layout_phone).performClick();
        PhoneCallSelectDialog calls = (PhoneCallSelectDialog) ShadowDialog.getLatestDialog();
        row(calls.recyclerView, 0).findViewById(R.id.tv_phone).performClick();
        calls.dismiss();
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        screen.pause().stop();
        return shadowOf((TelephonyManager) screen.get().getSystemService(Context.TELEPHONY_SERVICE));
    }

    static CallLogDB shopLog() {
        return LitePal.where("poiId = ?", "M01").findFirst(CallLogDB.class);
    }

    @Test
    public void finishedCallOpensTheNotesScreen() throws Exception {
        addShop(backend);
        BackendRule.login();
        ActivityController<MerchantDetailsActivity> screen = openShop();
        ShadowTelephonyManager phone = dialShop(screen);
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13957100009");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals("0秒", shopLog().getDuration());
        // no overlay permission: the app asks for it and takes the notes on its own screen on return
        assertEquals("您的手机没有授予悬浮窗权限，请开启后再试", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        screen.restart().resume();

        AddCallNotesActivity notes = follow(AddCallNotesActivity.class);
        notes.noteEdit.setText("周五上门");
        assertEquals("4/200", notes.textNumView.getText().toString());
        notes.findViewById(R.id.layout_completed_order).performClick();
        notes.findViewById(R.id.tv_complete).performClick();
        assertTrue(notes.isFinishing());
        CallLogDB log = shopLog();
        assertEquals("周五上门", log.getNotes());
        assertEquals(2, log.getStatus());
        assertEquals("青柠花店", log.getName());

        screen.pause().stop().restart().resume();
        MerchantDetailsActivity detail = screen.get();
        assertEquals(View.VISIBLE, detail.callLogLayout.getVisibility());
        View entry = row(detail.callLogRecycler, 0);
        assertEquals(log.getDate(), ((TextView) entry.findViewById(R.id.tv_time)).getText().toString());
        entry.findViewById(R.id.layout_name).performClick();
        assertEquals("周五上门", ((TextView) entry.findViewById(R.id.tv_notes)).getText().toString());
    }

    @Test
    public void overlayTakesTheNotesOverTheCall() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        addShop(backend);
        BackendRule.login();
        followedShop();
        ActivityController<MerchantDetailsActivity> screen = openShop();
        ShadowTelephonyManager phone = dialShop(screen);
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13957100009");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);

        FloatWindowManager windows = FloatWindowManager.getInstance();
        AddNotesFloatView overlay = windows.floatView;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.isAttachedToWindow());
        overlay.noteEdit.setText("下周回访");
        overlay.findViewById(R.id.layout_follow_up).performClick();
        overlay.findViewById(R.id.tv_complete).performClick();
        assertTrue(windows.isHidden);
        assertFalse(overlay.isAttachedToWindow());
        assertEquals("下周回访", shopLog().getNotes());
        // the follow is kept, with the status chosen in the notes
        PoiDB followed = LitePal.where("poiId = ? and userId = ?", "M01", String.valueOf(UserHelper.getLoginUser().id)).findFirst(PoiDB.class);
        assertEquals(1, followed.getStatus());

        screen.restart().resume();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void onlyAnsweredCallsOfLoggedInUsersAreLogged() throws Exception {
        addShop(backend);
        UserHelper.logout();
        ShadowTelephonyManager phone = dialShop(openShop());
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13957100009");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNull(shopLog());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        BackendRule.login();
        phone = dialShop(openShop());
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "13957100009");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertNull(shopLog());
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13957100009");
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(1, LitePal.where("poiId = ?", "M01").find(CallLogDB.class).size());
    }
}
