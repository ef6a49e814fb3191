package com.privevia.assemble.views.photo.photoscan;

import app.common.base.util.LogUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoScanPagerAdapter<T> extends PagerAdapter {

    @Override
    public int getCount() {
        throw null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own view, so destroyItem can cast the object back to View and
        // remove it.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int order) {
        new PhotoView(null);
        throw null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtils.log("正在销毁第几页："+position);
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
