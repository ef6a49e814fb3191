package app.common.util;

import android.widget.Toast;

import app.common.base.util.ToastUtil;

/**
 * Shows a message as a toast; posted to MainHandler's handler. duration is Toast.LENGTH_SHORT (0)
 * or Toast.LENGTH_LONG (1).
 */
public class MessageTask implements Runnable {
    public final MainHandler mainHandler;
    public final String message;
    public final int duration;

    public MessageTask(MainHandler mainHandler, String message, int duration) {
        this.mainHandler = mainHandler;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtil.show(message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
