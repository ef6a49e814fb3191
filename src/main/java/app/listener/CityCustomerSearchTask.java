/*
 * Collects customers page by page for one keyword and city code. run blocks on
 * Api.searchCustomerSync and passes every UI change to MainThread.runOnMainThread, so run itself
 * never touches views. The activity's collecting flag is shared state: run sets it, and clearing
 * it elsewhere stops the loop.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.CityCustomerActivity;

import java.util.List;

import app.support.util.MainThread;
import app.common.base.util.ToastUtil;

/**
 * 执行区域内容采集的任务
 */
public class CityCustomerSearchTask implements Runnable {
    public final CityCustomerActivity activity;
    public final String keyword;
    public final String cityCode;

    public CityCustomerSearchTask(CityCustomerActivity activity, String keyword, String cityCode) {
        this.activity = activity;
        this.keyword = keyword;
        this.cityCode = cityCode;
    }

    @Override
    public void run() {
        activity.collecting = true;
        MainThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                //清空列表展示
                activity.adapter.clear();
            }
        });
        // 逐页采集，直到被停止或者没有更多数据
        for (int page = 0; page < 10000; page++) {
            // The flag is checked before each request, so a stop takes effect after the page in
            // flight. Pages 0 to 9999 are the upper limit.
            if (!activity.collecting) {
                MainThread.runOnMainThread(new CityCustomerStopTask(activity));
                break;
            }
            List<PoiDB> list = new Api().searchCustomerSync(keyword, "", cityCode, activity.radiusIndex, page);
            // A null or empty page ends collection. The completion toast below is posted after
            // this case and after a stop alike.
            if (list == null || list.size() == 0) {
                MainThread.runOnMainThread(new CityCollectStartTask(activity));
                break;
            }
            MainThread.runOnMainThread(new AddCustomersTask(activity, list));
        }
        //所有采集任务结束之后
        MainThread.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show("采集完成了");
            }
        });
    }
}
