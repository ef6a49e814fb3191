/*
 * Makes three status rows on the call-notes screen act as a single choice: a click sets the call
 * log's status code and shows only the clicked row's check icon.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.AddCallNotesActivity;

public final class CallNotesStatusClickListener implements View.OnClickListener {

    public final AddCallNotesActivity activity;

    @Override
    public final void onClick(View v) {
        // All three icons are hidden first, so exactly one is visible after a matching click; a
        // view with any other id leaves all three hidden and the status unchanged.
        activity.followUpIcon.setVisibility(View.INVISIBLE);
        activity.completedIcon.setVisibility(View.INVISIBLE);
        activity.giveUpIcon.setVisibility(View.INVISIBLE);
        int id = v.getId();
        switch (id) {
            case R.id.layout_follow_up:  // 待跟进
                activity.callLog.setStatus(1);
                activity.followUpIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_completed_order:  // 已成交
                activity.callLog.setStatus(2);
                activity.completedIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_give_up:  // 已放弃
                activity.callLog.setStatus(3);
                activity.giveUpIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    public CallNotesStatusClickListener(AddCallNotesActivity activity) {
        this.activity = activity;
    }

}
