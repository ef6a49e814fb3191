/*
 * Handles the task-name dialog's result. On confirm it creates and saves a named DialTaskEntity,
 * shows the loading dialog, and hands the record inserts to a DialTaskSaveRunnable on
 * MainThread.executor. Cancel does nothing.
 */
package app.listener;

import com.taltazo.keyuanbao.greendao.DialTaskEntity;
import com.taltazo.keyuanbao.ui.ExcelReceiveActivity;

import app.support.util.MainThread;
import app.db.DialRecordManager;
import app.dial.dialogs.TaskAddDialog;

public class DialTaskListener implements TaskAddDialog.TaskAddListener {
    public final ExcelReceiveActivity activity;

    public DialTaskListener(ExcelReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(String task_name) {
        final DialTaskEntity task = new DialTaskEntity();
        task.setTask_name(task_name);
        // The task is saved before the background step starts, because that step tags every record
        // with task.getId().
        DialRecordManager.getInstance().saveDialTask(task);
        activity.loadingDialog.show();
        Runnable saveRunnable = new DialTaskSaveRunnable(this, task);
        MainThread.executor.execute(saveRunnable);
    }
}
