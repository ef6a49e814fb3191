/*
 * Fills the personal info screen's security question list from the server. It then preselects the
 * logged-in user's current question in the spinner and puts the saved answer in the answer field.
 * A failure only shows the server message.
 */
package app.login.listener;

import app.common.base.util.ToastUtil;
import app.user.UserHelper;
import app.user.net.UserApi;

import com.privevia.user.api.domain.UserDO;
import com.privevia.user.login.ui.PersonalInfoModActivity;
import com.privevia.user.login.ui.RegQuestionActivity;

import java.util.List;

/**
 * 密保问题列表回调
 */
public class PersonalInfoQuestionCallback implements UserApi.ResultCallback {

    public final PersonalInfoModActivity activity;

    public PersonalInfoQuestionCallback(PersonalInfoModActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail2(int code, String errorMsg) {
        ToastUtil.showToast(errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        List questionDOList = (List) result;
        // The same list object is stored on the activity and given to the adapter, so both share
        // one list.
        activity.questions = questionDOList;
        RegQuestionActivity.QuestionAdapter questionAdapter = activity.questionAdapter;
        questionAdapter.items = questionDOList;
        questionAdapter.notifyDataSetChanged();

        UserDO userDO = UserHelper.getLoginUser();
        // Questions are matched by id against the user's question id, and the first match sets the
        // spinner position. For example, user question id 3 with question ids 1, 3, 5 selects
        // position 1. If nothing matches, the spinner keeps its current selection.
        for (int i=0;i<activity.questions.size();i++){
            if (userDO.getQuestion_id() == activity.questions.get(i).id){
                activity.questionSpinner.setSelection(i);
                break;
            }
        }
        activity.answerEdit.setText(userDO.getAnswer());
    }
}
