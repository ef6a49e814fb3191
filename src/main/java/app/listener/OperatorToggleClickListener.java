/*
 * Toggles one operator's isChecked flag on click and redraws that row. It then reports the
 * adapter's whole data list to its listener, so the receiver sees every operator's state, not just
 * the changed one.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.api.OperatorsDO;
import com.taltazo.keyuanbao.ui.MobileSearchDetailActivity;

public class OperatorToggleClickListener implements View.OnClickListener {
    public final MobileSearchDetailActivity.ChooseOperatorAdapt adapter;
    public final OperatorsDO operator;
    public final int position;

    public OperatorToggleClickListener(MobileSearchDetailActivity.ChooseOperatorAdapt adapter, OperatorsDO operatorsDO, int position) {
        this.adapter = adapter;
        this.operator = operatorsDO;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!operator.isChecked) {
            operator.isChecked = true;
        } else {
            operator.isChecked = false;
        }
        // The position is fixed at construction, so it must still match this operator's row when
        // the click happens.
        adapter.notifyItemChanged(position);
        adapter.listener.onOperatorsSelected(adapter.getData());
    }
}
