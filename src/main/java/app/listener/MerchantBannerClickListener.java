/*
 * A shared banner click handler with no state that ignores every click; the single INSTANCE can be
 * reused by any banner.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;
import com.youth.banner.listener.OnBannerListener;

public final class MerchantBannerClickListener implements OnBannerListener {

    public static final MerchantBannerClickListener INSTANCE = new MerchantBannerClickListener();

    @Override
    public final void OnBannerClick(Object photoUrl, int position) {

    }
}
