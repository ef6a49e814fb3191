/*
 * Text view that shows an elapsed mm:ss time; a handler adds one second for each message with code
 * 33 and posts the same message again a second later, so a single sent message keeps it ticking.
 */
package com.taltazo.keyuanbao.ui.autodial.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;

//自动更新的计时器
public class TimerTextView extends AppCompatTextView {
    public long elapsedMillis = 0;//过去的时间 单位:毫秒
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    /**
     * Built without a Looper, the handler runs on the thread that creates the view.
     */
    public Handler timerHandler = new Handler(new Handler.Callback() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 33) {
                elapsedMillis = elapsedMillis + 1000;
                // Minutes wrap past an hour: 3,725,000 ms, one hour two minutes five seconds,
                // shows 02:05.
                String elapsedStr = timeFormat.format(elapsedMillis);
                setText(elapsedStr);
                timerHandler.sendEmptyMessageDelayed(33, 1000);
            }
            return false;
        }
    });

    public TimerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Elapsed time is a duration, not a clock time, so it is formatted without a zone offset.
        timeFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    }
}
