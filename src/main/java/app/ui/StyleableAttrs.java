package app.ui;

import com.taltazo.keyuanbao.R;

/**
 * Attribute lists of the progress views, in the order the views read them by index.
 */
public class StyleableAttrs {
    /** 0 startStyle, 1 ringColor, 2 strokeWidth. */
    public static final int[] CIRCLE_PROGRESS_VIEW = {R.attr.startStyle, R.attr.ringColor, R.attr.strokeWidth};

    /** 0 currentProgress, 1 maxProgress, 2 progressColor, 3 backgroundColor, 4 strokeWidth, 5 textColor, 6 textSize. */
    public static final int[] RingProgressView = {R.attr.currentProgress, R.attr.maxProgress, R.attr.progressColor,
            R.attr.backgroundColor, R.attr.strokeWidth, R.attr.textColor, R.attr.textSize};
}
