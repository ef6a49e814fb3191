/*
 * Receives the province and city list for the pretty-number screen and builds a two-level city
 * picker from it. On failure it toasts the message and dismisses the loading dialog. On success it
 * dismisses the dialog, fills the activity's provinces, cityLists and cityNames, then creates
 * activity.citySelector, so the selector exists only after a successful load.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CityAndMobileDO;
import com.taltazo.keyuanbao.entity.ProvinceBean;
import com.taltazo.keyuanbao.ui.PrettyNumActivity;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.common.base.util.ToastUtil;

/**
 * 城市列表的回调
 */
public class CityListCallback implements Api.Callback {
    public final PrettyNumActivity activity;

    public CityListCallback(PrettyNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showText(msg);
        activity.textLoadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        List<CityAndMobileDO> list = (List<CityAndMobileDO>) data;
        this.activity.textLoadingDialog.dismiss();

        // Each province appends one entry to all three activity lists, which keeps them
        // index-aligned. A province with two cities adds one ProvinceBean, a two-item city list
        // and a two-name list, all at the same index.
        for (CityAndMobileDO temp : list) {
            ProvinceBean province = new ProvinceBean(String.valueOf(temp.getProvince_code()), temp.getProvince());
            activity.provinces.add(province);

            ArrayList<CityAndMobileDO.ListCityDTO> temp1 = new ArrayList<>();
            ArrayList<String> temp2 = new ArrayList<>();
            for (CityAndMobileDO.ListCityDTO t2 : temp.getListCity()) {
                CityAndMobileDO.ListCityDTO t3 = new CityAndMobileDO.ListCityDTO();
                t3.setCity_code(t2.getCity_code());
                t3.setCity(t2.getCity());
                temp1.add(t3);
                temp2.add(t2.getCity());
            }
            activity.cityLists.add(temp1);
            activity.cityNames.add(temp2);
        }

        //配置选择器
        PrettyNumPickerListener confirmListener = new PrettyNumPickerListener(activity);
        PickerOptions options = new PickerOptions(1);
        options.context = activity;
        options.listener = confirmListener;
        options.title = "城市选择";
        options.defaultIndex = 0;
        options.option2 = 0;
        options.restoreItem = true;
        options.alphaGradient = false;
        options.outSideColor = 0;
        options.changeListener = new CitySelectListener(activity);
        activity.citySelector = new OptionsPickerView<>(options);
        // Only province names and city names go into the picker, with null for the third level.
        // cityLists holds the matching codes at the same indexes.
        activity.citySelector.setPicker(activity.provinces, activity.cityNames, null);

    }
}
