/*
 * Handles the province list reply. The shared serial cache of provinces is cleared and refilled in
 * order, the loading dialog closes, and the province adapter shows the list if it already exists.
 * On failure, the dialog closes and the server's message is toasted.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ProvinceGaodeDO;
import com.taltazo.keyuanbao.ui.MapCitySelectActivity;
import com.privevia.assemble.cache.serializable.SerialCacheList;

import java.util.List;

import app.common.base.util.ToastUtil;

public class ProvinceListCallback implements Api.Callback {
    public final MapCitySelectActivity activity;

    public ProvinceListCallback(MapCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int i, String str) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(str);
    }

    @Override
    public void onSuccess(final Object t) {
        List<ProvinceGaodeDO> ds = (List<ProvinceGaodeDO>) t;
        // Clearing first keeps the cache from holding old or repeated entries across loads.
        SerialCacheList.getInst(ProvinceGaodeDO.class).clear();
        for (ProvinceGaodeDO provinceGaodeDO : ds) {
            SerialCacheList.getInst(ProvinceGaodeDO.class).add(provinceGaodeDO);
        }
        activity.loadingDialog.dismiss();
        if (activity.provinceAdapter != null) {
            activity.provinceAdapter.setDataList(ds);
        }
    }
}
