/*
 * Dialog that asks for a task name and reports the choice through TaskAddListener. Cancel
 * dismisses and calls onCancel; confirm dismisses and passes the typed text to onConfirm. Views
 * are looked up in onCreate, which runs on the first show, and show then centers the window at
 * full width with 24dp side padding.
 */
package app.dial.dialogs;

import app.common.PermissionHelper;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.taltazo.keyuanbao.R;

import java.util.Objects;

public class TaskAddDialog extends Dialog {

    /**
     * Callback contract for the dialog's two buttons. Exactly one of the two methods runs per
     * button press.
     */
    public interface TaskAddListener {
        void onConfirm(String taskName);

        void onCancel();
    }

    /**
     * Optional. When it is null, both buttons only close the dialog.
     */
    public TaskAddListener listener;
    public View cancelButton;
    public View confirmButton;
    public EditText nameInput;

    public TaskAddDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_add_layout);
        nameInput = (EditText) findViewById(R.id.et_task_name);
        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The text is read after dismiss, from the same EditText, and passed on as typed
                // with no trimming or emptiness check. For example, a blank field reaches
                // onConfirm as "".
                String taskName = nameInput.getText().toString();
                if (listener != null) {
                    listener.onConfirm(taskName);
                }
            }
        });
    }

    @Override
    public void show() {
        // super.show comes first so that the window exists before its attributes are changed.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(PermissionHelper.dpToPx(24.0F), 0, PermissionHelper.dpToPx(24.0F), 0);
        getWindow().setAttributes(lp);
    }
}
