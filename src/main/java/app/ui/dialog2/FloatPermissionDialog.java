/*
 * Builds the overlay-permission prompt. build() is called on an instance made with the Activity
 * constructor; it inflates dialog_open_float_permission and returns a second, themed
 * FloatPermissionDialog that holds the view. The outer instance keeps both the callback and that
 * returned dialog. The open_rtv button's FloatPermissionConfirmListener reads both fields from the
 * outer instance, so callback must be set on the instance build() was called on, not on the
 * returned one.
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

//弹窗权限
public class FloatPermissionDialog extends Dialog {

    /**
     * Holds the shown dialog created by build(); confirm and dismiss handlers close this one.
     */
    public FloatPermissionDialog dialog;
    public Activity activity;

    public FloatPermissionDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public FloatPermissionCallback callback;

    public FloatPermissionDialog build() {
        int scrWidth, scrHeight;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        scrWidth = wm.getDefaultDisplay().getWidth();
        scrHeight = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog width is four fifths of the default display width, e.g. 1080 px gives 864.
        // The attributes come from this outer dialog's window and are reused as the content view's
        // layout params.
        layoutParams.width = scrWidth * 4 / 5;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_open_float_permission, null);
        // A zero result falls back to a quarter of the screen width.
        if (layoutParams.width == 0) {
            layoutParams.width = scrWidth / 4;
        }
        RoundTextView roundTextView = v.findViewById(R.id.open_rtv);
        // The listener is bound to this outer instance, because that is where callback and the
        // shown dialog are stored.
        roundTextView.setOnClickListener(new FloatPermissionConfirmListener(this));
        // The themed constructor leaves activity and callback null on the returned dialog.
        dialog = new FloatPermissionDialog(activity, R.style.Dialog);
        dialog.addContentView(v, layoutParams);
        return dialog;
    }

    public FloatPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface FloatPermissionCallback {
        public void confirm();
    }
}
