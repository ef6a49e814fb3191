/*
 * Fast scroller hint listener that keeps, as its owner, the slide bar listener it belongs to.
 */
package app.ui.autodial;

import com.taltazo.keyuanbao.ui.autodial.widget.ContactFastScrollerHint;

public class ScrollerHintListener implements ContactFastScrollerHint.Listener
{
    public final SlideBarListener owner;

    public ScrollerHintListener(final SlideBarListener owner) {
        this.owner = owner;
    }
}
