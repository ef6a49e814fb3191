package lib.core.base.permission;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;

/**
 * Checklist row for ANSWER_PHONE_CALLS.
 */
public class AnswerPhonePermissionCallback extends EntityPermissionCallback {
    public AnswerPhonePermissionCallback(PermissionOpenDialogActivity activity, PermissionOpenDialogActivity.PermissionEntity entity) {
        super(activity, entity);
    }
}
