// Stand-in for LargeImageView's image source interface (the library is not served by Maven Central).
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;

public interface BitmapDecoderFactory {
    /** The image, scaled down to at most maxSide pixels on its longer side; null if it cannot be read. */
    Bitmap decode(int maxSide);
}
