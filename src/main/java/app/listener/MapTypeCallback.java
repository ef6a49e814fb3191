/*
 * Handles the map type list reply. On success it casts the result to a List and passes it to
 * adapter1 of MapTypeSelectActivity. On failure it toasts the message. Both paths first dismiss
 * activity.apiClient.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.ui.MapTypeSelectActivity;

import java.util.List;

import app.common.base.util.ToastUtil;

public class MapTypeCallback implements Api.Callback {

    public final MapTypeSelectActivity activity;

    public MapTypeCallback(MapTypeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        List list = (List) result;
        activity.apiClient.dismiss();
        activity.adapter1.setData(list);
    }

    @Override
    public void onFial(int errorCode, String errorMsg) {
        activity.apiClient.dismiss();
        ToastUtil.showToast(errorMsg);
    }
}
