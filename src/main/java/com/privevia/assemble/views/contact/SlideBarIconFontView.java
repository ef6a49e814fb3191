/*
 * Vertical index bar that draws a list of text rows and turns touches on them into scrolling of a
 * contact list held by the listener's fragment. onMeasure fits the rows to the view height, either
 * shrinking itemGap or centering the rows with offsetY. onDraw and onTouchEvent both read those
 * two values. A down or move touch picks the row under the finger, shows its text in the hint view
 * and scrolls to the first contact with that sort letter; other actions hide the hint.
 */
package com.privevia.assemble.views.contact;

import app.common.PermissionHelper;
import app.common.base.util.LogUtils;
import app.invite.listener2.InviteSlideBarListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.privevia.user.invite.fragment.ToInviteFragment;

import java.util.ArrayList;
import java.util.List;

public class SlideBarIconFontView extends View{
	
	public int viewHeight;
	/**
	 * 索引item的高度
	 */
	public float itemHeight;
	/**
	 * item的间隙
	 */
	public float itemGap;
	/**
	 * Top offset that centers the rows vertically; it is set in onMeasure and is 0 when the rows
	 * had to be squeezed.
	 */
	public float offsetY;
	
	public List<IndexItem> indexes = new ArrayList<SlideBarIconFontView.IndexItem>();
	public Paint paint = null;
	
	public static class IndexItem{
		public String text;
		public int textSize;
	}
	
	/**
	 * 回调接口
	 *
	 */
	public interface FlipListener {
	}
	
	public  SlideBarIconFontView(Context context, AttributeSet attrs) {
		super(context, attrs);
        paint = new Paint(Paint.LINEAR_TEXT_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#FF66C4"));
        paint.setAntiAlias(true);
        itemHeight=PermissionHelper.dp2px(16);
        // These are starting sizes in pixels; onMeasure may lower itemGap, and nothing here raises
        // it again.
        itemGap = PermissionHelper.dp2px(8);
	 }
	
	public  List<IndexItem> getIndexs() {
		return indexes;
	}

	@Override
	public void onDraw(Canvas canvas) {
		for(int i = 0 ; i < indexes.size(); ++i){
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setTextSize(indexes.get(i).textSize);
		
			Rect r = new Rect();
			paint.getTextBounds(indexes.get(i).text, 0, indexes.get(i).text.length(), r);
			// Integer midpoint between the paddings: a width of 40 with paddings 4 and 8 gives
			// (40-8+4)/2 = 18, halfway between 4 and 32.
			float x = ( getRight() - getLeft()  - getPaddingRight()  +getPaddingLeft()) /2;
			
			// Baseline of row i is the row top plus half the row plus half the text bounds height.
			// For example, itemHeight 48, gap 24, i=2, text height 30 and offsetY 10 give
			// 144+39+10 = 193.
			float y = ((itemHeight+itemGap)*(i)+(int)(r.height()/2+itemHeight/2))+offsetY;
			LogUtils.debug("index : "+i+",yPos: "+y);
			canvas.drawText(indexes.get(i).text, x, y, paint);
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewHeight = getMeasuredHeight();						//视图高
		int viewWidth = getMeasuredWidth();
		float totalHeight;							//item总高
		// The rows take n heights and n-1 gaps. For example, 10 rows of 48 with gap 24 need 696: a
		// height of 600 shrinks the gap to 120/9 ≈ 13.3, while a height of 800 keeps the gap and
		// sets offsetY to (800-480-216)/2 = 52.
		totalHeight=itemHeight*indexes.size()+itemGap*(indexes.size()-1);
		if(totalHeight>viewHeight){
			itemGap=(viewHeight-indexes.size()*itemHeight)/(indexes.size()-1);
			offsetY=0;
		}else{
			offsetY=(viewHeight-indexes.size()*itemHeight-itemGap*(indexes.size()-1))/2;
		}
	}
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewHeight=h;
		
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtils.debug("onTouchEvent happened");
		//发生点击事件的y坐标
		float y = event.getY();	
		// This counts n gaps, one more than onMeasure, so the active band runs from one gap above
		// offsetY to one gap below the last row.
		float totalHeight  = itemHeight*indexes.size()+(itemGap)*indexes.size();
		// Down or move touches outside the row band return false, so the event is not consumed.
		if((y<offsetY-itemGap || y>totalHeight+offsetY)
				&& (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE)){
			return false;
	    }
		// Row pitch is itemHeight+itemGap. For example, offsetY 52, pitch 72 and y 200 give
		// floor(148/72) = 2, which is then clamped to a valid index.
		int index = (int) Math.floor((y-offsetY) / (itemHeight+itemGap));
		if (index < 0) {
			index = 0;
		}
		if (index > indexes.size() - 1) {
			index = indexes.size() - 1;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			if (flipListener != null) {
				IndexItem item = indexes.get(index);
				String letter = item.text;
				event.getY();
				int itemSpace = getHeight() / indexes.size();
				// flipListener must be an InviteSlideBarListener, or this cast throws.
				InviteSlideBarListener listener = (InviteSlideBarListener) flipListener;
				listener.fragment.letterHintView.setVisibility(View.VISIBLE);
				listener.fragment.letterHintView.setText(letter);
				// 查找首字母与所选索引相同的第一个联系人
				List<ToInviteFragment.ContactItem> items = listener.fragment.adapter.items;
				int position = -1;
				for (int i = 0; i < items.size(); i++) {
					String sortLetter = items.get(i).sortLetter;
					if (!TextUtils.isEmpty(sortLetter) && TextUtils.equals(sortLetter, letter)) {
						position = i;
						break;
					}
				}
				if (position != -1) {
					((LinearLayoutManager) listener.fragment.recyclerView.getLayoutManager())
							.scrollToPositionWithOffset(position, 0);
				}
				return true;
			}
		} else {
			if (flipListener != null) {
				((InviteSlideBarListener) flipListener).fragment.letterHintView.setVisibility(View.GONE);
			}
		}
		return true;
	}
	
	
	/**
	 * 回调接口
	 */
	public FlipListener flipListener;
	public void setFlipListener(FlipListener flipListener) {
		this.flipListener = flipListener;
	}
	public void setIndexs(List<IndexItem> letters) {
		LogUtils.debug("setIndexes");
		// List.equals compares element by element and IndexItem keeps identity equals, so only the
		// same item objects in the same order skip the update. Passing back the list from
		// getIndexs is therefore a no-op.
		if (!this.indexes.equals(letters)) {
			this.indexes.clear();
			this.indexes.addAll(letters);
			LogUtils.debug("setIndexes:letters size:" + this.indexes.size());
			requestLayout();
		}
		
	}

}
