package cn.we.swipe.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WeSwipe's swipe-to-reveal helper (the library is not served), with the short
 * member names the app's copy uses: r list, B touch listener, m callback, p running settle
 * animations, t velocity tracker, f/g escape velocities, q touch slop. A row whose holder is a
 * {@link g_2} slides its {@code c()} view left by up to {@code a()} pixels to show the menu under
 * it, and settles open or closed when the finger lifts.
 */
public class WeSwipeHelper extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {

    /** Swipe layout of a row: a() menu width, b() the row's swipe layout, c() the view that moves. */
    public interface g_2 {
        float a();

        View b();

        View c();
    }

    /** Decides which rows may swipe; a() puts a row back in place (clearView). */
    public abstract static class Callback {
        public abstract boolean canSwipe(RecyclerView.ViewHolder holder);

        public void a(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            if (holder instanceof g_2 && ((g_2) holder).c() != null) {
                ((g_2) holder).c().setTranslationX(0);
            }
        }
    }

    /** A running settle animation of one row. */
    public static class f_2 {
        public final RecyclerView.ViewHolder e;
        public final ValueAnimator animator;

        public f_2(RecyclerView.ViewHolder holder, ValueAnimator animator) {
            this.e = holder;
            this.animator = animator;
        }
    }

    public RecyclerView r;
    public RecyclerView.OnItemTouchListener B;
    public Callback m;
    public List<f_2> p = new ArrayList<>();
    public VelocityTracker t;
    public float f;
    public float g;
    public int q;

    /** The row that is open or being dragged, and the drag start. */
    public RecyclerView.ViewHolder active;
    public float downX;
    public float downY;
    public float startTranslation;
    public boolean dragging;

    public WeSwipeHelper(Callback callback) {
        m = callback;
        B = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return handle(e);
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                handle(e);
            }
        };
    }

    /** Closes the open row, if any (scrolling the list does this). */
    public void closeOpened() {
        if (active != null && !dragging) {
            settle(active, 0);
            active = null;
        }
    }

    public boolean handle(MotionEvent e) {
        if (t == null) {
            t = VelocityTracker.obtain();
        }
        t.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                dragging = false;
                downX = e.getX();
                downY = e.getY();
                View child = r.findChildViewUnder(downX, downY);
                RecyclerView.ViewHolder holder = child == null ? null : r.getChildViewHolder(child);
                if (active != null && active != holder) {
                    closeOpened();
                }
                if (holder instanceof g_2 && ((g_2) holder).c() != null && m.canSwipe(holder)) {
                    active = holder;
                    startTranslation = ((g_2) holder).c().getTranslationX();
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (active == null) {
                    return false;
                }
                float dx = e.getX() - downX;
                if (!dragging && Math.abs(dx) > q && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                    dragging = true;
                    r.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    float width = ((g_2) active).a();
                    ((g_2) active).c().setTranslationX(Math.max(-width, Math.min(0, startTranslation + dx)));
                }
                return dragging;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragging = dragging;
                dragging = false;
                if (active != null && wasDragging) {
                    t.computeCurrentVelocity(1000, g);
                    float velocity = t.getXVelocity();
                    float width = ((g_2) active).a();
                    float x = ((g_2) active).c().getTranslationX();
                    boolean open = velocity < -f || (velocity <= f && x < -width / 2);
                    settle(active, open ? -width : 0);
                    if (!open) {
                        active = null;
                    }
                }
                t.recycle();
                t = null;
                return wasDragging;
            }
            default:
                return dragging;
        }
    }

    public void settle(final RecyclerView.ViewHolder holder, float target) {
        final View view = ((g_2) holder).c();
        ValueAnimator animator = ValueAnimator.ofFloat(view.getTranslationX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        final f_2 recover = new f_2(holder, animator);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                p.remove(recover);
            }
        });
        p.add(recover);
        animator.start();
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        RecyclerView.ViewHolder holder = r.getChildViewHolder(view);
        if (holder != null && holder == active) {
            m.a(r, holder);
            active = null;
        }
    }
}
