package com.taltazo.keyuanbao.ui;

import android.Manifest;

import com.lib.accessibility.activity.addfriend.MailListAddActivity;
import com.taltazo.keyuanbao.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ui.launcher.MailListLauncher;
import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.Results.app;
import static com.taltazo.keyuanbao.ui.MapSearchTest.next;
import static com.taltazo.keyuanbao.ui.MapSearchTest.pickRegion;
import static com.taltazo.keyuanbao.ui.MapSearchTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SelectSearchActivity as the source of numbers for a caller (the WeChat add-friend list). */
@RunWith(RobolectricTestRunner.class)
public class SelectSearchTest {
    @Rule
    public BackendRule backend = new BackendRule();

    MailListAddActivity list;

    /** A chooser left without a pick keeps its caller's hand-back; later tests start without one. */
    @After
    public void forgetCaller() {
        SelectSearchActivity.callback = null;
        MailListLauncher.getInstance().searchCallback = null;
    }

    /** The toolbox's 搜索加好友: the add-friend list asks for a search and the chooser opens. */
    SelectSearchActivity chooser() throws InterruptedException {
        BackendRule.login();
        WxPlugActivity tools = Robolectric.buildActivity(WxPlugActivity.class).setup().get();
        shadowOf(app()).clearNextStartedActivities();
        tools.findViewById(R.id.tv_search_add).performClick();
        list = next(MailListAddActivity.class);
        return next(SelectSearchActivity.class);
    }

    @Test
    public void mapSearchHandsPhonesBackToCaller() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SelectSearchActivity select = chooser();
        select.findViewById(R.id.ll_search_map).performClick();
        assertTrue(select.isFinishing());
        MapSearchNewActivity form = next(MapSearchNewActivity.class);
        waitFor(() -> form.gpsCity != null);
        pickRegion(form, 1, 0, 1);
        MapSearchResultActivity result = search(form, "天河");
        result.checkboxSelectAll.performClick();
        result.ivMenu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_wechat).performClick();
        assertEquals(1, list.adapter.items.size());
        assertEquals("13800138007", list.adapter.items.get(0).name);
        assertNull(SelectSearchActivity.callback);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void companyAndMobileRowsOpenTheirSearches() throws Exception {
        SelectSearchActivity select = chooser();
        select.findViewById(R.id.ll_search_mobile).performClick();
        assertEquals(MobileSearchNewActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        select.findViewById(R.id.ll_search_company).performClick();
        assertEquals(CompanySearchNew2Activity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(select.isFinishing());
    }
}
