/*
 * Paste-button handler for RemarkInputDialog. It reads the first clipboard item as text and, if
 * that text is non-empty, replaces the dialog's input with it and then calls
 * TextHelper.moveCursorToEnd on the same field. Both the activity and the input are taken from the
 * outer dialog instance.
 */
package app.ui.dialog2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.util.TextHelper;

public final class PasteClickListener implements View.OnClickListener {
    public final RemarkInputDialog dialog;

    public PasteClickListener(RemarkInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        RemarkInputDialog dialog = this.dialog;
        ClipboardManager clipboard = (ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        String pasteData = "";
        // An empty clipboard, a clip with no items, or a first item whose getText() is null (for
        // example a URI or intent clip) all leave pasteData as the empty string.
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                if (item.getText() != null) {
                    pasteData = item.getText().toString();
                }
            }
        }
        // Empty clipboard text leaves the current input untouched instead of clearing it.
        if (!TextUtils.isEmpty(pasteData)) {
            dialog.input.setText(pasteData);
            TextHelper.moveCursorToEnd(dialog.input);
        }
    }
}
