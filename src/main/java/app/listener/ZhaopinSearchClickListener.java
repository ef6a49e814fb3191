/*
 * Runs the search form of ZhaopinActivity. It copies city, job and company into the activity and
 * warns when all three are empty. Otherwise it caches them as a ZhaopinParamDO under "ZhaopinDO",
 * records a "search_zhaopin" HistoryEntity, and opens ZhaopinListActivity with the same
 * parameters.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.api.HistoryDO;
import com.taltazo.keyuanbao.api.ZhaopinParamDO;
import com.taltazo.keyuanbao.greendao.HistoryEntity;
import com.taltazo.keyuanbao.ui.ZhaopinActivity;
import com.taltazo.keyuanbao.ui.ZhaopinListActivity;

import app.base.common.data.cache.CacheStore;
import app.common.base.util.ToastUtil;
import app.contactsupport.AppHelper;
import app.db.DialRecordManager;
import org.greenrobot.greendao.AbstractDao;

public class ZhaopinSearchClickListener implements View.OnClickListener {

    public final ZhaopinActivity activity;

    public ZhaopinSearchClickListener(ZhaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.city = activity.cityInput.getText().toString();
        activity.job = activity.jobInput.getText().toString();
        activity.company = activity.companyInput.getText().toString();
        // One filled field is enough. For example, a city alone passes, and job and company go
        // through as empty strings.
        if (TextUtils.isEmpty(activity.city) && TextUtils.isEmpty(activity.job) && TextUtils.isEmpty(activity.company)) {
            ToastUtil.showWarning("请输入参数");
        } else {
            ZhaopinParamDO param = new ZhaopinParamDO();
            param.city = activity.city;
            param.job = activity.job;
            param.company = activity.company;
            CacheStore.Holder.INSTANCE.put("ZhaopinDO", param);
            final HistoryEntity entity = new HistoryEntity();
            entity.setType("search_zhaopin");
            HistoryDO item = new HistoryDO();
            // The history item stores the city in its area field.
            item.area = activity.city;
            item.job = activity.job;
            item.company = activity.company;
            entity.setValue(item);
            AbstractDao historyDao = DialRecordManager.getInstance().daoSession.historyDao;
            entity.setCreate_time(AppHelper.currentTime());
            // The history row is written on the calling thread before ZhaopinListActivity starts.
            historyDao.insert(entity);
            ZhaopinListActivity.start(activity, param);
        }
    }
}
