/*
 * Forwards a click on the select-all area to the toggle's performClick, so the toggle flips and
 * its checked-change listener runs as if tapped directly.
 */
package app.ui.autodial;

import android.view.View;

import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;

public class SelectAllClickListener implements View.OnClickListener
{
    public final ContactSelectActivity activity;

    public SelectAllClickListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectAllToggle.performClick();
    }
}
