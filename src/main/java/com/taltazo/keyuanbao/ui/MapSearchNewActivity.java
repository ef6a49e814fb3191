/*
 * Search-setup screen for a map search: the user picks a region, an industry type and a phone-only
 * switch, types a keyword, and the static startSearch turns those choices into a GaodeParamDO for
 * MapSearchResultActivity. Region comes from one of two sources kept in fields: the GPS fix
 * delivered by the location callback set up in onCreate, or the province/city/county returned by
 * MapCitySelectActivity. useSelectedRegion chooses between them, and whichever source updated last
 * wins. The city and type pickers return their results through static listener fields on their
 * activities, which this screen fills before the picker can read them.
 */
package com.taltazo.keyuanbao.ui;

import app.common.dial.DialCountManager;
import app.listener.CloseMapSearchClickListener;
import app.listener.MapSearchCheckedListener;
import app.listener.MapSearchClickListener;
import app.listener.ProvinceGaodeCallback;
import app.listener.SearchActionListener;
import app.contactsupport.AppHelper;
import app.common.PermissionHelper;
import app.ui.dialog.CustomAlertDialog;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.location.LocationClientHolder;
import app.location.LocationStarter;
import app.location.dialog.DismissListener;
import app.location.dialog.LocationSettingsListener;
import app.user.UserHelper;
import app.util.TextHelper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.GaodeParamDO;
import com.taltazo.keyuanbao.api.GaodeTypeDO;
import com.taltazo.keyuanbao.api.ProvinceGaodeDO;

