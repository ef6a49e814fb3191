package app.contacts.dial;

import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;
import com.taltazo.keyuanbao.ui.autodial.widget.ContactFastScrollerHint;

/**
 * Letter taps of the fast-scroll hint go to the contact list of this picker: FastScrollerHintClickListener
 * scrolls it to the first contact under the tapped letter.
 */
public class LetterClickHandler implements ContactFastScrollerHint.OnLetterClickListener {
    public final ContactSelectActivity activity;

    public LetterClickHandler(ContactSelectActivity activity) {
        this.activity = activity;
    }
}
