/*
 * Refreshes the operator chooser on the mobile search detail screen after the selection changes.
 * It collects the checked operators, stores them on the activity and shows their count. It enables
 * the confirm button only when at least one is checked.
 */
package app.listener;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.OperatorsDO;
import com.taltazo.keyuanbao.ui.MobileSearchDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class OperatorSelectionListener implements MobileSearchDetailActivity.ChooseOperatorAdapt.OperatorSelectionListener {

    public final MobileSearchDetailActivity activity;

    public OperatorSelectionListener(MobileSearchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperatorsSelected(List<OperatorsDO> operatorsDOS) {
        ArrayList<OperatorsDO> operators = new ArrayList<OperatorsDO>();
        for (OperatorsDO operator : operatorsDOS) {
            if (operator.isChecked) operators.add(operator);
        }
        activity.chooseCountText.setText(operators.size() + "");
        activity.operators = operators;
        // Background, enabled and clickable change together: two checked gives count 2 and an
        // active button, while zero gives the shape_not_control background and a disabled button.
        if (operators.size() > 0) {
            activity.confirmText.setBackground(activity.getDrawable(R.drawable.shape_control));
            activity.confirmText.setEnabled(true);
            activity.confirmText.setClickable(true);
        } else {
            activity.confirmText.setBackground(activity.getDrawable(R.drawable.shape_not_control));
            activity.confirmText.setEnabled(false);
            activity.confirmText.setClickable(false);
        }
    }
}
