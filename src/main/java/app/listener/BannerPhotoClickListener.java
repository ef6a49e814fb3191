/*
 * Opens the full-size photo viewer when a banner image on the map search detail screen is tapped.
 * It passes the whole URL list and the tapped index so the viewer can start on that photo.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;

import com.taltazo.keyuanbao.ui.MapSearchDetailActivity;
import com.taltazo.keyuanbao.ui.PhotoBigShowActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public final class BannerPhotoClickListener implements OnBannerListener {

    public final MapSearchDetailActivity activity;
    public final ArrayList urls;

    public BannerPhotoClickListener(MapSearchDetailActivity activity, ArrayList urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    public final void OnBannerClick(Object photoUrl, int position) {
        MapSearchDetailActivity host = this.activity;
        ArrayList urlList = this.urls;

        Context context = host.hostActivity;
        Intent intent = new Intent(context, PhotoBigShowActivity.class);
        intent.putStringArrayListExtra("extra_urls", urlList);
        intent.putExtra("extra_position", position);
        context.startActivity(intent);
    }
}
