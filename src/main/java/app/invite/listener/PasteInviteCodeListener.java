/*
 * Paste button handler: it reads the first item of the system clipboard's primary clip and writes
 * its text into the invite code field.
 */
package app.invite.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.privevia.user.invite.UseInviteCodeActivity;

public class PasteInviteCodeListener implements View.OnClickListener {
    public final UseInviteCodeActivity activity;

    public PasteInviteCodeListener(UseInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboard.getPrimaryClip();

        // content stays null when the clipboard holds no clip, the clip has no items, or its first
        // item has no text. In each of these cases the field is cleared rather than left
        // unchanged.
        String content = null;
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            // clips such as images or URIs carry no text
            CharSequence text = item.getText();
            content = text != null ? text.toString() : null;
        }
        activity.inviteCodeInput.setText(content);
    }
}
