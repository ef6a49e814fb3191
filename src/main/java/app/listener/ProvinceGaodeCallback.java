/*
 * Receives the region list from the API and replaces the local serialized cache of ProvinceGaodeDO
 * entries with it; on failure it only shows the message in a toast.
 */
package app.listener;

import app.common.base.util.ToastUtil;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.ProvinceGaodeDO;
import com.taltazo.keyuanbao.ui.MapSearchNewActivity;
import com.privevia.assemble.cache.serializable.SerialCacheList;

import java.util.List;

/**
 * 创建地区-级联数据
 */
public class ProvinceGaodeCallback implements Api.Callback {

    public ProvinceGaodeCallback(MapSearchNewActivity activity) {}

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object object) {
        List<ProvinceGaodeDO> list = (List<ProvinceGaodeDO>) object;
        // 缓存到本地
        SerialCacheList.getInst(ProvinceGaodeDO.class).clear();
        for (ProvinceGaodeDO data : list) {
            SerialCacheList.getInst(ProvinceGaodeDO.class).add(data);
        }
    }

}
