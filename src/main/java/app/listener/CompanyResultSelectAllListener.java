/*
 * Applies the select-all checkbox state to every item in the result adapter, redraws the list, and
 * reports how many items were marked only when the box is checked.
 */
package app.listener;

import android.widget.CompoundButton;

import app.common.base.util.ToastUtil;
import com.taltazo.keyuanbao.api.CompanyDO;
import com.taltazo.keyuanbao.ui.CompanySearchResultNew2Activity;

import java.util.Iterator;

/**
 * 全选
 */
public class CompanyResultSelectAllListener implements CompoundButton.OnCheckedChangeListener {

    public final CompanySearchResultNew2Activity activity;

    public CompanyResultSelectAllListener(CompanySearchResultNew2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int count = 0;
        Iterator<CompanyDO> iterator = activity.resultAdapter.items.iterator();
        while (iterator.hasNext()) {
            CompanyDO item = iterator.next();
            item.isSelect = isChecked;
            // The count ends up equal to the adapter's item count; with 20 items, checking shows
            // 选择了 20 条数据.
            count++;
        }
        // A single full refresh after the loop redraws every row's selection at once.
        activity.resultAdapter.notifyDataSetChanged();
        if (isChecked) {
            ToastUtil.show("选择了 " + count + " 条数据");
        }
    }

}
