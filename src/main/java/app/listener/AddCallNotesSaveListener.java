/*
 * Saves the note typed on the add-call-notes screen and closes the screen. The note goes into the
 * activity's call log record, which is then updated by its id. The call log's status is copied
 * onto the linked poi, and the poi is saved.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.pojo.db.CallLogDB;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.AddCallNotesActivity;

public final class AddCallNotesSaveListener implements View.OnClickListener {
	public final AddCallNotesActivity activity;

	public AddCallNotesSaveListener(AddCallNotesActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View view) {
		AddCallNotesActivity addCallNotesActivity = this.activity;
		addCallNotesActivity.callLog.setNotes(addCallNotesActivity.noteEdit.getText().toString());
		CallLogDB callLogDB = addCallNotesActivity.callLog;
		callLogDB.update(callLogDB.getId());
		addCallNotesActivity.poi.setStatus(addCallNotesActivity.callLog.getStatus());
		PoiDB poiDB = addCallNotesActivity.poi;
		// The row is matched on the poi's poiId and the call log's userId, so the poi is written
		// under that user.
		poiDB.saveOrUpdate("poiId = ? and userId = ?", poiDB.getPoiId(), String.valueOf(addCallNotesActivity.callLog.getUserId()));
		addCallNotesActivity.finish();
	}
}
