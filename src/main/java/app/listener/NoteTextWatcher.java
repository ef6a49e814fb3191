package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.AddCallNotesActivity;

/**
 * Shows the current note length in the counter text of the call-note screen.
 */
public class NoteTextWatcher implements TextWatcher {
    public final AddCallNotesActivity activity;

    public NoteTextWatcher(AddCallNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.textNumView.setText(String.format(activity.getString(R.string.add_call_notes_hint_num), s.length()));
    }
}
