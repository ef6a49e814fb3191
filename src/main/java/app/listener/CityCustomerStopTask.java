/*
 * Shows a toast when collection stops. The activity passed to the constructor is neither stored
 * nor used.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.CityCustomerActivity;

import app.common.base.util.ToastUtil;

public class CityCustomerStopTask implements Runnable {
    public CityCustomerStopTask(CityCustomerActivity activity) {
    }

    @Override
    public void run() {
        ToastUtil.showText("停止采集了");
    }
}
