package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.taltazo.keyuanbao.ui.AicaigouDetailActivity;

/**
 * Opens the item's website string in whichever app handles ACTION_VIEW for that URI.
 */
public class OpenWebsiteClickListener implements View.OnClickListener {

    public final AicaigouDetailActivity activity;

    public OpenWebsiteClickListener(AicaigouDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse(activity.item.website);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.activity.startActivity(intent);
    }
}
