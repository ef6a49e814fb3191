package app.base.common.reminder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privevia.assemble.reminder.bean.Calendarer;
import com.taltazo.keyuanbao.R;

import java.util.List;

/**
 * Expired one-off reminders, greyed; they are only removed in bulk from CalendarActivity.
 */
public class InvalidEventAdapter extends RecyclerView.Adapter<ValidEventAdapter.EventHolder> {
    public final Context context;
    public final List<Calendarer> events;

    public InvalidEventAdapter(Context context, List<Calendarer> events) {
        this.context = context;
        this.events = events;
    }

    @NonNull
    @Override
    public ValidEventAdapter.EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ValidEventAdapter.EventHolder(LayoutInflater.from(context).inflate(R.layout.bm_item_calendar_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ValidEventAdapter.EventHolder holder, int position) {
        holder.bind(events.get(position), true);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
