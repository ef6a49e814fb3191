package app.base.common.reminder.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter for the repeat choices of the reminder forms (placeholder, once, daily, weekly,
 * monthly, yearly).
 */
public class RepeatRuleAdapter extends ArrayAdapter<String> {
    public RepeatRuleAdapter(Context context, List<String> rules) {
        super(context, android.R.layout.simple_spinner_item, rules);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
