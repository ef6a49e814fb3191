package app.base.common.reminder.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.util.ToastUtil;

import com.privevia.assemble.reminder.activity.EditCalendarActivity;
import com.privevia.assemble.reminder.bean.Calendarer;
import com.taltazo.keyuanbao.R;

import java.util.List;

/**
 * Upcoming and recurring reminders. Tapping a row stores its event id under user_config /
 * sp_key_event_id and opens EditCalendarActivity, which loads the event by that id.
 */
public class ValidEventAdapter extends RecyclerView.Adapter<ValidEventAdapter.EventHolder> {
    /** Swatch colours by importance: green 0, blue 1, red 2, pink 3. */
    public static final int[] HEAVY_COLORS = {0xFF4CAF50, 0xFF2196F3, 0xFFF44336, 0xFFE91E63};

    public final Context context;
    public final View.OnClickListener listener;
    public final List<Calendarer> events;

    public ValidEventAdapter(Context context, View.OnClickListener listener, List<Calendarer> events) {
        this.context = context;
        this.listener = listener;
        this.events = events;
    }

    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventHolder(LayoutInflater.from(context).inflate(R.layout.bm_item_calendar_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        final Calendarer event = events.get(position);
        holder.bind(event, false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.putInt("user_config", "sp_key_event_id", event.getEventId());
                context.startActivity(new Intent(context, EditCalendarActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /** One reminder row (bm_item_calendar_event); expired rows are greyed. */
    public static class EventHolder extends RecyclerView.ViewHolder {
        public final View heavyView;
        public final TextView titleView;
        public final TextView descView;
        public final TextView timeView;
        public final TextView repeatView;

        public EventHolder(View itemView) {
            super(itemView);
            heavyView = itemView.findViewById(R.id.v_event_heavy);
            titleView = itemView.findViewById(R.id.tv_event_title);
            descView = itemView.findViewById(R.id.tv_event_desc);
            timeView = itemView.findViewById(R.id.tv_event_time);
            repeatView = itemView.findViewById(R.id.tv_event_repeat);
        }

        public void bind(Calendarer event, boolean expired) {
            int heavy = event.getHeavy();
            heavyView.setBackgroundColor(heavy >= 0 && heavy < HEAVY_COLORS.length ? HEAVY_COLORS[heavy] : Color.LTGRAY);
            titleView.setText(event.getEventTitle());
            descView.setText(event.getDescription());
            timeView.setText(event.getStartTime());
            repeatView.setText(repeatLabel(event.getRruel()));
            int textColor = expired ? Color.parseColor("#FF999999") : Color.parseColor("#FF333333");
            titleView.setTextColor(textColor);
            timeView.setTextColor(textColor);
        }

        public static String repeatLabel(String rrule) {
            if (rrule == null) {
                return "一次";
            }
            if (rrule.contains("YEARLY")) {
                return "每一年";
            }
            if (rrule.contains("MONTHLY")) {
                return "每一月";
            }
            if (rrule.contains("WEEKLY")) {
                return "每一周";
            }
            return rrule.contains("DAILY") ? "每一天" : "";
        }
    }
}
