/*
 * Turns double taps and confirmed single taps on a zoomable image into calls on a shared
 * ZoomAttacher. A double tap steps the scale through the attacher's minimum, medium and maximum
 * levels. A single tap is passed to the attacher's photo-tap and view-tap listeners. The attacher
 * field is read fresh on each event, so setting it to null makes both handlers do nothing and
 * return false.
 */
package image.zoom.view.gesture;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class ZoomDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public ZoomAttacher attacher;

    public ZoomDoubleTapListener(ZoomAttacher attacher) {
        this.attacher = attacher;
    }

    /**
     * Cycles the scale from minimum to medium to maximum and back to minimum,
     * zooming around the tapped point.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        ZoomAttacher current = attacher;
        if (current == null) {
            return false;
        }
        try {
            float scale = current.getScale();
            float x = event.getX();
            float y = event.getY();
            ZoomAttacher target = attacher;
            float mediumScale = target.mediumScale;
            // With minimum 1, medium 2 and maximum 3, a double tap at scale 1 goes to 2, at 2.5
            // goes to 3, and at 3 or above drops back to 1.
            if (scale < mediumScale) {
                target.setScale(mediumScale, x, y, true);
            } else {
                if (scale >= mediumScale) {
                    float maximumScale = target.maximumScale;
                    if (scale < maximumScale) {
                        target.setScale(maximumScale, x, y, true);
                        return true;
                    }
                }
                // Reached only when the scale is already at or past maximumScale, so the cycle
                // restarts from the minimum.
                target.setScale(target.minimumScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
            // the event may not carry pointer coordinates
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        ZoomAttacher current = attacher;
        if (current == null) {
            return false;
        }
        ImageView view = current.getImageView();
        ZoomAttacher target = attacher;
        // Photo taps are reported only when a listener is set and the attacher can supply a
        // display rectangle; otherwise control goes straight to the view-tap listener.
        if (target.photoTapListener != null) {
            RectF displayRect = target.getDisplayRect();
            if (displayRect != null) {
                float x = event.getX();
                float y = event.getY();
                if (displayRect.contains(x, y)) {
                    // tap position relative to the displayed image, from 0 to 1
                    float xRatio = (x - displayRect.left) / displayRect.width();
                    // For example, with a rectangle whose top is 50 and height is 200, a tap at y
                    // 100 gives 0.25.
                    float yRatio = (y - displayRect.top) / displayRect.height();
                    attacher.photoTapListener.onPhotoTap(view, xRatio, yRatio);
                    return true;
                }
                // A tap outside the displayed image is reported here and then also reaches the
                // view-tap listener below, while a tap inside returns early.
                attacher.photoTapListener.onOutsidePhotoTap();
            }
        }
        ZoomAttacher.OnViewTapListener viewTapListener = attacher.viewTapListener;
        if (viewTapListener != null) {
            viewTapListener.onViewTap(view, event.getX(), event.getY());
        }
        // Returns false even after the view-tap listener runs, so the event is reported as not
        // consumed.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        return false;
    }
}
