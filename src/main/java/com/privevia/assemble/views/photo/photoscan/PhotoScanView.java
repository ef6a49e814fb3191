package com.privevia.assemble.views.photo.photoscan;

import android.widget.RelativeLayout;

public class PhotoScanView extends RelativeLayout {

    public void setAdapter(PhotoScanPagerAdapter adapter){
        throw null;
    }

    protected PhotoScanView() {
        super(null);
    }
}
