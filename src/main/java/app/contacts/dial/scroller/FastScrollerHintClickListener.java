/*
 * Click handler for one letter in the contact fast-scroller hint. It looks up the first contact
 * under that letter and scrolls the contact list so that entry sits at the top.
 */
package app.contacts.dial.scroller;

import app.contacts.dial.LetterClickHandler;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltazo.keyuanbao.ui.autodial.widget.ContactFastScrollerHint;

public class FastScrollerHintClickListener implements View.OnClickListener {

    public final ContactFastScrollerHint.LetterAdapter.LetterHolder owner;
    public final ContactFastScrollerHint.OnLetterClickListener listener;
    public final String letter;

    public FastScrollerHintClickListener(ContactFastScrollerHint.LetterAdapter.LetterHolder owner, ContactFastScrollerHint.OnLetterClickListener listener, String letter) {
        this.owner = owner;
        this.listener = listener;
        this.letter = letter;
    }

    @Override public void onClick(View v) {
        // Nothing happens without a listener. When one is present it must be a LetterClickHandler,
        // whose activity owns both the adapter and the list.
        if (listener != null) {
            LetterClickHandler handler = (LetterClickHandler) listener;
            // 滚动到该字母对应的第一条联系人
            int position = handler.activity.adapter.findLetterPosition(letter);
            // A position of -1 means no contact is under the letter, so the list stays put. The
            // layout manager must be a LinearLayoutManager, and offset 0 aligns the entry with the
            // top edge.
            if (position != -1) {
                ((LinearLayoutManager) handler.activity.contactList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
        }
    }

}
