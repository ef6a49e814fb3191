/*
 * A square ring progress indicator. It draws a full background circle and, on top of it, an arc
 * whose sweep is current out of max times 360 degrees, starting at one of four angles chosen by a
 * styled attribute. The constructor reads the start style, stroke width and ring colour and
 * prepares the two paints. onMeasure forces a square, and setCurrent stores the new value and
 * requests a redraw.
 */
package com.privevia.assemble.views.gold;

import app.ui.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleProgressView extends View {
    /**
     * 圈圈宽度
     */
    public float mCircleLineStrokeWidth;
    /**
     * 画笔
     */
    public Paint mPaint,mProgressPaint;
    /**
     * 最大进度
     */
    public int max = 100;
    /**
     * 当前圈圈的进度
     */
    public int current;
    /**
     * Canvas angles are in degrees, measured clockwise from the 3 o'clock position. Start style 1
     * gives -180 (left), 2 gives -90 (top), 3 gives 0 (right) and 4 gives 90 (bottom); any other
     * value leaves the default of 0.
     */
    public float startAngle;
    public int startStyle;

    /**
     * 圆弧颜色，默认值红色
     */
    public int ringColor = Color.RED;

    /**
     * 构造函数
     */
    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CIRCLE_PROGRESS_VIEW);
        // Attribute indices are positions in StyleableAttrs.CIRCLE_PROGRESS_VIEW: 0 is the start
        // style (default 1), 2 is the stroke width and 1 is the ring colour. The default width is
        // 4 dp rounded to pixels; at density 2.0, 4*2+0.5 = 8.5 truncates to 8.
        startStyle = typedArray.getInt(0, 1);
        mCircleLineStrokeWidth =  typedArray.getDimension( 2, (int) (4 * context.getResources().getDisplayMetrics().density + 0.5f));
        ringColor = typedArray.getColor(1, ringColor);
        // The TypedArray is recycled only after all three values have been read.
        typedArray.recycle();

        //背景圈
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        //画笔宽度
        mPaint.setStrokeWidth(mCircleLineStrokeWidth);
        //空心
        mPaint.setStyle(Paint.Style.STROKE);
        //非渐变色
        mPaint.setColor(Color.parseColor("#00eaecf0"));
        //线冒
        mPaint.setStrokeCap(Paint.Cap.ROUND);

        //进度条
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        //画笔宽度
        mProgressPaint.setStrokeWidth(mCircleLineStrokeWidth);
        //非渐变色
        mProgressPaint.setColor(ringColor);
        //线冒
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        if (startStyle == 1) {
            startAngle = -180;
        } else if (startStyle == 2) {
            startAngle = -90;
        } else if (startStyle == 3) {
            startAngle = 90 - 90;
        } else if (startStyle == 4) {
            startAngle = 90;
        }

    }

    /**
     * 得到当前进度
     */
    public int getCurrent() {
        return current;
    }


    @Override
    public void onDraw(Canvas canvas) {
        //外接圆角的矩形
        RectF mRectF = new RectF(0 + mCircleLineStrokeWidth / 2, 0 + mCircleLineStrokeWidth / 2, getWidth() - mCircleLineStrokeWidth / 2, getHeight() - mCircleLineStrokeWidth / 2);
        //绘制圆圈，进度条背景
        canvas.drawArc(mRectF, 0, 360, false, mPaint);
        //绘制圆弧
        canvas.drawArc(mRectF, startAngle, 360 * current / max, false, mProgressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The sizes are read without looking at the measure mode, and the smaller one is used for
        // both sides; 300 by 200 becomes 200 by 200.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //取最小值，确保view为正方形。
        width = width < height ? width : height;
        setMeasuredDimension(width, width);
    }

    /**
     * 设置当前进度
     */
    public void setCurrent(int num) {

        // The value is stored exactly as given. invalidate schedules onDraw, which turns the value
        // into the sweep.
        current = num;
        invalidate();

    }

    public interface AnimProgressListener {
    }

    public void setOnAnimProgressListener(AnimProgressListener animProgressListener) {
    }
}
