/*
 * Handles the reply to a mobile middle-code request. On success it closes the loading dialog and
 * shows a cyclic options picker over the returned mobileMiddles, and MobileMiddlePickListener
 * applies the chosen entry. On failure it shows a warning and closes the dialog.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.MobileMidDO;
import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;

import java.util.List;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.common.base.util.ToastUtil;

public class MobileMiddleCallback implements Api.Callback {

    public final MobileSearchNewActivity activity;

    public MobileMiddleCallback(MobileSearchNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        MobileMidDO data = (MobileMidDO) result;
        activity.loadingDialog.dismiss();
        List mobilleMiddles = data.mobileMiddles;
        MobileMiddlePickListener pickListener = new MobileMiddlePickListener(this, mobilleMiddles);

        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = activity;
        pickerOptions.listener = pickListener;
        // Cyclic scrolling wraps from the last entry back to the first, and the wheel starts on
        // index 0.
        pickerOptions.defaultIndex = 0;
        pickerOptions.cyclic = true;

        OptionsPickerView pickerView = new OptionsPickerView<>(pickerOptions);
        // Only the first wheel gets data, so the pick listener relies on options1 alone and
        // ignores options2 and options3.
        pickerView.setPicker(mobilleMiddles, null, null);
        pickerView.show();

    }

    @Override
    public void onFial(int errorCode, String errorMsg) {
        ToastUtil.showWarning(errorMsg);
        activity.loadingDialog.dismiss();
    }
}
