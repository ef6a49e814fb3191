/*
 * Click listener bound to one GongxuDO: a click opens PhotoBigShowActivity from the detail
 * activity with that item's image field, so each item needs its own listener instance.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.api.GongxuDO;
import com.taltazo.keyuanbao.ui.GongxuDetailActivity;
import com.taltazo.keyuanbao.ui.PhotoBigShowActivity;

public class GongxuImageClickListener implements View.OnClickListener {

    public final GongxuDetailActivity activity;
    public final GongxuDO gongxuDO;

    public GongxuImageClickListener(GongxuDetailActivity activity, GongxuDO gongxuDO) {
        this.activity = activity;
        this.gongxuDO = gongxuDO;
    }

    @Override
    public void onClick(View v) {
        PhotoBigShowActivity.launch(activity, gongxuDO.image);
    }
}
