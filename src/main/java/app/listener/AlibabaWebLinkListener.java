package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltazo.keyuanbao.ui.AlibabaDetailActivity;

public class AlibabaWebLinkListener implements View.OnClickListener {

    public final AlibabaDetailActivity activity;

    public AlibabaWebLinkListener(AlibabaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the item's web_url to whichever app handles ACTION_VIEW. Uri.parse does not check
        // the address, so any string reaches the intent.
        Uri     content_url = Uri.parse(activity.item.web_url);
        Intent  intent      = new Intent(Intent.ACTION_VIEW, content_url);
        AlibabaDetailActivity activity1 = activity.activity;
        activity1.startActivity(intent);
    }
}
