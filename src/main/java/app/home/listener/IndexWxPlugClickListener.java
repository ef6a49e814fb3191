/*
 * Handles a tap on the index screen's WeChat toolbox entry: records an analytics event, then
 * builds an explicit Intent for WxPlugActivity and starts it through the fragment itself rather
 * than through a context.
 */
package app.home.listener;

import android.content.Intent;
import android.view.View;

import com.taltazo.keyuanbao.ui.WxPlugActivity;
import com.taltazo.keyuanbao.ui.fragment.IndexFragment;

import app.base.user.stats.event.Analytics;

public class IndexWxPlugClickListener implements View.OnClickListener {

    public final IndexFragment fragment;

    public IndexWxPlugClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("点击了 微信工具箱");
        final Intent intent = new Intent(fragment.getContext(), WxPlugActivity.class);
        fragment.startActivity(intent);
    }
}
