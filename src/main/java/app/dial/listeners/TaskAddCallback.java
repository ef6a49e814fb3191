/*
 * Receives the add-task dialog's result. On confirm, it saves a new DialTaskEntity carrying the
 * entered name through DialRecordManager and then reloads the fragment's task list; cancel does
 * nothing.
 */
package app.dial.listeners;

import com.taltazo.keyuanbao.greendao.DialTaskEntity;
import com.taltazo.keyuanbao.ui.autodial.fragment.DialTaskFragment;

import app.db.DialRecordManager;
import app.dial.dialogs.TaskAddDialog;

public class TaskAddCallback implements TaskAddDialog.TaskAddListener {
    public final DialTaskFragment fragment;

    public TaskAddCallback(DialTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(String taskName) {
        DialTaskEntity task = new DialTaskEntity();
        task.setTask_name(taskName);
        DialRecordManager.getInstance().saveDialTask(task);
        // Runs after the save, so the reload can include the new task. Passes false, the same flag
        // the pull-to-refresh path uses.
        fragment.loadTasks(false);
    }

    @Override
    public void onCancel() {

    }
}
