/*
 * Click handler that starts AMap driving route navigation to the merchant shown on the detail
 * screen. The destination Poi is built from the merchant's name and POI id, with no coordinates.
 */
package app.listener;

import android.view.View;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

public final class MerchantNavigationClickListener implements View.OnClickListener {
    public final MerchantDetailsActivity activity;

    public MerchantNavigationClickListener(MerchantDetailsActivity merchantDetailsActivity) {
        this.activity = merchantDetailsActivity;
    }

    @Override
    public final void onClick(View it) {
        //导航
        Poi end = new Poi(activity.merchant.getName(), null, activity.merchant.getPoiId());
        // The start and waypoint arguments are null, and only the destination is given, with the
        // driver navigation type and the route page type.
        AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        AmapNaviPage.getInstance().showRouteActivity(activity.getApplicationContext(), params, null);
    }
}
