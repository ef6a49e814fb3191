/*
 * Keeps PersonalInfoModActivity.selectedQuestion in step with the question list's selection, which
 * PersonalInfoSaveClickListener later sends.
 */
package app.login.listener;

import android.view.View;
import android.widget.AdapterView;

import app.common.base.util.ToastUtil;

import com.privevia.user.login.ui.PersonalInfoModActivity;

public class PersonalInfoItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final PersonalInfoModActivity activity;

    public PersonalInfoItemSelectedListener(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes questionAdapter.items directly, so the adapter must list those items in
        // the same order; position 2 selects items.get(2).
        activity.selectedQuestion = activity.questionAdapter.items.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Losing the selection only toasts, and selectedQuestion keeps its previous value.
        ToastUtil.show("未选择");
    }
}
