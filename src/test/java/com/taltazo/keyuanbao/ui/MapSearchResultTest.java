package com.taltazo.keyuanbao.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.accessibility.activity.addfriend.MailListAddActivity;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendRule;

import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.Results.app;
import static com.taltazo.keyuanbao.ui.MapSearchTest.names;
import static com.taltazo.keyuanbao.ui.MapSearchTest.next;
import static com.taltazo.keyuanbao.ui.MapSearchTest.openForm;
import static com.taltazo.keyuanbao.ui.MapSearchTest.pickRegion;
import static com.taltazo.keyuanbao.ui.MapSearchTest.row;
import static com.taltazo.keyuanbao.ui.MapSearchTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map result screen: background collection, select all, stop, the result menu, data customisation. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchResultTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void selectAllAndMenuHandSelectionOn() throws Exception {
        MapSearchNewActivity form = openForm();
        pickRegion(form, 1, 0, 1);
        MapSearchResultActivity result = search(form, "天河");
        result.checkboxSelectAll.performClick();
        assertEquals("选择了 2 条数据", ShadowToast.getTextOfLatestToast());
        assertTrue(((CheckBox) row(result.recyclerView, 1).findViewById(R.id.checkbox_select)).isChecked());

        result.ivMenu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_add_wechat).performClick();
        // the landline of 天河茶餐厅 is left out; the mobile goes on to the WeChat add-friend list
        Intent list = shadowOf(app()).getNextStartedActivity();
        assertEquals(MailListAddActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("[\"13800138007\"]", list.getStringExtra("json"));
    }

    @Test
    public void stopEndsCollectingBeforeNextCounty() throws Exception {
        MapSearchNewActivity form = openForm();
        ((EditText) form.findViewById(R.id.et_search)).setText("湖");
        MapSearchResultActivity result;
        // the server answers nothing while its lock is held: stop is pressed during the first county's first page
        synchronized (backend.server) {
            form.findViewById(R.id.btn_confirm).performClick();
            result = next(MapSearchResultActivity.class);
            for (int i = 0; i < 500 && !result.searching; i++) {
                Thread.sleep(10);
            }
            result.tvStopSearch.performClick();
        }
        waitFor(() -> "停止采集了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, result.tvStopSearch.getVisibility());
        assertEquals(Arrays.asList("湖滨小馆"), names(result));
    }

    @Test
    public void dataCustomisationOffersWeChatIdAndCall() throws Exception {
        BackendRule.loadAppConfig();
        MapSearchResultActivity result = search(openForm(), "湖");
        result.findViewById(R.id.iv_shujudingzhi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("数据定制", ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString());
        dialog.findViewById(R.id.tv_alert_positive).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("keyuan_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        result.findViewById(R.id.iv_shujudingzhi).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_negative).performClick();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void withoutSearchParamScreenCloses() {
        assertTrue(Robolectric.buildActivity(MapSearchResultActivity.class).setup().get().isFinishing());
    }
}
