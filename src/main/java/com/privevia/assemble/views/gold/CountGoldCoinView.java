package com.privevia.assemble.views.gold;

import android.widget.RelativeLayout;

public class CountGoldCoinView extends RelativeLayout {

    public interface CountGoldCoinListener {
    }

    public int getGoldCoin() {
        return 0;
    }


    public void setOnCountGoldCoinListener(CountGoldCoinListener listener) {
    }

    protected CountGoldCoinView() {
        super(null);
    }
}
