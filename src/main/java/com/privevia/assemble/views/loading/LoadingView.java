/*
 * A loading indicator that draws a translucent dark disc and a white mark animated in steps chosen
 * by state. onMeasure sizes the view and precomputes every point of the mark from its width. The
 * first onDraw creates and starts an endlessly repeating animator whose update and end listeners
 * from app.ui.loading receive this view. Later draws show a dot, a growing left stroke, a growing
 * right stroke, or the finished paths, depending on state. This class itself only moves state from
 * INITIAL_STATE to STATE_FIRST_CIRCLE; dotX, dotY, lineEndX, lineEndY and the other state values
 * are read here but not assigned in this class.
 */
package com.privevia.assemble.views.loading;

import app.ui.loading.LoadingAnimatorUpdateListener;
import app.ui.loading.LoadingAnimatorListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.taltazo.keyuanbao.R;

/**
 * Loading View
 *
 */
public class LoadingView extends View {

    public float circleRadius;
    public float orbitRadius;
    public float lineStartX;
    public float lineStartY;
    public float lineMidX;
    public float lineMidY;
    public float lineEndX;
    public float lineEndY;
    public float dotX;
    public float dotY;
    public float arcX;
    public float arcY;

    public ValueAnimator animator;
    public Path leftPath;
    public Path rightPath;

    public static final int INITIAL_STATE = 0x00;
    private static final int STATE_FIRST_CIRCLE = 0x01;
    public int viewWidth;
    public int viewHeight;
    public int state;
    public Paint circlePaint;
    public Paint paint;

    public LoadingView(Context context) {
        this( context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.parseColor("#99000000"));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Any size that is not exact on both axes, square and positive falls back to the
        // bm_loading_ico_size dimension, rounded to whole pixels (47.6 becomes 48) and used for
        // both sides.
        if (MeasureSpec.EXACTLY != widthMode || MeasureSpec.EXACTLY != heightMode || width != height || width <= 0 || height <= 0) {
            float iconPx = getContext().getResources().getDimension(R.dimen.bm_loading_ico_size);
            // 动态计算大小
            int iconSize = (int) (iconPx + 0.5f);
            widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(iconSize, MeasureSpec.EXACTLY);
            width = height = iconSize;
        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        viewWidth = width;
        viewHeight = height;

        float circleStroke = 0f;
        // The stroke offset is 0, so the radius is half the width; integer division makes a width
        // of 101 give 50.
        circleRadius = viewWidth / 2 - circleStroke;

        orbitRadius = (float) viewWidth * 0.20f;

        float line_length = (float) viewWidth * 0.19f;
        float line_length_l = (float) viewWidth * 0.196f;

        // cos(180°) is -1 and sin(180°) is about 0, so the start point lies orbitRadius to the
        // left of centre. For a width of 100 the orbit radius is 20 and the start point is about
        // (30, 50).
        lineStartX = (float) Math.cos(Math.toRadians(180)) * orbitRadius + viewWidth / 2;
        lineStartY = (float) Math.sin(Math.toRadians(180)) * orbitRadius + viewHeight / 2;

        double pow = Math.pow(line_length, 2);
        // sqrt(L²/2) is L/√2, the x and y offsets of a segment of length L at 45 degrees. Because
        // screen y grows downward, the middle point lies down and to the right of the start: for a
        // width of 100, L is 19, the offset is about 13.44 and the middle point is about (43.44,
        // 63.44).
        float sqrt = (float) Math.sqrt(pow / 2);

        lineMidX = sqrt + lineStartX;
        lineMidY = sqrt + lineStartY;

        // These values place the arc point at the far end of a second leg of length line_length_l
        // that turns 90 degrees up and to the right from the middle point, giving a tick-like
        // bend. For a width of 100, the hypotenuse is about 27.30 and the angle is atan(19.6/19) -
        // 45, about 0.9 degrees, so the arc point is about (57.3, 49.57).
        float line_length_h = (float) Math.sqrt(pow + Math.pow(line_length_l, 2));

        double degrees = Math.toDegrees(Math.atan(line_length_l / line_length)) - 45;

        arcX = (float) (lineStartX + line_length_h * Math.cos(Math.toRadians(degrees)));
        arcY = (float) (lineStartY - line_length_h * Math.sin(Math.toRadians(degrees)));

        int cx = viewWidth / 2;
        Math.cos(0.7853981633974483);
        Math.cos(0.7853981633974483);
        // The stroke scales with the view at 4% of its width.
        paint.setStrokeWidth(viewWidth * 0.04f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc is drawn on every frame, underneath whatever the current state adds.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, circlePaint);
        switch (state) {
            // Only the first draw builds the animator: it runs from 1 to 0 over 700 ms and
            // restarts forever. state is switched before the animator starts, so later draws do
            // not create a second one.
            case INITIAL_STATE:
                animator = new ValueAnimator();
                animator.setFloatValues(1f, 0f);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setDuration(700);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                state = STATE_FIRST_CIRCLE;

                animator.addUpdateListener(new LoadingAnimatorUpdateListener(this));
                animator.addListener(new LoadingAnimatorListener(this));
                animator.start();
                break;

            case STATE_FIRST_CIRCLE:
                // A dotY of 0 means no dot is drawn in this frame; otherwise the dot has a fixed
                // radius of 6 pixels.
                if (0 == dotY || 0 == dotY) return;
                canvas.drawCircle(dotX, dotY, 6, paint);
                break;

            case 0x03:
                // The left path is created once, starting at the start point. Each draw in this
                // state adds a segment to the current lineEnd, so the path builds up through every
                // end point it is drawn with.
                if (leftPath == null) {
                    leftPath = new Path();
                    leftPath.moveTo(lineStartX, lineStartY);
                }
                leftPath.lineTo(lineEndX, lineEndY);
                canvas.drawPath(leftPath, paint);
                break;

            case 0x04:
                // The right path starts at the middle point and grows the same way. The fixed
                // first segment from start to middle is drawn alongside it, because leftPath is
                // not drawn in this state.
                if (rightPath == null) {
                    rightPath = new Path();
                    rightPath.moveTo(lineMidX, lineMidY);
                }
                rightPath.lineTo(lineEndX, lineEndY);
                canvas.drawPath(rightPath, paint);

                canvas.drawLine(lineStartX, lineStartY, lineMidX, lineMidY, paint);
                break;
            // These states redraw the paths as they stand without extending them.
            case 0x08:
                canvas.drawPath(leftPath, paint);
                break;
            case 0x10:
                canvas.drawPath(leftPath, paint);
                canvas.drawPath(rightPath, paint);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the infinitely repeating animator once the view leaves the
        // window.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}
