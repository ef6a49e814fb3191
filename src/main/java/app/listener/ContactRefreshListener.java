/*
 * Refresh listener for the contact manager screen; it stores the ContactManagerActivity passed in
 * as its only field.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.ContactManagerActivity;
import com.privevia.assemble.widget.RefreshNewSwipeRecyclerView;

public class ContactRefreshListener implements RefreshNewSwipeRecyclerView.OnRefreshListener {
    public final ContactManagerActivity activity;

    public ContactRefreshListener(ContactManagerActivity activity) {
        this.activity = activity;
    }
}
