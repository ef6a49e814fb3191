package com.taltazo.keyuanbao.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privevia.assemble.cache.serializable.SerialCacheList;
import com.privevia.assemble.permission.PermissionRequestActivity;
import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.GaodeDO;
import com.taltazo.keyuanbao.api.ProvinceGaodeDO;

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

import static com.privevia.user.login.ui.Screens.text;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.Results.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map search form from the home tab, its region and type pickers, keyword, phone-only and rules. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The activity the app started last, created as the system would. */
    static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lays out the list's screen (phone size) and returns the row at position. */
    static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logged in, location allowed: the home tab's 地图搜索 opens the form, which locates and loads the regions. */
    static MapSearchNewActivity openForm() throws InterruptedException {
        BackendRule.login();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app()).clearNextStartedActivities();
        main.findViewById(R.id.map_search_ll).performClick();
        MapSearchNewActivity form = next(MapSearchNewActivity.class);
        waitFor(() -> form.gpsCity != null && SerialCacheList.getInst(ProvinceGaodeDO.class).getList().size() == 2);
        return form;
    }

    /** Picks a region in MapCitySelectActivity by row positions (county -1: none). */
    static void pickRegion(MapSearchNewActivity form, int province, int city, int county) throws InterruptedException {
        form.findViewById(R.id.ll_city).performClick();
        MapCitySelectActivity cities = next(MapCitySelectActivity.class);
        waitFor(() -> cities.provinceAdapter.getItemCount() == 2);
        row(cities.recyclerProvince, province).performClick();
        row(cities.recyclerCity, city).performClick();
        if (county >= 0) {
            row(cities.recyclerCounty, county).performClick();
        }
        cities.confirmButton.performClick();
    }

    /** Starts the search and waits until the result screen has collected every page. */
    static MapSearchResultActivity search(MapSearchNewActivity form, String keyword) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_search)).setText(keyword);
        form.findViewById(R.id.btn_confirm).performClick();
        MapSearchResultActivity result = next(MapSearchResultActivity.class);
        waitFor(() -> result.tvStopSearch.getVisibility() == View.GONE);
        return result;
    }

    static List<String> names(MapSearchResultActivity result) {
        List<String> names = new ArrayList<>();
        for (GaodeDO place : result.adapter.items) {
            names.add(place.name);
        }
        return names;
    }

    @Test
    public void searchesRegionTypeAndKeywordFromHomeTab() throws Exception {
        BackendRule.loadAppConfig();
        MapSearchNewActivity form = openForm();
        assertEquals("200", text(form, R.id.tv_map_count));
        assertEquals("浙江省 > 杭州市", text(form, R.id.tv_city));

        pickRegion(form, 1, 0, 1);
        assertEquals("广东省 > 广州市 > 天河区", text(form, R.id.tv_city));
        form.findViewById(R.id.ll_type).performClick();
        MapTypeSelectActivity types = next(MapTypeSelectActivity.class);
        waitFor(() -> types.adapter1.getItemCount() == 3);
        row(types.recyclerViewType1, 0).performClick();
        row(types.recyclerViewType2, 0).performClick();
        types.btnConfirm.performClick();
        assertEquals("中餐厅", text(form, R.id.tv_type));

        MapSearchResultActivity result = search(form, "天河");
        assertEquals("050100", result.searchParam.type);
        assertEquals(Arrays.asList("天河茶餐厅", "天河点心铺"), names(result));
        assertEquals("2", result.tvCount.getText().toString());
    }

    @Test
    public void locatedCityIsCollectedCountyByCountyFromKeyboard() throws Exception {
        MapSearchNewActivity form = openForm();
        EditText keyword = form.findViewById(R.id.et_search);
        keyword.setText("湖");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MapSearchResultActivity result = next(MapSearchResultActivity.class);
        waitFor(() -> result.tvStopSearch.getVisibility() == View.GONE);
        // 上城区 first, then 西湖区's page on top
        assertEquals(Arrays.asList("湖畔面馆", "湖滨小馆"), names(result));
        assertEquals("采集完成了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneOnlyKeepsMobileNumbersOfWholeCity() throws Exception {
        MapSearchNewActivity form = openForm();
        pickRegion(form, 1, 0, -1);
        form.findViewById(R.id.ll_phone).performClick();
        MapSearchResultActivity result = search(form, "天河");
        assertEquals(Arrays.asList("天河点心铺"), names(result));
        assertEquals("13800138007;", result.adapter.items.get(0).tel);
    }

    @Test
    public void guestIsSentToLogin() {
        UserHelper.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app()).clearNextStartedActivities();
        main.findViewById(R.id.map_search_ll).performClick();
        assertEquals(LoginPwActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gpsOffOffersLocationSettings() throws Exception {
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MapSearchNewActivity form = openForm();
        assertEquals("浙江省 > 杭州市", text(form, R.id.tv_city));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void searchNeedsCityAndKeywordOrType() throws Exception {
        BackendRule.login();
        MapSearchNewActivity form = Robolectric.buildActivity(MapSearchNewActivity.class).setup().get();
        PermissionRequestActivity ask = next(PermissionRequestActivity.class);
        ask.onRequestPermissionsResult(33, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝，无法获取位置", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_search)).setText("天河");
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ll_city).performClick();
        MapCitySelectActivity cities = next(MapCitySelectActivity.class);
        waitFor(() -> cities.provinceAdapter.getItemCount() == 2);
        row(cities.recyclerProvince, 1).performClick();
        cities.confirmButton.performClick();
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertFalse(cities.isFinishing());
        row(cities.recyclerCity, 0).performClick();
        cities.confirmButton.performClick();
        assertEquals("广东省 > 广州市", text(form, R.id.tv_city));

        form.findViewById(R.id.ll_type).performClick();
        MapTypeSelectActivity types = next(MapTypeSelectActivity.class);
        waitFor(() -> types.adapter1.getItemCount() == 3);
        row(types.recyclerViewType1, 1).performClick();
        types.btnReset.performClick();
        assertTrue(types.isFinishing());
        assertEquals("不限", text(form, R.id.tv_type));
        assertNull(form.selectedType);

        ((EditText) form.findViewById(R.id.et_search)).setText("");
        shadowOf(app()).clearNextStartedActivities();
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入关键词或者选择行业类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
