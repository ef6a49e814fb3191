/*
 * Dialog button handler that closes the dialog, removes the record from the stored CallRecord list
 * held by SerialCacheList, and reloads the activity's list so the rows and both dial counters
 * reflect the removal.
 */
package com.taltazo.keyuanbao.ui.ffh;

import android.content.DialogInterface;

import com.privevia.assemble.cache.serializable.SerialCacheList;

public class DeleteClickListener implements DialogInterface.OnClickListener {
    private final FfhActivity activity;
    private final FfhActivity.CallRecord record;

    public DeleteClickListener(FfhActivity activity, FfhActivity.CallRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SerialCacheList.getInst(FfhActivity.CallRecord.class).remove(record);
        activity.loadCallRecords();
    }
}
