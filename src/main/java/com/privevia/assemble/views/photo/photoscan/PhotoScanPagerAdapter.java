/*
 * An abstract ViewPager adapter that shows one zoomable PhotoView for each entry in items, with
 * subclasses supplying only loadPhoto. Pages are built when the pager asks for them and removed
 * from the container when it destroys them. Because getItemPosition reports POSITION_NONE,
 * notifyDataSetChanged makes the pager rebuild every page.
 */
package com.privevia.assemble.views.photo.photoscan;

import app.common.base.util.LogUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public abstract class PhotoScanPagerAdapter<T> extends PagerAdapter {

    /** One page per item. */
    public List<T> items = new ArrayList<>();

    /** Shows the item's picture in the page's zoomable view. */
    public abstract void loadPhoto(PhotoView photoView, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its PhotoView itself, so identity comparison is enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int order) {
        PhotoView photoView = new PhotoView(container.getContext());
        // The picture is requested before the view is added, and the view fills the whole
        // container.
        loadPhoto(photoView, items.get(order));
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtils.log("正在销毁第几页："+position);
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // Every existing page is treated as gone on a data change, so pages are recreated from
        // items.
        return POSITION_NONE;
    }
}
