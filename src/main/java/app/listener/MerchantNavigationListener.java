/*
 * Click handler that opens AMap's route page for driving to the detail screen's merchant. It
 * builds the destination Poi from the merchant's name and POI id.
 */
package app.listener;

import android.view.View;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

public final class MerchantNavigationListener implements View.OnClickListener {
    public final MerchantDetailsActivity activity;

    public MerchantNavigationListener(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The local copy is used for every access below, both the merchant lookup and the
        // application context.
        MerchantDetailsActivity activity = this.activity;
        //导航
        Poi end = new Poi(activity.merchant.getName(), null, activity.merchant.getPoiId());
        // Only the end point is given; the start and waypoints are null, and the driver type and
        // route page type are requested.
        AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        AmapNaviPage.getInstance().showRouteActivity(activity.getApplicationContext(), params, null);
    }
}
