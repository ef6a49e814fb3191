/*
 * Recycler adapter for a merchant's call-log entries. Every item uses the same cell layout and is
 * bound by a view holder that is an inner class of the details activity.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.db.CallLogDB;
import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;
import com.privevia.user.adapter.RecyclerAdapter;

public class CallLogAdapter extends RecyclerAdapter {
    public final MerchantDetailsActivity activity;

    public CallLogAdapter(MerchantDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemLayoutId(int viewType, Object o) {
        CallLogDB callLogDB = (CallLogDB) o;
        return R.layout.cell_detail_call_log_item;
    }

    @Override
    public RecyclerAdapter.ViewHolder<CallLogDB> createViewHolder(View v, int viewType) {
        // The inner-class creation syntax ties each holder to this adapter's activity instance.
        return activity.new DetailCallLogViewHolder(v);
    }
}
