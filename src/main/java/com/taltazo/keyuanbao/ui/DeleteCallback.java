/*
 * Updates the list after a delete finishes. It removes the row at the captured position from the
 * adapter's items, drops the contact from allContacts, and notifies the adapter.
 */
package com.taltazo.keyuanbao.ui;

import com.taltazo.keyuanbao.ui.ContactManagerActivity.ListAdapter;
import com.taltazo.keyuanbao.util.ContactManager;

public class DeleteCallback implements ContactManager.ActionCallback  {
    public final ConfirmDeleteListener confirmListener;

    public DeleteCallback(ConfirmDeleteListener confirmListener){
        this.confirmListener = confirmListener;
    }
    @Override
    public void onComplete() {
        ListAdapter listAdapter = confirmListener.deleteListener.adapter;
        int position = confirmListener.deleteListener.position;
        listAdapter.items.remove(position);
        confirmListener.deleteListener.activity.allContacts.remove(confirmListener.deleteListener.contact);
        listAdapter.notifyItemRemoved(position);
        // Rows after the removed one shift up. For example, removing position 2 of 5 leaves 4
        // items and rebinds positions 2 and 3 so their captured positions are refreshed.
        if (position != listAdapter.items.size()){ // 如果移除的是最后一个，忽略
            listAdapter.notifyItemRangeChanged(position, listAdapter.items.size()-position);
        }
    }
}
