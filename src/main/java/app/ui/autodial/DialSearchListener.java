package app.ui.autodial;

import app.db.DialRecordManager;
import app.listener.SelectSearchListener;
import app.main.core.util.TimeUtil;

import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.greendao.DialRecordEntityDao;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.ui.autodial.DialingActivity;

import java.util.List;

/**
 * Hand-back of the search chooser opened from a dialing task (its 搜索 and the import menu's 搜索):
 * the numbers picked in a result list become records of the task, skipping numbers it already has,
 * as the contact picker does.
 */
public class DialSearchListener extends SelectSearchListener {
    public final DialingActivity activity;

    public DialSearchListener(DialingActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSelected(List<String> list) {
        DialRecordEntityDao dao = DialRecordManager.getInstance().daoSession.dialRecordDao;
        Long taskId = activity.task.getId();
        for (String phone : list) {
            if (dao.queryBuilder().where(DialRecordEntityDao.Properties.Task_id.eq(taskId),
                    DialRecordEntityDao.Properties.Phone.eq(phone)).count() == 0) {
                DialRecordEntity record = new DialRecordEntity();
                record.setTask_id(taskId);
                record.setPhone(phone);
                record.setCreate_time(TimeUtil.currentTime());
                dao.insert(record);
            }
        }
        activity.loadRecords();
        SelectSearchActivity.callback = null;
    }
}
