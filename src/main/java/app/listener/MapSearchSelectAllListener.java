/*
 * Select-all checkbox handler. It sets every adapter item's selection to the box's state,
 * refreshes the list and reports how many items were selected.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.api.GaodeDO;
import com.taltazo.keyuanbao.ui.MapSearchResultActivity;

import app.common.base.util.ToastUtil;

public class MapSearchSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final MapSearchResultActivity activity;

    public MapSearchSelectAllListener(MapSearchResultActivity gaodeSearchResultActivity) {
        this.activity = gaodeSearchResultActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int count = 0;
        for (GaodeDO item : activity.adapter.items) {
            item.isSelect = isChecked;
            // count ends as the item count. Checking with 20 items toasts 选择了 20 条数据; unchecking
            // clears the selections without a toast.
            count += 1;
        }
        activity.adapter.notifyDataSetChanged();
        if (isChecked)
            ToastUtil.show("选择了 " + count + " 条数据");
    }
}
