/*
 * Lays children out left to right in rows, wrapping to a new row when the next child's width plus
 * margins would pass the right padding. onMeasure walks the children once to find the widest row
 * and the sum of row heights. onLayout repeats the same walk to place each child at its
 * margin-adjusted position. Both cast every child's params to MarginLayoutParams, which the
 * generateLayoutParams overrides and checkLayoutParams guarantee.
 */
package com.privevia.assemble.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 *         流式布局
 */
public class FlowLayout extends ViewGroup {

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// 为子元素设置默认的margin
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	public LayoutParams generateDefaultLayoutParams() {
		// Children added without params get wrap_content with zero margins.
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	public boolean checkLayoutParams(LayoutParams p) {
		// Rejecting other params makes the framework convert them through
		// generateLayoutParams(LayoutParams), so the casts in onMeasure and onLayout hold.
		return p instanceof MarginLayoutParams;
	}

	@SuppressLint("DrawAllocation")
	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Same line breaks as onMeasure: a child that would pass the right padding starts a new row
		// under the tallest child of the current one.
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
			// The x > paddingLeft test stops a child wider than the whole row from pushing an
			// empty row first, so it stays alone on the row it starts.
			if (x + childWidth > maxRight && x > getPaddingLeft()) {
				x = getPaddingLeft();
				y += lineHeight;
				lineHeight = 0;
			}
			int left = x + lp.leftMargin;
			int top = y + lp.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		
		   //父容器为自己设置的大小,宽和高
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
      
        //父容器的mode
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      
        //记录如果是wrap_content是设置的宽和高
        int width = 0;
        int height = 0;
      
        //记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        //每一行的高度，累加至height
        int lineHeight = 0;
      
      
        int cCount = getChildCount();
      
        for (int i = 0; i < cCount; i++)
        {
            View child = getChildAt(i);
            // measureChild subtracts this layout's padding but not the child's margins, which are
            // added to the width and height below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child
                    .getLayoutParams();
          
            int childWidth = child.getMeasuredWidth() + lp.leftMargin
                    + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin
                    + lp.bottomMargin;
          
            //如果加入当前child，则超出最大宽度
            if (lineWidth + childWidth > widthSize -getPaddingLeft()-getPaddingRight())
            {
                //取最大的
                width = Math.max(width, lineWidth);// 取刚结束的那一行和曾经宽度的最大值
                lineWidth = childWidth;// 重新开启新行，开始记录
                //叠加当前高度
                height += lineHeight;
                //开启记录下一行的高度
                lineHeight = childHeight;
            } else
                  
            {
                //否则累加值lineWidth,lineHeight取最大高度
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            //如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
            if (i == cCount - 1)
            {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }
      
        // Only EXACTLY uses the given size; AT_MOST and UNSPECIFIED report content plus padding
        // without clamping to the spec size.
        setMeasuredDimension(
                (widthMode==MeasureSpec.EXACTLY)?widthSize:width+getPaddingLeft() + getPaddingRight(),
                (heightMode==MeasureSpec.EXACTLY)?heightSize:height+getPaddingTop()+getPaddingBottom());

	}
	
	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
