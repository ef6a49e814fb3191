/*
 * Shows a centered, dialog-sized activity holding a Lottie animation and an open button, sized to
 * 70% of the default display's width and height. Subclasses supply only the animation asset,
 * through getAnimationPath, which onCreate calls after the views are bound. A failed load is
 * logged, and the window still shows without animation. Neither an outside touch nor the back key
 * finishes it, and onDestroy stops the animation before the activity goes away.
 */
package com.lib.accessibility.permission.guide;

import app.guide.listener.GuideCloseListener;
import app.support.util.Logger;
import app.support.util.LottieHelper;
import app.util.TextHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.taltazo.keyuanbao.R;

public abstract class BaseGuideActivity extends Activity {
    /**
     * Bound in onCreate and null before it; onDestroy checks this one for null before stopping its
     * animation.
     */
    public LottieAnimationView lottieView;
    public View btnToOpen;
    public View rootLayout;


    public BaseGuideActivity() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bm_activity_base_guide);
        Window window = this.getWindow();
        WindowManager m = this.getWindowManager();
        Display d = m.getDefaultDisplay();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        // Both sides are truncated to int, so a 1080x2400 display gives a 756x1680 window.
        p.width = (int)((double)d.getWidth() * 0.7D);
        p.height = (int)((double)d.getHeight() * 0.7D);
        p.gravity = 17;
        window.setAttributes(p);
        this.setFinishOnTouchOutside(false);
        rootLayout = this.findViewById(R.id.root_layout);
        lottieView = (LottieAnimationView) this.findViewById(R.id.lottie_animationview);
        btnToOpen = this.findViewById(R.id.btn_to_open);
        btnToOpen.setOnClickListener(new GuideCloseListener(this));

        try {
            LottieHelper.loadAnimation(lottieView,getAnimationPath(), true);
        } catch (Exception e) {
            Logger.logDebug(TextHelper.newBuilder("lottieAnimationView Exception：").append(e.getMessage()).toString());
            e.printStackTrace();
        }

    }

    /**
     * Left empty so the back key does nothing.
     */
    @Override
    public void onBackPressed() {
        //禁止点击back 关闭
    }


    @Override
    public void onDestroy() {
        if(lottieView != null) {
            lottieView.setVisibility(View.GONE);
            lottieView.cancelAnimation();
            lottieView.clearAnimation();
            lottieView.clearFocus();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public abstract String getAnimationPath();
}
