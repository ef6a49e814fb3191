package app.ui.loading;

import android.animation.ValueAnimator;

import com.privevia.assemble.views.loading.LoadingView;

/**
 * Moves LoadingView's drawing point as the animator runs from 1 to 0: in state 1 the dot goes
 * once round the orbit per cycle; in states 3 and 4 the line end travels from the line start to
 * the mid point, then from the mid point to the arc point (the two strokes of the tick).
 */
public class LoadingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingView view;

    public LoadingAnimatorUpdateListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        float done = 1f - value;
        switch (view.state) {
            case 0x01:
                double angle = Math.toRadians(360 * done - 90);
                view.dotX = (float) (view.viewWidth / 2 + view.orbitRadius * Math.cos(angle));
                view.dotY = (float) (view.viewHeight / 2 + view.orbitRadius * Math.sin(angle));
                break;
            case 0x03:
                view.lineEndX = view.lineStartX + (view.lineMidX - view.lineStartX) * done;
                view.lineEndY = view.lineStartY + (view.lineMidY - view.lineStartY) * done;
                break;
            case 0x04:
                view.lineEndX = view.lineMidX + (view.arcX - view.lineMidX) * done;
                view.lineEndY = view.lineMidY + (view.arcY - view.lineMidY) * done;
                break;
            default:
                return;
        }
        view.invalidate();
    }
}
