package app.ui.loading;

import android.animation.Animator;

import com.privevia.assemble.views.loading.LoadingView;

/**
 * Steps LoadingView through the tick: each animator cycle ends one stroke, the left stroke (state
 * 3) hands over to the right stroke (4), and after it the finished tick (0x08, both strokes drawn
 * as leftPath) stays and the animator stops. The orbiting dot (state 1) repeats until the state is
 * changed.
 */
public class LoadingAnimatorListener implements Animator.AnimatorListener {
    public final LoadingView view;

    public LoadingAnimatorListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (view.state == 0x03) {
            view.state = 0x04;
        } else if (view.state == 0x04) {
            view.leftPath.lineTo(view.lineMidX, view.lineMidY);
            view.leftPath.lineTo(view.arcX, view.arcY);
            view.state = 0x08;
            animation.cancel();
            view.invalidate();
        }
    }
}
