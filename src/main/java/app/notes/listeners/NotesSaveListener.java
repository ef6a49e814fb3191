/*
 * Saves the notes typed into the floating view. It then copies the chosen call status onto the
 * linked point of interest and closes the window.
 */
package app.notes.listeners;

import android.view.View;

import com.taltazo.keyuanbao.flow.AddNotesFloatView;
import com.taltazo.keyuanbao.pojo.db.CallLogDB;

public final class NotesSaveListener implements View.OnClickListener {

    public final AddNotesFloatView notesFloatView;

    public NotesSaveListener(AddNotesFloatView notesFloatView) {
        this.notesFloatView = notesFloatView;
    }

    @Override
    public final void onClick(View it) {
        AddNotesFloatView notesFloatView = this.notesFloatView;
        CallLogDB callLog = notesFloatView.callLog;
        // The notes text is read at click time, so whatever is in the edit box when Save is
        // pressed is what gets stored.
        callLog.setNotes(notesFloatView.noteEdit.getText().toString());
        notesFloatView.callLog.update(notesFloatView.callLog.getId());
        // The status comes from the call log, which the status buttons changed earlier. If no
        // status was picked, the call log's existing status is passed on unchanged.
        notesFloatView.poi.setStatus(notesFloatView.callLog.getStatus());
        // The point of interest is matched by both its poiId and the call log's user id. A row is
        // updated when one matches, and a new row is inserted otherwise.
        notesFloatView.poi.saveOrUpdate("poiId = ? and userId = ?", notesFloatView.poi.getPoiId(), String.valueOf(notesFloatView.callLog.getUserId()));

        FloatWindowManager.getInstance().hide();
    }
}
