package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CityAndMobileDO;
import com.taltazo.keyuanbao.entity.ProvinceBean;
import com.taltazo.keyuanbao.ui.PrettyNumActivity;

import java.util.ArrayList;
import java.util.List;

import a.f.a.c.a_2;
import a.f.a.f.d_2;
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
        activity.loadingDialog.dismiss();
    }

    /**
     * data must be a List of CityAndMobileDO. Entries are appended to the activity's lists, which
     * are not cleared first.
     */
    @Override
    public void onSuccess(Object data) {
        List<CityAndMobileDO> list = (List<CityAndMobileDO>) data;
        this.activity.loadingDialog.dismiss();

        // provinces, cityLists and cityNames each get one entry per province in the same order, so
        // index i names the same province in all three.
        for (CityAndMobileDO temp : list) {
            ProvinceBean province = new ProvinceBean(String.valueOf(temp.getProvince_code()), temp.getProvince());
            activity.provinces.add(province);

            ArrayList<CityAndMobileDO.ListCityDTO> temp1 = new ArrayList<>();
            ArrayList<String> temp2 = new ArrayList<>();
            for (CityAndMobileDO.ListCityDTO t2 : temp.getListCity()) {
                // Each city is copied, keeping only its code and name.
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
        CityConfirmListener confirmListener = new CityConfirmListener(activity);
        a_2 options = new a_2(1);
        options.m = activity;
        options.a = confirmListener;
        options.n = "城市选择";
        options.f = 0;
        options.g = 0;
        options.h = true;
        options.s = false;
        options.o = 0;
        options.e = new CitySelectListener(activity);
        activity.cityPicker = new d_2<>(options);
        // Only province and city names are passed; the third level is null.
        activity.cityPicker.i(activity.provinces, activity.cityNames, null);
    }
}
