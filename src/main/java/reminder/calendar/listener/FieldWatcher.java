package reminder.calendar.listener;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.function.Consumer;

/**
 * Keeps one of the calendar screens' fields in step with a text field: each change is handed on whole.
 */
public class FieldWatcher implements TextWatcher {
    public final Consumer<String> field;

    public FieldWatcher(Consumer<String> field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        field.accept(s.toString());
    }
}
