/*
 * Flips a call log entry between open and closed when its row is tapped, then re-binds the row's
 * view holder so the display follows the flag.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.pojo.db.CallLogDB;
import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;

public final class CallLogToggleClickListener implements View.OnClickListener {

    public final MerchantDetailsActivity.DetailCallLogViewHolder holder;

    /**
     * The record whose flag is flipped; bind reads it back.
     */
    public final CallLogDB callLog;

    public CallLogToggleClickListener(MerchantDetailsActivity.DetailCallLogViewHolder holder, CallLogDB callLog) {
        this.holder = holder;
        this.callLog = callLog;
    }

    @Override
    public final void onClick(View view) {
        // The flag changes first, so bind sees the new state.
        callLog.setOpen(!callLog.isOpen());
        holder.bind(this.callLog);
    }
}
