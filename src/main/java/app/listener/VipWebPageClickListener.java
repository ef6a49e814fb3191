/*
 * Opens a fixed web page in the in-app H5WebviewActivity on each click, starting it from the VIP
 * center screen's context.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.VipCenterActivity;
import com.privevia.assemble.base.H5WebviewActivity;

public class VipWebPageClickListener implements View.OnClickListener {
    public final VipCenterActivity activity;

    public VipWebPageClickListener(VipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        H5WebviewActivity.start(activity.context, "http://cms.example/index.php/home/index/page.html?id=53");
    }
}
