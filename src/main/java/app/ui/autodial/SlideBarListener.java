/*
 * Side index bar listener for the contact picker that holds the picker activity.
 */
package app.ui.autodial;

import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;
import com.taltazo.keyuanbao.ui.autodial.widget.SlideBarIconFontView;

public class SlideBarListener implements SlideBarIconFontView.Listener
{
    /**
     * ScrollerHintListener reaches this activity through its owner field.
     */
    public final ContactSelectActivity activity;

    public SlideBarListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

}
