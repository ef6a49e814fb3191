/*
 * Shows a centered menu with three import choices: an Excel file, phone contacts and search. Each
 * choice first closes the menu and then, only when a listener is set, acts through that listener's
 * owning activity. The Excel item opens an instruction alert whose two buttons get handlers built
 * on the same callback. The contacts and search items put a callback into a static field of the
 * target activity before starting it, so the callback is in place by the time that activity
 * launches. The listener is cast to DialogCallback in every branch.
 */
package app.dial.dialogs;

import app.ui.autodial.DismissListener;
import app.ui.autodial.ExcelBrowseListener;
import app.ui.autodial.ContactSelectCallback;
import app.ui.autodial.DialogCallback;
import app.ui.dialog.CustomAlertDialog;
import app.common.PermissionHelper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.SelectSearchActivity;
import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;

import java.util.Objects;

public class ImportMenuDialog extends Dialog {
    // Marker type; the listener is always an app.ui.autodial.DialogCallback.
    public interface ImportMenuListener {

    }

    /**
     * Set by the caller before any item is clicked. When it is null, every item only dismisses the
     * menu.
     */
    public ImportMenuListener listener;
    public View excelItem;
    public View contactItem;
    public View searchItem;

    public ImportMenuDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_import_menu_layout);

        excelItem = findViewById(R.id.rl_excel);
        excelItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    DialogCallback callback = (DialogCallback) listener;
                    // The alert is built on the callback owner's activity rather than on this
                    // dialog's context, and the menu has already been dismissed at this point.
                    CustomAlertDialog alertDialog = new CustomAlertDialog(callback.owner.activity);
                    alertDialog.title = "EXCEL导入提示";
                    alertDialog.message = "第一步. 将要导入的excel文件发送到微信或者QQ上\n第二步. 选择使用其他方式打开\n第三步. 在列表中选择 掌上客源APP 即可导入\n\n 注意：目前只支持2003版本的EXCEL，如果您的excel是2007及以上的版本，请另存为2003的版本";
                    // The positive button gets a DismissListener and the negative one an
                    // ExcelBrowseListener. Both wrap the same callback, so either choice reports
                    // back to the same owner.
                    DismissListener dismissListener = new DismissListener(callback);
                    alertDialog.positiveText = "我知道了";
                    alertDialog.positiveListener = dismissListener;
                    ExcelBrowseListener browseListener = new ExcelBrowseListener(callback);
                    alertDialog.negativeText = "浏览EXCEL";
                    alertDialog.negativeListener = browseListener;
                    alertDialog.show();
                }
            }
        });

        contactItem = findViewById(R.id.rl_contact);
        contactItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    DialogCallback callback = (DialogCallback) listener;
                    Context context = callback.owner.activity;
                    // The static selection listener is assigned before startActivity, so it is set
                    // when ContactSelectActivity starts. Each later click on this item replaces it
                    // with a new ContactSelectCallback.
                    ContactSelectActivity.selectionListener = new ContactSelectCallback(callback);
                    context.startActivity(new Intent(context, ContactSelectActivity.class));
                }
            }
        });

        searchItem = findViewById(R.id.rl_search);
        searchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    DialogCallback callback = (DialogCallback) listener;
                    Context context = callback.owner.activity;
                    // Unlike the contacts branch, this callback is built from the owner's activity
                    // rather than from the DialogCallback itself. It is stored in a static field
                    // before the launch.
                    SelectSearchActivity.callback = new app.ui.autodial.DialSearchListener(callback.owner.activity);
                    context.startActivity(new Intent(context, SelectSearchActivity.class));
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes();
        // Full width plus 24dp of horizontal padding on the decor view insets the card from both
        // screen edges, while the height follows the content.
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(PermissionHelper.dpToPx(24.0F), 0, PermissionHelper.dpToPx(24.0F), 0);
        // setAttributes pushes the edited params back to the window. Without this call the gravity
        // and size changes would not be applied.
        getWindow().setAttributes(lp);
    }
}
