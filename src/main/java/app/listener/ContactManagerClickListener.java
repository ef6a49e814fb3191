/*
 * Click handler on the contact manager screen. It builds a contact menu dialog, gives it a
 * ContactDialogListener that points back to this listener, and then shows it.
 */
package app.listener;

import android.view.View;

import app.listener.dialog.ContactMenuDialog;
import com.taltazo.keyuanbao.ui.ContactManagerActivity;

public class ContactManagerClickListener implements View.OnClickListener {

	public final ContactManagerActivity activity;
	public ContactManagerClickListener(ContactManagerActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onClick(View view) {
		ContactMenuDialog dialog = new ContactMenuDialog(activity.activity);
		dialog.listener = new ContactDialogListener(this);
		dialog.show();
	}
}
