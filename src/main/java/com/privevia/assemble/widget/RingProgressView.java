/*
 * A square ring progress indicator. The constructor reads colors, sizes and progress values from
 * XML attributes, and onMeasure records the measured width. onDraw uses that width to draw a thin
 * full base ring, a thicker progress arc and a centered whole-number percentage. The two setters
 * store a value and redraw; the height is never read, so the drawing assumes width and height
 * match.
 */
package com.privevia.assemble.widget;

import app.ui.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class RingProgressView extends View {// 自定义环形进度
    public Context context;// 需要使用getResource
    public Paint paint;
    public int progressColor = Color.GREEN;// 圆环底色
    public int backgroundColor = Color.RED;// 进度弧颜色
    /**
     * Both this and textSize hold pixels after construction, because the dp default is converted
     * by dpToPx when the attribute is missing.
     */
    public int strokeWidth = 10;// px
    public int textSize = 20;// px
    public int textColor = Color.BLUE;// 文字颜色

    /**
     * Progress is a share of maxProgress: 60 of 100 sweeps 216 degrees and prints 60%.
     */
    public int currentProgress = 60;
    public int maxProgress = 100;

    public RingProgressView(Context context, @Nullable AttributeSet attrs/*AttributeSet类是布局文件中定义的属性的集合*/) {
        super(context, attrs, 0);
        this.context = context;
        //获取自定义属性，从TypedArray中获取
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RingProgressView);
        // 圆环颜色
        progressColor = typedArray.getColor(2,progressColor);
        // 进度弧颜色
        backgroundColor = typedArray.getColor(3,backgroundColor);
        //圆环宽度
        strokeWidth = (int)typedArray.getDimension(4,dpToPx(strokeWidth));
        //字体大小
        textSize = (int)typedArray.getDimension(6,dpToPx(textSize));
        //字体颜色
        textColor = typedArray.getColor(5,textColor);
        //获取当前进度
        currentProgress = typedArray.getInt(0,currentProgress);
        //获取最大进度
        maxProgress = typedArray.getInt(1,maxProgress);
        //使用完typedArray后需要调用recycle()方法。其是清除原理类似于集合，防止资源浪费
        typedArray.recycle();
        //创建画笔对象
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);

    }

    // 获取的时候可能会出现不为整数的值，因为设置时传来的屏幕比例可能是小数
    public final int dpToPx(int dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px. It needs the context field, which the constructor assigns before
        // calling this.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Stays 0 until the first onMeasure, so a draw before measuring uses a zero-size circle.
     */
    public int measuredWidth;

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画圆环
        float circleR = measuredWidth / 2f - strokeWidth / 2f;//计算内部圆的半径
        // With a width of 200 and strokeWidth 20, circleR is 90; the base ring, drawn at half the
        // stroke width, sits on the same 90 radius as the arc rectangle below, which runs from 10
        // to 190.
        paint.setStyle(Paint.Style.STROKE); //STROKE表示空心
        paint.setStrokeWidth(strokeWidth / 2f);//设置圆环的宽度
        paint.setColor(progressColor);
        canvas.drawCircle(measuredWidth / 2f, measuredWidth / 2f, circleR, paint);

        //设置圆心，半径，开始和结束的范围
        RectF rectF = new RectF(strokeWidth / 2f,
                strokeWidth / 2f, measuredWidth - strokeWidth / 2f, measuredWidth - strokeWidth / 2f);
        paint.setColor(backgroundColor);
        paint.setStrokeWidth(strokeWidth);

        // The sweep starts at 0 degrees, the 3 o'clock position, and runs clockwise; float
        // division here means a maxProgress of 0 doesn't throw at this step.
        canvas.drawArc(rectF, 0, currentProgress * 360f / maxProgress, false, paint);
        //开始画字
        int per = currentProgress * 100 / maxProgress;
        // per uses integer division, which truncates: 2 of 3 prints 66%, and a maxProgress of 0
        // throws ArithmeticException during drawing.
        String text = per + "%";//要显示的文字
        paint.setColor(textColor);//更改颜色
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        paint.setTextSize(textSize);//设置字体的大小
        paint.setStrokeWidth(0);//数字的描边宽度
        Rect rect = new Rect();//文字的边界区域
        paint.getTextBounds(text, 0, text.length(), rect);
        //计算文字的位置
        float x = measuredWidth / 2f - rect.width() / 2f;
        float y = measuredWidth / 2f + rect.height() / 2f;
        // Centers by the measured text bounds: x moves left by half the text width and the
        // baseline drops by half its height, ignoring the bounds' own offset from the origin.
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width is kept; onDraw uses it for both axes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取测量值
        measuredWidth = getMeasuredWidth();
    }

    /**
     * Stores the value and calls invalidate, the same way setMaxProgress does.
     */
    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    /**
     * Redraws without a new layout, since the measured size comes from the superclass and doesn't
     * depend on progress.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }


}
