/*
 * Mirrors the select-all checkbox onto every contact in the adapter. Checking sets each item's
 * selected flag to true, unchecking sets each to false, and the adapter is then told to redraw.
 */
package app.invite.listener2;

import android.widget.CompoundButton;

import com.privevia.user.invite.fragment.ToInviteFragment;

import java.util.Iterator;

/**
 * 全选
 */
public class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ToInviteFragment fragment;

    public SelectAllCheckListener(ToInviteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked branch returns early, so the clearing loop below runs only on uncheck.
        if (isChecked){
            ToInviteFragment.ContactAdapter adapter = fragment.adapter;
            Iterator<ToInviteFragment.ContactItem> iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                iterator.next().selected = true;
            }
            // Without this notify, the rows would keep showing their old check state.
            adapter.notifyDataSetChanged();
            return;
        }
        ToInviteFragment.ContactAdapter adapter = fragment.adapter;
        Iterator<ToInviteFragment.ContactItem> iterator = adapter.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().selected = false;
        }
        adapter.notifyDataSetChanged();
    }
}
