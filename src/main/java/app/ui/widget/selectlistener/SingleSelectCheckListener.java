/*
 * Keeps a SingleSelectView's two choices mutually exclusive. When the SelectTextView it listens to
 * becomes selected, it clears the view's checkSelect item. It then tells the view's listener, if
 * one is set, on every change, selected or not.
 */
package app.ui.widget.selectlistener;

import com.taltazo.keyuanbao.ui.widget.SelectTextView;
import com.taltazo.keyuanbao.ui.widget.SingleSelectView;

public class SingleSelectCheckListener implements SelectTextView.OnSelectListener {

    public final SingleSelectView view;

    public SingleSelectCheckListener(SingleSelectView view) {
        this.view = view;
    }

    @Override
    public void onSelect(boolean isSelect) {

        if (isSelect) {
            view.checkSelect.setSelectState(false);
        }

        if (view.listener != null) {
            view.listener.onSingleSelect();
        }
    }
}
