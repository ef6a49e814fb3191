/*
 * Opens the search screen from the dialing screen, after setting the search screen's static
 * callback to a DialSearchListener bound to this dialing screen.
 */
package app.ui.autodial;

import android.content.Intent;
import android.view.View;

import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.ui.autodial.DialingActivity;

public class SearchClickListener implements View.OnClickListener
{
    public final DialingActivity activity;

    public SearchClickListener(DialingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The callback is static, so it must be set before the screen starts, and each click
        // replaces the one set earlier.
        SelectSearchActivity.callback = new DialSearchListener(activity); // picked numbers join the task
        activity.activity.startActivity(new Intent(activity.activity, SelectSearchActivity.class));
    }
}
