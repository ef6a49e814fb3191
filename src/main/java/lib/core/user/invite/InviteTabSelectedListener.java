package lib.core.user.invite;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.tabs.TabLayout;
import com.privevia.user.invite.InviteActivity;

/**
 * Switching tabs in the invite centre (the pager follows the tabs by itself) puts the soft
 * keyboard away, so it does not stay over the new page.
 */
public class InviteTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final InviteActivity activity;

    public InviteTabSelectedListener(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
