/*
 * Closes the list screen on click by calling finish on the activity passed in. It holds no other
 * state.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.GongxuListActivity;

/**
 * 返回事件，关闭当前界面
 */
public class GongxuListBackListener implements View.OnClickListener {
    public final GongxuListActivity activity;

    public GongxuListBackListener(GongxuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
