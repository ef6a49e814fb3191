package com.taltazo.keyuanbao.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.OperatorsDO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.user.UserHelper;
import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static com.privevia.user.login.ui.Screens.started;
import static com.privevia.user.login.ui.Screens.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The phone-number segment search form, opened from the home tab's 手机号搜索. */
@RunWith(RobolectricTestRunner.class)
public class MobileSearchNewTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** Opens the form the way the app does: the home tab's 手机号搜索 entry. */
    static MobileSearchNewActivity openFromHome() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_mobile_ll).performClick();
        MobileSearchNewActivity form = follow(MobileSearchNewActivity.class);
        waitFor(() -> !form.loadingDialog.isShowing());
        return form;
    }

    /** Logged in, 浙江省杭州市, 中国移动, 139, 5711, 开始搜索: the results screen after its first page. */
    static MobileSearchDetaiNewActivity searchHangzhou() throws InterruptedException {
        BackendRule.login();
        MobileSearchNewActivity form = openFromHome();
        tap(form, R.id.rl_city);
        pick(0, 0);
        tap(form, R.id.ll_zgyd);
        tap(form, R.id.rl_start_code);
        waitFor(() -> !form.loadingDialog.isShowing());
        pick(0);
        tap(form, R.id.rl_mid_code);
        waitFor(() -> !form.loadingDialog.isShowing());
        pick(1);
        tap(form, R.id.btn_start);
        MobileSearchDetaiNewActivity results = follow(MobileSearchDetaiNewActivity.class);
        waitFor(() -> !results.loadingDialog.isShowing());
        return results;
    }

    static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** The first TextView under view showing text. */
    static View withText(View view, String text) {
        List<View> texts = new ArrayList<>();
        collect(view, TextView.class, texts);
        for (View candidate : texts) {
            if (text.contentEquals(((TextView) candidate).getText())) {
                return candidate;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Turns the shown picker's wheels to the indexes, taps 确定; returns what the first wheel offered. */
    static List<String> pick(int... indexes) {
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), WheelView.class, wheels);
        for (int i = 0; i < indexes.length; i++) {
            ((WheelView) wheels.get(i)).setCurrentItem(indexes[i]);
        }
        List<String> offered = Arrays.asList(((WheelView) wheels.get(0)).getDisplayedValues());
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        return offered;
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    @Test
    public void citySegmentsAndSearchListTheSegmentsNumbers() throws Exception {
        BackendRule.loadAppConfig();
        BackendRule.login();
        MobileSearchNewActivity form = openFromHome();
        assertEquals("100", text(form, R.id.tv_count));
        tap(form, R.id.rl_city);
        assertEquals(Arrays.asList("浙江省", "广东省"), pick(0, 1));
        assertEquals("浙江省宁波市", text(form, R.id.tv_city));
        tap(form, R.id.rl_city);
        pick(0, 0);
        tap(form, R.id.ll_zgyd);
        tap(form, R.id.rl_start_code);
        waitFor(() -> !form.loadingDialog.isShowing());
        assertEquals(Arrays.asList("139", "150"), pick(0));
        tap(form, R.id.rl_mid_code);
        waitFor(() -> !form.loadingDialog.isShowing());
        assertEquals(Arrays.asList("5710", "5711"), pick(1));
        tap(form, R.id.tv_nums);
        assertEquals(Arrays.asList("20", "50", "100", "200", "500"), pick(2));
        assertEquals("100", text(form, R.id.tv_nums));
        tap(form, R.id.btn_start);

        MobileSearchDetaiNewActivity results = follow(MobileSearchDetaiNewActivity.class);
        waitFor(() -> !results.loadingDialog.isShowing());
        assertEquals("10000", results.countView.getText().toString());
        assertEquals(20, results.adapter.dataList.size());
        for (OperatorsDO row : results.adapter.dataList) {
            assertTrue(row.telephone, row.telephone.startsWith("1395711"));
            assertEquals("杭州市中国移动", row.name);
        }
    }

    @Test
    public void operatorChoosesTheSegmentsAndTheEndNarrowsTheList() throws Exception {
        BackendRule.login();
        MobileSearchNewActivity form = openFromHome();
        tap(form, R.id.rl_city);
        pick(0, 0);
        tap(form, R.id.ll_zglt);
        tap(form, R.id.rl_start_code);
        waitFor(() -> !form.loadingDialog.isShowing());
        assertEquals(Arrays.asList("130"), pick(0));
        ((EditText) form.findViewById(R.id.et_end_code)).setText(" 88 ");
        tap(form, R.id.btn_start);

        MobileSearchDetaiNewActivity results = follow(MobileSearchDetaiNewActivity.class);
        waitFor(() -> !results.loadingDialog.isShowing());
        assertEquals("100", results.countView.getText().toString());
        for (OperatorsDO row : results.adapter.dataList) {
            assertTrue(row.telephone, row.telephone.matches("1305713\\d\\d88"));
        }
    }

    @Test
    public void segmentsAndSearchNeedACityAndAStartFirst() throws Exception {
        BackendRule.login();
        MobileSearchNewActivity form = openFromHome();
        for (int id : new int[]{R.id.rl_start_code, R.id.rl_mid_code, R.id.btn_start}) {
            ShadowToast.reset();
            tap(form, id);
            assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
            assertFalse(form.loadingDialog.isShowing());
        }
        tap(form, R.id.rl_city);
        pick(0, 0);
        tap(form, R.id.rl_mid_code);
        assertEquals("请选择开始号码段", ShadowToast.getTextOfLatestToast());
        assertFalse(form.loadingDialog.isShowing());
        assertEquals(form.loadingDialog, ShadowDialog.getLatestDialog());
        assertNull(started(MobileSearchDetaiNewActivity.class));
    }

    @Test
    public void everyEntryAsksForLoginWhenLoggedOut() throws Exception {
        UserHelper.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search_mobile_ll).performClick();
        assertNotNull(started(LoginPwActivity.class));
        assertNull(started(MobileSearchNewActivity.class));

        BackendRule.login();
        MobileSearchNewActivity form = openFromHome();
        tap(form, R.id.rl_city);
        pick(0, 0);
        UserHelper.logout();
        tap(form, R.id.tv_pretty);
        assertNotNull(started(LoginPwActivity.class));
        assertNull(started(PrettyNumActivity.class));
        tap(form, R.id.btn_start);
        assertNotNull(started(LoginPwActivity.class));
        assertNull(started(MobileSearchDetaiNewActivity.class));
    }
}
