/*
 * Checks or unchecks every row of the Alibaba results adapter at once by setting isSelect on each
 * item in adapter.items, then redraws the list.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.api.AlibabaDO;
import com.taltazo.keyuanbao.ui.AlibabaActivity;

import app.common.base.util.ToastUtil;
import app.util.TextHelper;

import java.util.List;

public class AlibabaSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final AlibabaActivity activity;

    public AlibabaSelectAllListener(AlibabaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AlibabaActivity.ListAdapter adapter = activity.adapter;
        List<AlibabaDO> items = adapter.items;
        for (AlibabaDO item : items) {
            item.isSelect = isChecked;
        }
        // The flags change in place, so without this call the visible checkboxes would keep their
        // old state.
        adapter.notifyDataSetChanged();
        if (isChecked) {
            // Only checking shows a toast, counting all items: 20 rows give "选择了20个数据". Unchecking
            // is silent.
            ToastUtil.show(TextHelper.newBuilder("选择了")
                    .append(items.size())
                    .append("个数据")
                    .toString());
        }
    }


}
