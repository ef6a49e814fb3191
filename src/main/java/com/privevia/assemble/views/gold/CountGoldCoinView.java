/*
 * A RelativeLayout, built from a context and XML attributes, that reports a gold-coin count of 0
 * and takes a CountGoldCoinListener without keeping it.
 */
package com.privevia.assemble.views.gold;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CountGoldCoinView extends RelativeLayout {

    public interface CountGoldCoinListener {
    }

    public int getGoldCoin() {
        return 0;
    }


    public void setOnCountGoldCoinListener(CountGoldCoinListener listener) {
    }

    public CountGoldCoinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
