/*
 * Passes fling and long-press gestures from a GestureDetector to listeners held on a ZoomAttacher.
 * A long press hands the attacher's image view to its long-click listener.
 */
package image.zoom.view.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomAttacher attacher;

    public ZoomGestureListener(ZoomAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onFling(MotionEvent event, MotionEvent event1, float velocityX, float velocityY) {
        ZoomAttacher current = this.attacher;
        if (current.flingListener != null) {
            // A fling is passed on only when the image is at scale 1 or below and neither event
            // has more than MAX_FLING_POINTERS pointers; otherwise false reports it as not
            // handled.
            if (current.getScale() > 1.0F) {
                return false;
            }
            if (MotionEventCompat.getPointerCount(event) <= ZoomAttacher.MAX_FLING_POINTERS && MotionEventCompat.getPointerCount(event1) <= ZoomAttacher.MAX_FLING_POINTERS) {
                return this.attacher.flingListener.onFling(event, event1, velocityX, velocityY);
            }
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent event) {
        ZoomAttacher current = this.attacher;
        View.OnLongClickListener longClickListener = current.longClickListener;
        if (longClickListener != null) {
            longClickListener.onLongClick(current.getImageView());
        }
    }
}
