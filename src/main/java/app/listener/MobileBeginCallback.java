/*
 * Handles the mobile-prefix API reply for the mobile search screen. The loading dialog is closed
 * on both outcomes. A failure toasts the message. A success opens a picker of the returned
 * prefixes, and the chosen prefix is written back by MobileBeginPickerListener.
 */
package app.listener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.common.base.util.ToastUtil;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.MobileBeginDO;
import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;

import java.util.List;

/**
 * 手机号号段
 *
 */
public class MobileBeginCallback implements Api.Callback {

	public final MobileSearchNewActivity activity;
	public MobileBeginCallback(MobileSearchNewActivity activity2) {
		this.activity = activity2;
	}
	@Override
	public void onFial(int i, String str) {
		ToastUtil.show(str);
		this.activity.loadingDialog.dismiss();
	}
	@Override
	public void onSuccess(Object obj) {
		MobileBeginDO mobileBeginDO = (MobileBeginDO) obj;

		this.activity.loadingDialog.dismiss();  //隐藏loading弹窗


		List<String> list = mobileBeginDO.mobileBegins;  //号段
		MobileSearchNewActivity mobileSearchNewActivity = this.activity;
		// The picker listener gets the same list that fills the wheel, so the selected index maps
		// back to the shown string.
		MobileBeginPickerListener mobileBeginPickerListener = new MobileBeginPickerListener(this, list);
		PickerOptions pickerBuilder = new PickerOptions(1);
		pickerBuilder.context = mobileSearchNewActivity;
		pickerBuilder.listener = mobileBeginPickerListener;
		// Index 0 is selected at first, and cyclic lets the wheel wrap around.
		pickerBuilder.defaultIndex = 0;
		pickerBuilder.cyclic = true;



		OptionsPickerView cityPickerView = new OptionsPickerView(pickerBuilder);  //创建选择器

		// Only the first column is given data; the null second and third lists leave a single
		// wheel.
		cityPickerView.setPicker(list, null, null);

		cityPickerView.show();  //显示号段选择 弹窗
	}
}
