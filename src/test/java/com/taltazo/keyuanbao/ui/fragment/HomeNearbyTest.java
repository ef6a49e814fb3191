package com.taltazo.keyuanbao.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privevia.assemble.permission.PermissionRequestActivity;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.MainActivity;
import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's start-up permissions, position and nearby list. */
@RunWith(RobolectricTestRunner.class)
public class HomeNearbyTest {
    @Rule
    public BackendRule backend = new BackendRule();

    public static final String[] START_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The home tab once its nearby list has come (start-up permissions granted). */
    public static RecyclerView homeList() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(START_PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.customer_rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void nearbyPlacesListedAndOpened() throws Exception {
        RecyclerView list = homeList();
        // the seed's places within 10 km of the default position, nearest first (the Guangzhou one is out)
        assertEquals(5, list.getAdapter().getItemCount());
        TextView name = row(list, 0).findViewById(R.id.tv_name);
        assertEquals("青禾咖啡", name.getText().toString());
        assertEquals("0571-87000002", ((TextView) row(list, 0).findViewById(R.id.tv_phone)).getText().toString());

        row(list, 0).performClick();
        MerchantDetailsActivity detail = follow(MerchantDetailsActivity.class);
        PoiDB merchant = detail.merchant;
        assertEquals("青禾咖啡", merchant.getName());
        assertEquals("浙江省 杭州市 西湖区 曙光路88号", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void refusedPermissionsOrLocationOffLeadToSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PermissionRequestActivity ask = follow(PermissionRequestActivity.class);
        ask.onRequestPermissionsResult(33, START_PERMISSIONS, new int[]{0, -1, 0});
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.customer_rv)).getAdapter().getItemCount());

        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(app).grantPermissions(START_PERMISSIONS);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
