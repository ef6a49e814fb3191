package com.taltazo.keyuanbao.ui.autodial.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Six dial figures in two rows of three: calls, connected, not connected, active (over 10 s),
 * total talk time and average talk time.
 */
public class DialStatisticsView extends LinearLayout {

    public static class StatisticEntity {
        public int dialCount;
        public int dialConnect;
        public int dialUnconnect;
        public int dialActive;
        /** Total talk time in seconds. */
        public int dialTime;
        /** Average talk time per record in seconds. */
        public int dialTimeAverage;
    }

    public static final String[] LABELS = {"拨打数", "接通数", "未接通", "有效通话", "通话时长", "平均时长"};

    public TextView[] valueViews = new TextView[LABELS.length];

    public DialStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < LABELS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 24, 0, 24);
            valueViews[i] = new TextView(context);
            valueViews[i].setTextSize(20);
            valueViews[i].setTextColor(Color.parseColor("#2E6DF1"));
            TextView labelView = new TextView(context);
            labelView.setText(LABELS[i]);
            labelView.setTextSize(13);
            labelView.setTextColor(Color.parseColor("#66000000"));
            cell.addView(valueViews[i]);
            cell.addView(labelView);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setData(StatisticEntity entity) {
        valueViews[0].setText(String.valueOf(entity.dialCount));
        valueViews[1].setText(String.valueOf(entity.dialConnect));
        valueViews[2].setText(String.valueOf(entity.dialUnconnect));
        valueViews[3].setText(String.valueOf(entity.dialActive));
        valueViews[4].setText(formatSeconds(entity.dialTime));
        valueViews[5].setText(formatSeconds(entity.dialTimeAverage));
    }

    public static String formatSeconds(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
