/*
 * Runs date-ranged reads of dial records and saves new dial tasks through the shared DaoSession in
 * the public daoSession field. That field must be set before either method is called, or both fail
 * with a null pointer.
 */
package app.db;

import app.common.base.util.LogUtils;
import app.user.UserHelper;
import app.contactsupport.AppHelper;

import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.greendao.DialRecordEntityDao;
import com.taltazo.keyuanbao.greendao.DialTaskEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DialRecordManager {

    public static DialRecordManager instance = null;

    /**
     * Lazily creates the single shared manager, checking again under the class lock so that two
     * threads racing on the first call create only one instance.
     */
    public static DialRecordManager getInstance() {
        if (instance == null) {
            synchronized (DialRecordManager.class) {
                if (instance == null) {
                    instance = new DialRecordManager();
                }
            }
        }
        return instance;
    }


    //日期范围  0 今天 1 本周 2 本月 3 本年 4 全部
    public List<DialRecordEntity> queryDialRecords(int dateScope) {
        // Each branch formats a start-of-period cutoff and keeps records whose Datetime is at or
        // after it. A dateScope outside 0 to 4 runs no query and returns null, not an empty list.
        DialRecordEntityDao dialRecordEntityDao = daoSession.dialRecordDao;
        List<DialRecordEntity> list = null;

        // Digits and colons are not pattern letters, so they print as literal text. Any time of
        // day therefore becomes that date at 00:00:00; for example, 15:30 on a given day becomes
        // that day at midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        if (dateScope == 0) {
            String today = sdf.format(cal.getTime());
            QueryBuilder queryBuilder = dialRecordEntityDao.queryBuilder();
            //当天
            queryBuilder.where(DialRecordEntityDao.Properties.Datetime.ge(today));
            list = queryBuilder.list();
        }else if (dateScope == 1) {
            // Moves back to the week's Monday, keeping the current time of day, which the pattern
            // then drops.
            // Weeks start on Monday, so a Sunday belongs to the week before it.
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            String laswWeekStart = sdf.format(cal.getTime());
            QueryBuilder queryBuilder = dialRecordEntityDao.queryBuilder();
            //本周
            queryBuilder.where(DialRecordEntityDao.Properties.Datetime.ge(laswWeekStart));
            list = queryBuilder.list();
        } else if (dateScope == 2) { //当月
            // Moves to day 1 of the current month. On the 17th, for example, the cutoff becomes
            // the 1st of the same month at 00:00:00.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            String laswMonthStart = sdf.format(cal.getTime());
            QueryBuilder queryBuilder = dialRecordEntityDao.queryBuilder();
            queryBuilder.where(DialRecordEntityDao.Properties.Datetime.ge(laswMonthStart));
            list = queryBuilder.list();
        } else if (dateScope == 3) {
            //今年
            cal.set(Calendar.DAY_OF_YEAR, 1);
            String date = sdf.format(cal.getTime());
            QueryBuilder queryBuilder = dialRecordEntityDao.queryBuilder();
            queryBuilder.where(DialRecordEntityDao.Properties.Datetime.ge(date));
            list = queryBuilder.list();
        }  else if (dateScope == 4) {
            //全部
            QueryBuilder queryBuilder = dialRecordEntityDao.queryBuilder();
            // This is a raw SQL fragment. It keeps every row with a Datetime value, so rows whose
            // Datetime is null are left out.
            queryBuilder.where(new WhereCondition.PropertyCondition(DialRecordEntityDao.Properties.Datetime, " IS NOT NULL"));
            list = queryBuilder.list();
        }
        return list;
    }

    public void saveDialTask(DialTaskEntity dialTaskEntity) {
        AbstractDao dialTaskEntityDao = daoSession.dialTaskDao;

        // The stamp and user are written onto the caller's entity before insert, so a later read
        // of the same object shows them.
        dialTaskEntity.setCreate_time(AppHelper.getCurrentDateTime());
        // If no user is logged in, the insert does not happen and this step throws.
        dialTaskEntity.setUser_id(Long.valueOf(UserHelper.getLoginUser().id));

        // After the insert, greenDAO sets the generated key on the entity when it has one.
        dialTaskEntityDao.insert(dialTaskEntity);

        LogUtils.log("dialTaskEntity：" + dialTaskEntity);
    }


    public DaoSession daoSession;
}
