/*
 * Contact menu dialog listener that keeps a reference to the click listener that opened the
 * dialog.
 */
package app.listener;

import app.listener.dialog.ContactMenuDialog;

public class ContactDialogListener implements ContactMenuDialog.ContactMenuListener {
	public final ContactManagerClickListener outer;
	public ContactDialogListener(ContactManagerClickListener contactManagerClickListener) {
		this.outer = contactManagerClickListener;
	}
}
