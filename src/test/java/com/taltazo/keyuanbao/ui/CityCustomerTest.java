package com.taltazo.keyuanbao.ui;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.privevia.user.login.ui.LoginPwActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.db.PoiDB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.listener.dialog.ContactActionDialog;
import app.user.UserHelper;
import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.fragment.HomeNearbyTest.START_PERMISSIONS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 附近客源 (CityCustomerActivity), reached from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class CityCustomerTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static CityCustomerActivity openFromHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(START_PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.city_ll).performClick();
        CityCustomerActivity city = follow(CityCustomerActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return city;
    }

    /** Starts collecting (button or radius) and waits until it has ended. */
    static void collect(CityCustomerActivity city, Runnable start) throws InterruptedException {
        start.run();
        assertEquals("停止采集", city.collectionButton.getText().toString());
        waitFor(() -> !(boolean) city.collectionButton.getTag());
    }

    @Test
    public void collectsPlacesWithinRadius() throws Exception {
        BackendRule.login();
        CityCustomerActivity city = openFromHome();
        assertEquals("浙江省杭州市西湖区文三路", city.cityText.getText().toString());
        // the map centres on the first fix of my location
        assertEquals(city.map.getMyLocation().getLatitude(), city.map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(16f, city.map.getCameraPosition().zoom, 0f);

        ((EditText) city.findViewById(R.id.search_et)).setText("路");
        collect(city, () -> city.collectionButton.performClick());
        // 曙光路, 文三路 and 湖滨路 lie within 3 km; 中山中路 lies 3-5 km away
        assertEquals(3, city.adapter.getItemCount());
        assertEquals(3, city.map.getMapScreenMarkers().size());
        assertEquals("共3条", city.totalNumText.getText().toString());
        assertEquals(View.VISIBLE, city.listLayout.getVisibility());

        city.distanceSpinner.performClick();
        collect(city, () -> city.distanceSpinner.popup.performItemClick(1));
        assertEquals(5000, city.radiusIndex);
        assertEquals(4, city.adapter.getItemCount());
        assertEquals("共4条", city.totalNumText.getText().toString());

        city.selectAllLayout.performClick();
        assertEquals("全选(4)", city.selectAllText.getText().toString());
        assertEquals(4, city.adapter.getSelectedItems().size());

        TextView follow = row(city.recyclerView, 0).findViewById(R.id.tv_follow);
        follow.performClick();
        assertEquals("已关注", ((TextView) row(city.recyclerView, 0).findViewById(R.id.tv_follow)).getText().toString());
        PoiDB saved = LitePal.where("userId = ?", String.valueOf(UserHelper.getLoginUser().id)).findFirst(PoiDB.class);
        assertEquals(city.adapter.dataList.get(0).getPoiId(), saved.getPoiId());

        city.changeViewButton.performClick();
        assertEquals(View.VISIBLE, city.mapView.getVisibility());
        assertEquals(View.GONE, city.listLayout.getVisibility());
        Marker marker = city.map.getMapScreenMarkers().get(0);
        city.onMarkerClick(marker);
        assertEquals(((PoiDB) marker.getObject()).getName(), follow(MerchantDetailsActivity.class).merchant.getName());

        city.menuButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ContactActionDialog);
    }

    @Test
    public void loginFirstAndKeywordNeeded() throws Exception {
        UserHelper.logout();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(START_PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.city_ll).performClick();
        follow(LoginPwActivity.class);

        BackendRule.login();
        CityCustomerActivity city = openFromHome();
        city.collectionButton.performClick();
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("开始采集", city.collectionButton.getText().toString());
        assertFalse((boolean) city.collectionButton.getTag());
        // the next click starts collecting (it is not taken as "stop")
        ((EditText) city.findViewById(R.id.search_et)).setText("咖啡");
        collect(city, () -> city.collectionButton.performClick());
        assertEquals(1, city.adapter.getItemCount());
        assertEquals("青禾咖啡", city.adapter.dataList.get(0).getName());
    }
}
