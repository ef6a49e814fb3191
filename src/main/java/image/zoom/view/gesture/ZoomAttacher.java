package image.zoom.view.gesture;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: the image is fitted into the view, then pinch zooms between
 * minimumScale and maximumScale, a drag pans while the image stays inside the view, a double tap
 * steps the zoom (ZoomDoubleTapListener), and taps, flings and long presses are reported to the
 * listeners below (ZoomDoubleTapListener, ZoomGestureListener).
 */
public class ZoomAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /** Flings made with more fingers than this are not reported. */
    public static final int MAX_FLING_POINTERS = 1;

    public interface OnPhotoTapListener {
        /** x and y are fractions (0 to 1) of the displayed image's width and height. */
        void onPhotoTap(ImageView view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnFlingListener {
        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    public float minimumScale = 1.0F;
    public float mediumScale = 1.75F;
    public float maximumScale = 3.0F;

    public OnPhotoTapListener photoTapListener;
    public OnViewTapListener viewTapListener;
    public OnFlingListener flingListener;
    public View.OnLongClickListener longClickListener;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /** Fits the image into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fit. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] values = new float[9];

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureDetector = new GestureDetector(imageView.getContext(), new ZoomGestureListener(this) {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new ZoomDoubleTapListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                if ((scale < maximumScale || factor < 1.0F) && (scale > minimumScale || factor > 1.0F)) {
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    apply();
                }
                return true;
            }
        });
        updateBaseMatrix();
    }

    public ImageView getImageView() {
        return imageView;
    }

    /** The zoom on top of the fitted image: 1 means fitted. */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Zooms to scale around the view point (focalX, focalY), over 200 ms when animate is set. */
    public void setScale(float scale, final float focalX, final float focalY, boolean animate) {
        if (!animate) {
            suppMatrix.setScale(scale, scale, focalX, focalY);
            apply();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float delta = (Float) animation.getAnimatedValue() / getScale();
                suppMatrix.postScale(delta, delta, focalX, focalY);
                apply();
            }
        });
        animator.start();
    }

    /** Where the image is drawn in the view, or null without an image. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScale() < minimumScale) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                setScale(minimumScale, rect.centerX(), rect.centerY(), true);
            }
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            updateBaseMatrix();
        }
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    private void updateBaseMatrix() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null || viewWidth() <= 0 || viewHeight() <= 0) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        baseMatrix.setRectToRect(image, new RectF(0, 0, viewWidth(), viewHeight()), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        apply();
    }

    /** Keeps the image inside the view (centred on an axis where it is smaller), then shows it. */
    private void apply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            suppMatrix.postTranslate(boundsDelta(rect.left, rect.right, viewWidth()), boundsDelta(rect.top, rect.bottom, viewHeight()));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }

    private static float boundsDelta(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
