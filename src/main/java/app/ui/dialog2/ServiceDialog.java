/*
 * Builds the accessibility-service prompt the same way as FloatPermissionDialog. build(), called
 * on an Activity-constructed instance, inflates dialog_open_service, wires open_rtv to a
 * ServiceConfirmListener bound to that outer instance, and returns a new themed ServiceDialog
 * holding the view. The outer instance keeps both callback and the returned dialog, so callers
 * must set callback on the instance they called build() on.
 */
package app.ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.view.RoundTextView;

//服务提示对话框
public class ServiceDialog extends Dialog {

    public ServiceDialog dialog;
    public Activity activity;

    public ServiceDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public ServiceOpenCallback callback;

    public ServiceDialog build() {
        int scrWidth, scrHeight;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        scrWidth = wm.getDefaultDisplay().getWidth();
        scrHeight = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is four fifths of the default display width, e.g. 1080 px gives 864. The
        // params come from this outer dialog's window and are reused for the content view.
        layoutParams.width = scrWidth * 4 / 5;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_open_service, null);
        // A zero result falls back to a quarter of the screen width.
        if (layoutParams.width == 0) {
            layoutParams.width = scrWidth / 4;
        }
        RoundTextView roundTextView = v.findViewById(R.id.open_rtv);
        roundTextView.setOnClickListener(new ServiceConfirmListener(this));
        // The themed constructor leaves activity and callback null on the returned dialog.
        dialog = new ServiceDialog(activity, R.style.Dialog);
        dialog.addContentView(v, layoutParams);
        return dialog;
    }

    public ServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface ServiceOpenCallback {
        public void confirm();
    }
}
