package com.lib.accessibility.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.ui.shape.ShapeStyle;

/**
 * TextView with a rounded, stroked background (normal and pressed) read from its XML attributes
 * by ShapeStyle. Change the colours through getDelegate() and apply them again.
 */
public class RoundTextView extends TextView {
    public final ShapeStyle delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new ShapeStyle(this, context, attrs);
        delegate.applyStateBackground();
    }

    public ShapeStyle getDelegate() {
        return delegate;
    }
}
