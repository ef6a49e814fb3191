/*
 * Select-all handler for the Aicaigou list: it copies the checkbox state onto the isSelect flag of
 * every item in the adapter's list, then redraws the list.
 */
package app.listener;

import android.widget.CompoundButton;

import com.taltazo.keyuanbao.api.AicaigouDO;
import com.taltazo.keyuanbao.ui.AicaigouActivity;
import app.common.base.util.ToastUtil;

import java.util.List;

public class AicaigouSelectAllListener implements CompoundButton.OnCheckedChangeListener {

    public final AicaigouActivity activity;

    public AicaigouSelectAllListener(AicaigouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<AicaigouDO> data = activity.adapter.dataList;
        for (AicaigouDO aicaigouDO : data) {
            aicaigouDO.isSelect = isChecked;
        }
        activity.adapter.notifyDataSetChanged();
        if(isChecked){
            // Only checking shows a toast. The count is the whole list size, so 12 items gives
            // 选择了12个数据.
            ToastUtil.show(new StringBuilder("选择了").append(data.size()).append("个数据").toString());
        }

    }

}
