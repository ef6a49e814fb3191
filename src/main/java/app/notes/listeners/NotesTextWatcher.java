/*
 * Keeps the character-count hint on the floating notes view up to date. After each edit, it
 * formats the current text length into a string resource and shows the result in the count label.
 */
package app.notes.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.flow.AddNotesFloatView;

import java.util.Arrays;

public class NotesTextWatcher implements TextWatcher {
    public final AddNotesFloatView view;

    public NotesTextWatcher(AddNotesFloatView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The length counts Java chars, so a character outside the Basic Multilingual Plane counts
        // as two.
        int len = s.toString().length();
        AddNotesFloatView floatView = this.view;
        Object[] formatArgs = new Object[]{len};
        String hintFormat = floatView.getContext().getString(R.string.add_call_notes_hint_num);
        // The format string receives one argument, the length. For example, 12 typed characters
        // fill the resource's first placeholder with 12.
        String hintText = String.format(hintFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        floatView.numText.setText(hintText);
    }
}
