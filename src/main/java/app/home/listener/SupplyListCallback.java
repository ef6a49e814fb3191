/*
 * On success, passes the supply list result unchanged into GongxuFragment's adapter. On failure,
 * shows the error message as a toast.
 */
package app.home.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.ui.fragment.GongxuFragment;

import java.util.List;

import app.common.base.util.ToastUtil;

public class SupplyListCallback implements Api.Callback {
    public final GongxuFragment fragment;

    public SupplyListCallback(GongxuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        fragment.adapter.setData(list);
    }
}
