// Stand-in for EasyFloat's FloatConfig (EasyFloat is not served by Maven Central): the settings of
// one float, filled by the app's EasyFloat builder and read when the window is created.
package com.lzf.easyfloat.data;

import android.view.View;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import kotlin.Pair;

public class FloatConfig {
    private Integer layoutId;
    private View layoutView;
    private String floatTag;
    private boolean widthMatch;
    private boolean heightMatch;
    private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
    private int gravity;
    private Pair<Integer, Integer> offsetPair = new Pair<>(0, 0);
    private OnInvokeView invokeView;
    private OnFloatCallbacks callbacks;
    /** EasyFloat's Kotlin-DSL callbacks; Java callers cannot set them, so this stays null. */
    private Object floatCallbacks;

    public Integer getLayoutId() { return layoutId; }

    public void setLayoutId(Integer layoutId) { this.layoutId = layoutId; }

    public View getLayoutView() { return layoutView; }

    public void setLayoutView(View layoutView) { this.layoutView = layoutView; }

    public String getFloatTag() { return floatTag; }

    public void setFloatTag(String floatTag) { this.floatTag = floatTag; }

    public boolean getWidthMatch() { return widthMatch; }

    public void setWidthMatch(boolean widthMatch) { this.widthMatch = widthMatch; }

    public boolean getHeightMatch() { return heightMatch; }

    public void setHeightMatch(boolean heightMatch) { this.heightMatch = heightMatch; }

    public ShowPattern getShowPattern() { return showPattern; }

    public void setShowPattern(ShowPattern showPattern) { this.showPattern = showPattern; }

    public int getGravity() { return gravity; }

    public void setGravity(int gravity) { this.gravity = gravity; }

    public Pair<Integer, Integer> getOffsetPair() { return offsetPair; }

    public void setOffsetPair(Pair<Integer, Integer> offsetPair) { this.offsetPair = offsetPair; }

    public OnInvokeView getInvokeView() { return invokeView; }

    public void setInvokeView(OnInvokeView invokeView) { this.invokeView = invokeView; }

    public OnFloatCallbacks getCallbacks() { return callbacks; }

    public Object getFloatCallbacks() { return floatCallbacks; }
}
