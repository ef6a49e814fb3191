/*
 * Selection listener for the contact picker; it carries the import dialog callback so the confirm
 * handler can reach the dialing screen's task.
 */
package app.ui.autodial;

import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;

public class ContactSelectCallback implements ContactSelectActivity.SelectionListener {
    public final DialogCallback dialogCallback;

    public ContactSelectCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }
}
