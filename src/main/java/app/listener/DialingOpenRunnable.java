/*
 * Last main-thread step after the dial records are saved: dismisses the loading dialog that
 * DialTaskListener showed, then starts DialingActivity with the task.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;

import com.taltazo.keyuanbao.greendao.DialTaskEntity;
import com.taltazo.keyuanbao.ui.autodial.DialingActivity;

public class DialingOpenRunnable implements Runnable {

    public final DialTaskSaveRunnable saveRunnable;

    public DialingOpenRunnable(DialTaskSaveRunnable saveRunnable) {
        this.saveRunnable = saveRunnable;
    }

    @Override
    public void run() {
        saveRunnable.listener.activity.loadingDialog.dismiss();
        Context      context = saveRunnable.listener.activity.activity;
        DialTaskEntity task    = saveRunnable.task;
        Intent       intent  = new Intent(context, DialingActivity.class);
        // This putExtra overload needs DialTaskEntity to be Serializable or Parcelable, and it
        // carries the task to the new screen under "EXTRA_TASK".
        intent.putExtra("EXTRA_TASK", task);
        context.startActivity(intent);
    }
}
