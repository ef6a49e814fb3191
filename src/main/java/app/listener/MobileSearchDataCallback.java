/*
 * Fills the mobile search screen's region data from the city list API and builds its two-level
 * province and city picker. For each province in the result it appends a ProvinceBean, a list of
 * city entries and a list of city names to three activity lists. The three lists stay aligned by
 * index. It then creates the options picker over those lists and stores it on the activity.
 */
package app.listener;

import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CityAndMobileDO;
import com.taltazo.keyuanbao.entity.ProvinceBean;
import com.taltazo.keyuanbao.ui.MobileSearchNewActivity;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.common.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MobileSearchDataCallback implements Api.Callback {
    public final MobileSearchNewActivity activity;

    public MobileSearchDataCallback(MobileSearchNewActivity mobileSearchNewActivity) {
        this.activity = mobileSearchNewActivity;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showError(msg);
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object result) {
        // The cast requires the result to be a List. The loading dialog closes before the lists
        // are filled.
        List<CityAndMobileDO> resultList = (List<CityAndMobileDO>) result;
        activity.loadingDialog.dismiss();
        for (CityAndMobileDO jsonDO : resultList) {
            //省份
            ProvinceBean provinceBean = new ProvinceBean(String.valueOf(jsonDO.getProvince_code()), jsonDO.getProvince());
            activity.provinces.add(provinceBean);
            //城市
            ArrayList<CityAndMobileDO.ListCityDTO> bigLists = new ArrayList<>();
            ArrayList<String> cityNames = new ArrayList<>();
            for (CityAndMobileDO.ListCityDTO smallList : jsonDO.getListCity()) {
                // Each new entry keeps only the code and the city name from the source city.
                CityAndMobileDO.ListCityDTO map = new CityAndMobileDO.ListCityDTO();
                map.setCity_code(smallList.getCity_code());
                map.setCity(smallList.getCity());
                bigLists.add(map);
                cityNames.add(smallList.getCity());
            }
            activity.cities.add(bigLists);
            activity.cityNameLists.add(cityNames);
        }
        //更新城市数据：构建城市选择器并填入省份与城市
        CityPickerListener selectListener = new CityPickerListener(activity);
        PickerOptions options = new PickerOptions(1);
        options.context = activity;
        options.listener = selectListener;
        options.title = "城市选择";
        options.defaultIndex = 0;
        options.option2 = 0;
        options.restoreItem = true;
        options.alphaGradient = false;
        options.outSideColor = 0;
        options.changeListener = new MobileSearchPickerListener(activity);
        (activity.cityPicker = new OptionsPickerView<>(options)).setPicker(activity.provinces, activity.cityNameLists, null);

    }
}
