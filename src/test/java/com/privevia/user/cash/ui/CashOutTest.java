package com.privevia.user.cash.ui;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.privevia.user.invite.InviteActivity;
import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.user.UserHelper;
import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cash-out of the invite award (only from 100 yuan on) and of gold coins, with the withdrawal records. */
@RunWith(RobolectricTestRunner.class)
public class CashOutTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static InviteActivity openInvite() throws InterruptedException {
        click(Screens.mainOnMyTab(), R.id.user_invite_ll);
        return next(InviteActivity.class);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** The award-received dialog's "去提现" button. */
    static void goCashOut() throws InterruptedException {
        AlertDialog[] dialog = new AlertDialog[1];
        BackendRule.waitFor(() -> (dialog[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
                && dialog[0].getButton(AlertDialog.BUTTON_POSITIVE) != null
                && "去提现".equals(dialog[0].getButton(AlertDialog.BUTTON_POSITIVE).getText().toString()));
        dialog[0].getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void withdraw(CashActivity cash, int card) {
        BackendRule.row(cash.findViewById(R.id.rv_cash_card), card).performClick();
        ShadowToast.reset();
        click(cash, R.id.btn_withdraw);
    }

    @Test
    public void theAwardCashesOutFromTheThresholdAndGoldBuysTheChosenCard() throws Exception {
        BackendRule.login();
        click(openInvite(), R.id.tv_cash);
        assertEquals("新人奖励金不足100元暂时不能提现", ShadowToast.getTextOfLatestToast());

        backend.server.rows("users").get(0).getJSONObject("userInviteDO").put("award", 120);
        InviteActivity invite = openInvite();
        BackendRule.waitFor(() -> text(invite.awardText).equals("120.0"));
        BackendRule.settle(); // the screens' user syncs answer before the tap
        click(invite, R.id.tv_cash);
        goCashOut();
        assertEquals(0, UserHelper.getLoginUser().getInviteAward(), 0);

        CashActivity cash = next(CashActivity.class);
        BackendRule.waitFor(() -> cash.adapter.getItemCount() == 3);
        assertEquals("6000", text(cash.findViewById(R.id.tv_gold)));
        click(cash, R.id.btn_withdraw);
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
        withdraw(cash, 2);
        BackendRule.waitFor(() -> "金币不足，无法提现".equals(ShadowToast.getTextOfLatestToast()));

        click(cash, R.id.tv_cash_record);
        CashRecordActivity records = next(CashRecordActivity.class);
        BackendRule.waitFor(() -> records.adapter.getItemCount() == 1);
        assertEquals("提现120元", text(BackendRule.row(records.findViewById(R.id.rv_cash_record), 0).findViewById(R.id.tv_cash)));

        withdraw(cash, 1);
        click(next(CashResultActivity.class), R.id.btn_done);
        assertTrue(cash.isFinishing());
        assertEquals(1000, UserHelper.getLoginUser().getGold());
        assertEquals(1000, backend.server.rows("users").get(0).getJSONObject("userGoldDO").getIntValue("gold"));

        InviteActivity again = openInvite();
        again.viewPager.setCurrentItem(2);
        BackendRule.waitFor(() -> again.cashRecordFragment.adapter.getItemCount() == 2);
        TextView newest = BackendRule.row((androidx.recyclerview.widget.RecyclerView) again.cashRecordFragment.getView(), 0).findViewById(R.id.tv_cash);
        assertEquals("提现5元", text(newest));
    }

    @Test
    public void aClosedCashOutKeepsItsButtonOff() throws Exception {
        backend.server.db.getJSONObject("cashConfig").put("open", false);
        backend.server.rows("users").get(0).getJSONObject("userInviteDO").put("award", 100);
        BackendRule.login();
        click(openInvite(), R.id.tv_cash);
        goCashOut();
        CashActivity cash = next(CashActivity.class);
        BackendRule.waitFor(() -> cash.adapter.getItemCount() == 3);
        assertEquals("暂未开放提现", text(cash.withdrawButton));
        assertTrue(!cash.withdrawButton.isEnabled());
    }
}
