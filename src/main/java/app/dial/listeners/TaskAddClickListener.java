/*
 * On click, opens a new TaskAddDialog on the task fragment's context, with a TaskAddCallback bound
 * to the same fragment.
 */
package app.dial.listeners;

import android.view.View;

import com.taltazo.keyuanbao.ui.autodial.fragment.DialTaskFragment;

import app.dial.dialogs.TaskAddDialog;

public class TaskAddClickListener implements View.OnClickListener {
    public final DialTaskFragment fragment;

    public TaskAddClickListener(DialTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialTaskFragment outer = fragment;
        TaskAddDialog dialog = new TaskAddDialog(outer.getContext());
        // The listener is set before show, so both dialog buttons already report to this fragment.
        dialog.listener = new TaskAddCallback(outer);
        dialog.show();
    }
}
