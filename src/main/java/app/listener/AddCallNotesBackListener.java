/*
 * Closes the add-call-notes screen when its back view is clicked, by calling finish on the
 * activity given at construction.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.AddCallNotesActivity;

/**
 * 添加通话记录  的返回事件
 */
public final class AddCallNotesBackListener implements View.OnClickListener {
    public final AddCallNotesActivity activity;

    public AddCallNotesBackListener(AddCallNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
