/*
 * A RelativeLayout with a black background that holds a full-size ViewPager created in the
 * constructor. setAdapter hands a PhotoScanPagerAdapter directly to that pager, which then pages
 * through the adapter's photos.
 */
package com.privevia.assemble.views.photo.photoscan;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

public class PhotoScanView extends RelativeLayout {
    public ViewPager viewPager;

    public void setAdapter(PhotoScanPagerAdapter adapter){
        viewPager.setAdapter(adapter);
    }

    public PhotoScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
