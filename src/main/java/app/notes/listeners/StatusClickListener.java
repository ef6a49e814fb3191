/*
 * Acts as a radio-style picker for three call statuses on the floating notes view. Each click
 * clears all three tick icons, then shows the icon for the clicked layout and writes its status
 * code into the call log that the save listener later stores.
 */
package app.notes.listeners;

import android.view.View;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.flow.AddNotesFloatView;

public final class StatusClickListener implements View.OnClickListener {

    public final AddNotesFloatView view;

    public StatusClickListener(AddNotesFloatView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View it) {

        AddNotesFloatView floatView = this.view;
        // Clearing all three icons first ensures only one tick is visible once the matching case
        // below runs.
        floatView.followUpIcon.setVisibility(View.INVISIBLE);
        floatView.completedOrderIcon.setVisibility(View.INVISIBLE);
        floatView.giveUpIcon.setVisibility(View.INVISIBLE);

        // The codes are 1 for follow-up, 2 for completed order and 3 for give-up. A click from any
        // other view leaves all icons hidden and the status unchanged.
        switch(it.getId()) {
            case R.id.layout_follow_up: {
                floatView.callLog.setStatus(1);
                floatView.followUpIcon.setVisibility(View.VISIBLE);
                return;
            }
            case R.id.layout_completed_order: {
                floatView.callLog.setStatus(2);
                floatView.completedOrderIcon.setVisibility(View.VISIBLE);
                return;
            }
            case R.id.layout_give_up: {
                floatView.callLog.setStatus(3);
                floatView.giveUpIcon.setVisibility(View.VISIBLE);
            }
        }

    }
}
