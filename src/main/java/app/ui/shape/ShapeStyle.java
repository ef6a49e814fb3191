/*
 * Reads shape and colour attributes for a view from XML and turns them into a pressed and
 * unpressed background and, for TextViews, a pressed text colour. The constructor fills the fields
 * from a TypedArray. applyStateBackground then builds a StateListDrawable, using applyShape to set
 * colour, corners and stroke on each GradientDrawable. Integer.MAX_VALUE marks a pressed colour
 * that was not set, so the pressed state falls back to the normal colours or is left out.
 */
package app.ui.shape;

import app.wxtools.AttrIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ShapeStyle {
	public int solidColor;
	public int pressedSolidColor;

	public int cornerRadius;

	public int topLeftRadius;
	public int topRightRadius;
	public int bottomLeftRadius;
	public int bottomRightRadius;

	public int strokeWidth;
	public int strokeColor;
	public int pressedStrokeColor;

	public int pressedTextColor;

	public boolean textBold;
	public boolean textItalic;

	public GradientDrawable normalDrawable = new GradientDrawable();
	public GradientDrawable pressedDrawable = new GradientDrawable();

	/**
	 * Radii are stored as x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
	 * as GradientDrawable.setCornerRadii expects. One array is reused for both drawables.
	 */
	public float[] cornerRadii = new float[8];

	public View view;
	public Context context;

	public ShapeStyle(View view, Context context, AttributeSet attrs) {
		this.view = view;
		this.context = context;

		// The indexes below refer to positions in AttrIds.attrIdsFirst, not to attribute ids.
		TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrIdsFirst);

		solidColor = a.getColor(0, 0);
		// Integer.MAX_VALUE as the default marks this pressed colour as unset; the checks in
		// applyStateBackground compare against it.
		pressedSolidColor = a.getColor(1, Integer.MAX_VALUE);
		cornerRadius = a.getDimensionPixelSize(2, 0);

		strokeWidth = a.getDimensionPixelSize(11, 0);
		strokeColor = a.getColor(9, 0);
		pressedStrokeColor = a.getColor(10, Integer.MAX_VALUE);

		pressedTextColor = a.getColor(13, Integer.MAX_VALUE);
		a.getColor(12, Integer.MAX_VALUE);

		textBold = a.getBoolean(7, false);
		textItalic = a.getBoolean(8, false);

		topLeftRadius = a.getDimensionPixelSize(5, 0);
		topRightRadius = a.getDimensionPixelSize(6, 0);
		bottomLeftRadius = a.getDimensionPixelSize(3, 0);
		bottomRightRadius = a.getDimensionPixelSize(4, 0);

		a.recycle();
	}

	public void applyStateBackground() {

		StateListDrawable bg = new StateListDrawable();

		applyShape(normalDrawable, solidColor, strokeColor);

		bg.addState(new int[]{-android. R. attr. state_pressed}, normalDrawable);

		// A pressed drawable is added only when at least one pressed colour is set. An unset one
		// borrows the normal value, so only a pressed stroke colour keeps the normal fill.
		if (pressedSolidColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
			applyShape(pressedDrawable, pressedSolidColor == Integer.MAX_VALUE ? solidColor : pressedSolidColor, pressedStrokeColor == Integer.MAX_VALUE ? strokeColor : pressedStrokeColor);
			bg.addState(new int[]{android. R. attr. state_pressed}, pressedDrawable);
		}

		view.setBackground(bg);

		if (view instanceof TextView) {
			if (pressedTextColor != Integer.MAX_VALUE) {
				ColorStateList colorList = ((TextView) view).getTextColors();

				// The unpressed state keeps the view's current default text colour, and only the
				// pressed state gets pressedTextColor.
				int[][] states = new int[][]{{-android. R. attr. state_pressed}, {android. R. attr. state_pressed}};
				ColorStateList colors = new ColorStateList(states, new int[]{colorList.getDefaultColor(), pressedTextColor});
				((TextView) view).setTextColor(colors);

			}
		}

	}

	public final void applyShape(GradientDrawable drawable, int solidColor, int strokeColor) {
		drawable.setColor(solidColor);
		// Any per-corner radius above zero overrides the uniform cornerRadius; for example,
		// topLeft 8 with the others 0 gives {8,8,0,0,0,0,0,0}. When all are zero, cornerRadius
		// applies to every corner.
		if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
			cornerRadii[0] = topLeftRadius;
			cornerRadii[1] = topLeftRadius;

			cornerRadii[2] = topRightRadius;
			cornerRadii[3] = topRightRadius;

			cornerRadii[4] = bottomRightRadius;
			cornerRadii[5] = bottomRightRadius;

			cornerRadii[6] = bottomLeftRadius;
			cornerRadii[7] = bottomLeftRadius;

			drawable.setCornerRadii(cornerRadii);
		}
		else {
			drawable.setCornerRadius(cornerRadius);
		}
		drawable.setStroke(strokeWidth, strokeColor);
	}
}
