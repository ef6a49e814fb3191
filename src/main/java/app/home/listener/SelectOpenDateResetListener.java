/*
 * Clears the opening-date choice in SelectOpenDateFragment. It unmarks every item in the end and
 * start lists and refreshes each adapter so the lists redraw unselected. It does not touch the
 * activity's label or filter, which keep their last confirmed values until confirm is tapped
 * again.
 */
package app.home.listener;

import android.view.View;

import com.taltazo.keyuanbao.api.OpenDateDO;
import com.taltazo.keyuanbao.ui.fragment.SelectOpenDateFragment;

import app.listener.OpenDateSelectListener;

public class SelectOpenDateResetListener implements View.OnClickListener {

    public final SelectOpenDateFragment fragment;

    public SelectOpenDateResetListener(SelectOpenDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        for (OpenDateDO date : fragment.endAdapter.dataList) {
            date.isSelect = false;
        }
        // The refresh is needed because only the data objects were changed; without it the rows
        // keep showing their old selected state.
        fragment.endAdapter.notifyDataSetChanged();

        for (OpenDateDO date : fragment.startAdapter.dataList) {
            date.isSelect = false;
        }
        fragment.startAdapter.notifyDataSetChanged();

        if (fragment.listener != null) {
            // the listener takes no further action on reset
            OpenDateSelectListener selectListener = (OpenDateSelectListener) fragment.listener;
        }
    }
}
