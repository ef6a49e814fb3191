/*
 * Gives the fast-scroller hint view a rounded-rectangle outline whose size comes from the view's
 * size and the screen density.
 */
package app.contacts.dial.scroller;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.taltazo.keyuanbao.ui.autodial.widget.ContactFastScrollerHint;

public class FastScrollerOutline extends ViewOutlineProvider {
    public final ContactFastScrollerHint hint;

    public FastScrollerOutline(ContactFastScrollerHint hint) {
        this.hint = hint;
    }

    @Override public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();

        float density = hint.getResources().getDisplayMetrics().density;
        // A 5dp margin converted to pixels, e.g. 10 at density 2.
        int autoRadius = (int) (5 * density);

        // With width 40, height 60 and density 2 (margin 10), the rectangle runs from 10,0 to
        // 20,30 with radius 5, half its width, so both ends are fully rounded.
        outline.setRoundRect(autoRadius, 0, width - autoRadius * 2, height - (int)(15 * density), (width - autoRadius * 3) / 2f);
    }

}
