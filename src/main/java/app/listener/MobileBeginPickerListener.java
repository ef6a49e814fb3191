/*
 * Writes the prefix chosen in the picker to the mobile search screen. The label shows it in black,
 * and startCode holds the same string. Only the first index is read, and the list must hold
 * strings.
 */
package app.listener;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class MobileBeginPickerListener implements OnOptionsSelectListener {

	public final MobileBeginCallback outer;
	public final List items;
	public MobileBeginPickerListener(MobileBeginCallback mobileBeginCallback, List list) {
		this.outer = mobileBeginCallback;
		this.items = list;
	}
	@Override
	public void onOptionsSelect(int i, int i2, int i3, View view) {

		this.outer.activity.startCodeText.setText((CharSequence) items.get(i));
		this.outer.activity.startCodeText.setTextColor(-16777216);
		this.outer.activity.startCode = (String) items.get(i);
	}
}
