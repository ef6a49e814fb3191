package app.home.listener;

import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.taltazo.keyuanbao.ui.NearCostomerListActivity;
import com.taltazo.keyuanbao.ui.fragment.HomeFragment;

import app.common.base.util.ToastUtil;
import app.contactsupport.AppHelper;

/**
 * "更多" over the home tab's nearby list: opens the paged nearby list around the same position, with
 * the same keyword and radius as SearchNearbyPoiTask.
 */
public class NearbyMoreClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public NearbyMoreClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AMapLocation location = AppHelper.currentLocation;
        if (location == null) {
            ToastUtil.show("正在定位，请稍后");
            return;
        }
        Intent intent = new Intent(fragment.getContext(), NearCostomerListActivity.class);
        intent.putExtra("keyword", "");
        intent.putExtra("location", location.getLongitude() + "," + location.getLatitude());
        intent.putExtra("radius", 10000);
        fragment.startActivity(intent);
    }
}
