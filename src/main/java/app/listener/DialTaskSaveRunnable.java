/*
 * Background step of the dial-task flow. It inserts one DialRecordEntity for each entry in the
 * ExcelReceiveActivity's phoneNumbers, tags each with the task id and the current time, then posts
 * a DialingOpenRunnable to the main thread.
 */
package app.listener;

import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.greendao.DialTaskEntity;

import app.support.util.MainThread;
import app.contactsupport.AppHelper;
import app.db.DialRecordManager;
import org.greenrobot.greendao.AbstractDao;

public class DialTaskSaveRunnable implements Runnable {

    public final DialTaskListener listener;
    public final DialTaskEntity task;

    public DialTaskSaveRunnable(DialTaskListener listener, DialTaskEntity task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public void run() {
        // Duplicate numbers produce duplicate records. An empty list inserts nothing but still
        // opens the dialing screen.
        for (String phoneNumber : listener.activity.phoneNumbers) {
            DialRecordEntity entity = new DialRecordEntity();
            entity.setPhone(phoneNumber);
            entity.setTask_id(this.task.getId());
            AbstractDao dialRecordDao = DialRecordManager.getInstance().daoSession.dialRecordDao;
            entity.setCreate_time(AppHelper.currentTime());
            dialRecordDao.insert(entity);
        }
        // back on the main thread to open the dialing screen
        MainThread.runOnMainThread(new DialingOpenRunnable(this));
    }
}
