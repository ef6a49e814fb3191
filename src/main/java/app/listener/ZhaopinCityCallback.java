/*
 * Handles the city list reply for ZhaopinCityActivity. On success the list becomes the activity's
 * cityList, is cached under "zhaopin_city_list" with the current time in milliseconds, and is
 * loaded into the adapter. On failure the loading dialog closes and the message is toasted.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ZhaopinCityCacheDO;
import com.taltazo.keyuanbao.ui.ZhaopinCityActivity;

import java.util.List;

import app.base.common.data.cache.CacheStore;
import app.common.base.util.ToastUtil;

public class ZhaopinCityCallback implements Api.Callback {

    public final ZhaopinCityActivity activity;

    public ZhaopinCityCallback(ZhaopinCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        List data = (List) result;
        activity.cityList = data;
        // The timestamp stored with the list records the moment this reply arrived.
        ZhaopinCityCacheDO citylist = new ZhaopinCityCacheDO(activity.cityList, System.currentTimeMillis());
        CacheStore.Holder.INSTANCE.put("zhaopin_city_list", citylist);
        activity.loadingDialog.dismiss();
        activity.adapter.setData(activity.cityList);
    }

    @Override
    public void onFial(int errorCode, String errorMsg) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(errorMsg);
    }
}
