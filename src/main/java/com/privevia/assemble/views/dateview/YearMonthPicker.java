/*
 * Year and month picker built from an inflated layout of twelve month views, a year label and two
 * arrows. Clicking a month highlights it and reports the year and month to the listener; the
 * arrows move the year and clear the month without reporting. selectMonth restyles all months and
 * then calls checkNotFuture, which enables past months and disables and greys months later than
 * today, so that order keeps the grey from being painted over.
 */
package com.privevia.assemble.views.dateview;

import app.common.PermissionHelper;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import com.taltazo.keyuanbao.R;

/**
 *         年月选择器
 */
public class YearMonthPicker extends LinearLayout implements View.OnClickListener {

    /**
     * Holds 1 to 12 for the highlighted month, or -1 after a year change, which matches no view.
     */
    public int month;

    public int year;

    public interface DateSelectListener {
        public void onDateSelected(int year, int month);
    }

    public DateSelectListener dateSelectListener;

    /**
     * Index i-1 holds the view id for month i.
     */
    public static final int[] MONTH_IDS = {R.id.tv_month_1, R.id.tv_month_2, R.id.tv_month_3, R.id.tv_month_4,
            R.id.tv_month_5, R.id.tv_month_6, R.id.tv_month_7, R.id.tv_month_8, R.id.tv_month_9, R.id.tv_month_10,
            R.id.tv_month_11, R.id.tv_month_12};

    public TextView yearView;

    public YearMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching the layout to this view lets the findViewById calls below find its children.
        inflate(context, R.layout.bm_layout_year_month_picker, this);
        yearView = findViewById(R.id.tv_year);
        for (int id : MONTH_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.iv_select_year_left).setOnClickListener(this);
        findViewById(R.id.iv_select_year_right).setOnClickListener(this);
        // Opens on the current month.
        year = PermissionHelper.getCurrentYear();
        // The year must be set before selectMonth, because its checkNotFuture call reads the year;
        // Calendar.MONTH is zero-based, hence the +1.
        setYear(year);
        selectMonth(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    public void setDateSelectListener(DateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each month branch highlights that month and, if a listener is set, reports it together
        // with the current year.
        if (id == R.id.tv_month_1) {
            selectMonth(1);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_2) {
            selectMonth(2);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_3) {
            selectMonth(3);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_4) {
            selectMonth(4);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_5) {
            selectMonth(5);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_6) {
            selectMonth(6);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_7) {
            selectMonth(7);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_8) {
            selectMonth(8);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_9) {
            selectMonth(9);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_10) {
            selectMonth(10);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_11) {
            selectMonth(11);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.tv_month_12) {
            selectMonth(12);
            if (dateSelectListener != null) {
                dateSelectListener.onDateSelected(year, month);
            }
        } else if (id == R.id.iv_select_year_left) {
            // There is no lower bound on the year, and month -1 leaves every month unhighlighted.
            year--;
            month = -1;
            setYear(year);
            selectMonth(month);
            checkNotFuture();
            selectMonth(-1);
        } else if (id == R.id.iv_select_year_right) {
            // This arrow never moves the year past the current one.
            if (year >= PermissionHelper.getCurrentYear()) {
                return;
            }
            year++;
            month = -1;
            setYear(year);
            selectMonth(month);
            checkNotFuture();
            selectMonth(-1);
        }
    }

    public void selectMonth(int m) {
        month = m;
        // Months are restyled before checkNotFuture runs, since styleMonthView would otherwise set
        // black text over the grey of a future month.
        for (int i = 1; i <= 12; i++) {
            if (i == month) {
                styleMonthView((TextView) findViewById(MONTH_IDS[i - 1]), true);
            } else {
                styleMonthView((TextView) findViewById(MONTH_IDS[i - 1]), false);
            }
        }
        checkNotFuture();
    }

    public void styleMonthView(TextView textView, boolean selected) {
        if (selected) {
            textView.setTextColor(
                    Color.parseColor("#FFFFFF"));
            textView.setBackgroundColor(Color.parseColor("#FF0B69FF"));
        } else {
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setYear(int y) {
        year = y;
        // The label is the year number followed by 年.
        yearView.setText(y + "年");
    }

    /** Months after the current one in the current year cannot be picked (greyed). */
    public final void checkNotFuture() {
        // Example: in month 5 of the current year, months 6 to 12 are disabled and greyed, while
        // every month of an earlier year is enabled. A disabled view does not deliver clicks, so
        // onClick never sees those months.
        Calendar now = Calendar.getInstance();
        for (int i = 1; i <= 12; i++) {
            // Any year after the current one is wholly future; within the current year, a month is
            // future when it is later than today's one-based month.
            boolean future = year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && i > now.get(Calendar.MONTH) + 1);
            TextView monthView = findViewById(MONTH_IDS[i - 1]);
            monthView.setEnabled(!future);
            if (future) {
                monthView.setTextColor(Color.parseColor("#FFCCCCCC"));
            }
        }
    }

}
