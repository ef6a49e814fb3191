/*
 * Click handler that opens the full-size photo viewer for the detail screen's current item. It
 * passes the activity's context and the item's img_url to PhotoBigShowActivity.launch.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.AlibabaDetailActivity;
import com.taltazo.keyuanbao.ui.PhotoBigShowActivity;

public class AlibabaPhotoClickListener implements View.OnClickListener {

    public final AlibabaDetailActivity activity;

    public AlibabaPhotoClickListener(AlibabaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlibabaDetailActivity context = activity;
        PhotoBigShowActivity.launch(context.activity, context.item.img_url);
    }
}
