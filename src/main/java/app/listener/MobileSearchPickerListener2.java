/*
 * Writes the entry chosen in a single-column picker to the mobile search screen. numsText shows it
 * in black, and count stores the same string. Only index i is used, and the list must hold
 * strings.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;

import java.util.List;

public class MobileSearchPickerListener2 implements OnOptionsSelectListener {

	public final MobileSearchNewActivity activity;
	public final List items;
	public MobileSearchPickerListener2(MobileSearchNewActivity activity2, List list) {
		this.activity = activity2;
		this.items = list;
	}
	@Override
	public void onOptionsSelect(int i, int i2, int i3, View view) {

		this.activity.numsText.setText((CharSequence) items.get(i));
		this.activity.numsText.setTextColor(-16777216);
		this.activity.count = (String) items.get(i);
	}
}
