/*
 * Removes one number from the pretty-number adapter at a fixed position and redraws the list. When
 * the list becomes empty, it shows the activity's hint view.
 */
package app.listener;

import android.view.View;

import com.taltazo.keyuanbao.ui.PrettyNumActivity;

public final class PrettyNumRemoveListener implements View.OnClickListener {
	public final PrettyNumActivity.SelectedNumberAdapter adapter;
	public final int position;

	public PrettyNumRemoveListener(PrettyNumActivity.SelectedNumberAdapter selectedNumberAdapter, int i) {
		this.adapter = selectedNumberAdapter;
		this.position = i;
	}

	@Override
	public final void onClick(View view) {
		PrettyNumActivity.SelectedNumberAdapter selectedNumberAdapter = this.adapter;
		// position is fixed when the listener is created, so it must still be a valid index when
		// clicked, or remove throws.
		selectedNumberAdapter.numbers.remove(this.position);
		selectedNumberAdapter.notifyDataSetChanged();
		if (selectedNumberAdapter.numbers.size() == 0) {
			selectedNumberAdapter.outer.hintView.setVisibility(View.VISIBLE);
		}
	}
}
