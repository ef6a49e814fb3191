// Stand-in for LargeImageView (the library is not served by Maven Central): an ImageView that shows
// the image from its source, scaled down to fit a 4096-pixel bitmap, centred inside the view.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

public class LargeImageView extends ImageView {
    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImage(BitmapDecoderFactory factory) {
        setImageBitmap(factory.decode(4096));
    }
}
