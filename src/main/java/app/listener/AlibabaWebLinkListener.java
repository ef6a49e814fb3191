package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.taltazo.keyuanbao.ui.AlibabaDetailActivity;

public class AlibabaWebLinkListener implements View.OnClickListener {

    public final AlibabaDetailActivity activity;

    public AlibabaWebLinkListener(AlibabaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the item's web_url to whichever app handles ACTION_VIEW. An empty address opens
        // nothing.
        if (TextUtils.isEmpty(activity.item.web_url)) {
            return;
        }
        Uri     content_url = Uri.parse(activity.item.web_url);
        Intent  intent      = new Intent(Intent.ACTION_VIEW, content_url);
        try {
            activity.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app handles this URI
        }
    }
}
