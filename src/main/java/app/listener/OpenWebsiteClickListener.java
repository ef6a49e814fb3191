/*
 * When the view is tapped, opens the current item's website with an ACTION_VIEW intent, and does
 * nothing if the address is null or empty.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.ui.AicaigouDetailActivity;

public class OpenWebsiteClickListener implements View.OnClickListener {

    public final AicaigouDetailActivity activity;

    public OpenWebsiteClickListener(AicaigouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(activity.item.website)) {
            return;
        }
        Uri uri = Uri.parse(activity.item.website);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can open the URI, the exception is swallowed and the tap has no
        // effect.
        try {
            activity.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app handles this URI
        }
    }
}