public class MapSearchNewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Views and choices stay public so that listener classes built with this activity can read
     * them.
     */
    public View llCity;
    public EditText etSearch;
    public TextView tvCity;
    public TextView tvType;
    public MapSearchNewActivity activity;
    public GaodeTypeDO selectedType;
    public boolean onlySearchPhone;

    /**
     * Filled only by the location callback in onCreate; they stay null until a fix arrives, and
     * startSearch then rejects the search for lack of a city.
     */
    public String gpsProvince;
    public String gpsCity;
    public String gpsCounty;
    public String gpsCityCode;

    public TextView tvMapCount;
    public LocationClientHolder locationHelper;

    /**
     * Set together by the city picker callback; county may be null when the user stops at city
     * level.
     */
    public ProvinceGaodeDO selectedProvince;
    public ProvinceGaodeDO.City selectedCity;
    public ProvinceGaodeDO.County selectedCounty;
    /**
     * True after a manual city pick, reset to false by any later GPS fix that carries a city name,
     * so the newer of the two sources is the one searched.
     */
    public boolean useSelectedRegion;

    public View llPhone;
    public ToggleButton togglePhone;
    public View llType;

    /**
     * Reads everything from the given activity rather than this, which lets listener objects that
     * hold the activity start the search. The checks run in a fixed order, so a missing city is
     * reported before a missing keyword or type. Example: with GPS city set, empty keyword and no
     * type, the second toast shows and nothing is launched.
     */
    public static void startSearch(MapSearchNewActivity activity) {
        GaodeParamDO param = new GaodeParamDO();
        if (activity.useSelectedRegion) {
            ProvinceGaodeDO province = activity.selectedProvince;
            if (province != null) {
                param.pname = province.name;
            }
            ProvinceGaodeDO.City city = activity.selectedCity;
            if (city != null) {
                param.cityname = city.name;
                param.citycode = city.cityCode;
            }
            ProvinceGaodeDO.County county = activity.selectedCounty;
            if (county != null) {
                param.adname = county.name;
                // A county code overwrites the city code set just above, so the narrowest chosen
                // level decides citycode.
                param.citycode = county.adcode;
            }
        } else {
            param.pname = activity.gpsProvince;
            param.cityname = activity.gpsCity;
            param.adname = activity.gpsCounty;
            param.citycode = activity.gpsCityCode;
        }
        param.keyword = activity.etSearch.getText().toString();
        param.isOnlySearchPhone = activity.onlySearchPhone;
        // isAutoPage is always on for searches started here.
        param.isAutoPage = true;
        GaodeTypeDO type = activity.selectedType;
        if (type != null) {
            param.type = type.typeCode;
        }
        // The city is the only region field required; province and county may be empty.
        if (TextUtils.isEmpty(param.cityname)) {
            ToastUtil.showToast("请选择城市");
        } else if (TextUtils.isEmpty(param.type) && TextUtils.isEmpty(param.keyword)) {
            ToastUtil.showToast("请输入关键词或者选择行业类型");
        } else {
            Intent intent = new Intent(activity, MapSearchResultActivity.class);
            intent.putExtra("extra_param", param);
            activity.startActivity(intent);
        }
    }

    /**
     * Gate on login: a logged-out user is sent to login and this screen is not opened at all.
     */
    public static void openSearch(Context context) {
        if (!UserHelper.isLoggedIn()) {
            AppHelper.startLogin(context);
            return;
        }
        TextHelper.startActivityOf(context, MapSearchNewActivity.class);
    }


    @Override
    public void onClick(View v) {
        if (R.id.ll_city == v.getId()) {
            MapCitySelectActivity.CitySelectListener listener = new MapCitySelectActivity.CitySelectListener() {
                @Override
                public void onCitySelected(ProvinceGaodeDO province, ProvinceGaodeDO.City city, ProvinceGaodeDO.County county) {
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(province.name)) {
                        builder.append(province.name);
                    }
                    if (!TextUtils.isEmpty(city.name)) {
                        builder.append(" > ");
                        builder.append(city.name);
                    }
                    if (county != null && !TextUtils.isEmpty(county.name)) {
                        builder.append(" > ");
                        builder.append(county.name);
                    }
                    tvCity.setText(builder);
                    selectedCity = city;
                    selectedProvince = province;
                    selectedCounty = county;
                    useSelectedRegion = true;
                }
            };
            // startActivity returns before the picker is created, so assigning the static listener
            // right after still happens before the picker can call it.
            startActivity(new Intent(this, MapCitySelectActivity.class));
            MapCitySelectActivity.citySelectListener = listener;

        } else if (R.id.ll_phone == v.getId()) {
            // Tapping the whole row flips the toggle the same way as tapping the toggle, which
            // also runs its checked-change listener.
            togglePhone.performClick();
        } else if (R.id.ll_type == v.getId()) {
            MapTypeSelectActivity.TypeSelectionListener listener = new MapTypeSelectActivity.TypeSelectionListener() {
                @Override
                public void onTypeSelected(GaodeTypeDO type) {
                    if (type != null) {
                        tvType.setText(type.name);
                        selectedType = type;
                    } else {
                        // A null type means no type filter: the label resets and startSearch then
                        // sends no type code.
                        tvType.setText("不限");
                        selectedType = null;
                    }
                }
            };
            MapTypeSelectActivity.s_selectionListener = listener;
            // Uses the activity field set in onCreate; the picker clears s_selectionListener in
            // its own onDestroy.
            activity.startActivity(new Intent(activity, MapTypeSelectActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search_new);
        ToastUtil.setupActivity(this);
        // Must be set before any listener built below can use it, and before onClick runs.
        activity = this;
        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new CloseMapSearchClickListener(this));
        etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new SearchActionListener(this));
        llCity = findViewById(R.id.ll_city);
        llCity.setOnClickListener(this);
        tvCity = findViewById(R.id.tv_city);
        llType = findViewById(R.id.ll_type);
        llType.setOnClickListener(this);
        tvType = findViewById(R.id.tv_type);

        llPhone = findViewById(R.id.ll_phone);
        llPhone.setOnClickListener(this);
        togglePhone = findViewById(R.id.tb_phone);
        togglePhone.setOnCheckedChangeListener(new MapSearchCheckedListener(this));

        View btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new MapSearchClickListener(this));
        tvMapCount = findViewById(R.id.tv_map_count);
        tvMapCount.setText(ToastUtil.getText("map_count"));
        // 显示定位dialog
        locationHelper = new LocationClientHolder(this);
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Only the GPS provider is checked; when it is off, a dialog offers a way to the location
        // settings, and the permission request still goes ahead either way.
        if (!gps) {
            CustomAlertDialog dialog = new CustomAlertDialog(this);
            dialog.cancelable = true;
            dialog.title = "温馨提示";
            dialog.message = "为了保证功能正常使用，请打开GPS定位开关";
            LocationSettingsListener positiveListener = new LocationSettingsListener(this);
            dialog.positiveText = "确定";
            dialog.positiveListener = positiveListener;
            DismissListener negativeListener = new DismissListener();
            dialog.negativeText = "取消";
            dialog.negativeListener = negativeListener;
            dialog.show();
        }
        // The location callback can fire several times: each call overwrites all four GPS fields,
        // and updates stop only once both province and city are known.
        PermissionHelper.requestPermission(this, new LocationStarter(locationHelper, this, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                LogUtils.log("onLocationChanged:" + aMapLocation);
                String city = aMapLocation.getCity();
                gpsCityCode = aMapLocation.getCityCode();
                gpsProvince = aMapLocation.getProvince();
                gpsCity = city;
                gpsCounty = aMapLocation.getDistrict();
                if (!DialCountManager.isSpecialCity(gpsCity)) {
                    gpsCityCode = aMapLocation.getCityCode();
                }
                LogUtils.log(TextHelper.newBuilder("startLocation gpsProvince:").append(gpsProvince)
                        .append(",gpsCity:").append(gpsCity)
                        .append(",gpsCounty:").append(gpsCounty).toString());
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(gpsProvince)) {
                    builder.append(gpsProvince);
                }
                if (!TextUtils.isEmpty(gpsCity)) {
                    builder.append(" > ");
                    builder.append(gpsCity);
                    // A fix with a city takes the region back from any manual pick.
                    useSelectedRegion = false;
                }
                // When no city came in and a manual pick is active, the displayed manual region is
                // left alone.
                if (!useSelectedRegion) {
                    tvCity.setText(builder);
                }
                if (!TextUtils.isEmpty(gpsProvince) && !TextUtils.isEmpty(gpsCity)) {
                    locationHelper.client.stopLocation();
                }
            }
        }), Manifest.permission.ACCESS_FINE_LOCATION);
        // 获取省市县
        Api api = new Api();
        // Province/city/county data for the city picker is fetched here, handled by
        // ProvinceGaodeCallback.
        api.fetchGaoDeCity(new ProvinceGaodeCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Releases the location client created in onCreate; the null checks cover a client that
        // was never set up.
        if (locationHelper != null && locationHelper.client != null) {
            locationHelper.client.onDestroy();
        }
        super.onDestroy();
    }

}
