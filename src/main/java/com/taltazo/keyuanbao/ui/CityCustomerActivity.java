/*
 * Runs a screen that looks for businesses around the device's current map location and shows them
 * both in a selectable list and as named markers on a map. Tapping the collection button reads the
 * search text, asks for location, phone-state and storage permissions, and passes the keyword to
 * LocationCheckCallback. startCollecting switches to the list, builds a "longitude,latitude"
 * string from the map's own location fix and posts a CityCustomerSearchTask to
 * MainThread.executor. Stopping clears the volatile collecting flag, shows the list's item count
 * and draws markers from the poiList buffer. Boolean view tags hold the button, view and
 * select-all states, and the menu actions all work on the rows whose PoiDB is marked selected.
 */
package com.taltazo.keyuanbao.ui;

import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.ui.widget.TextLoadingDialog;
import app.user.UserHelper;
import app.contactsupport.AppHelper;
import app.listener.CityCustomerSearchTask;
import app.listener.CityCustomerSpinnerListener;
import app.listener.CityLocationListener;
import app.listener.CityPoiExportTask;
import app.listener.LocationCheckCallback;
import app.listener.PermissionSettingsCallback;
import app.listener.PoiFavoriteClickListener;
import app.listener.SearchActionListener2;
import app.listener.SelectSearchListener;
import app.listener.SetLocationAddressTask;
import app.listener.dialog.ContactActionDialog;
import app.ui.launcher.MailListLauncher;
import app.support.util.JsonUtils;
import app.support.util.MainThread;
import app.permission.PermissionManager;
import app.permission.core.runtime.PermissionRequest;
import app.permission.core.runtime.PermissionRequestImpl;
import app.permission.runtime.factory.PermissionRequestFactory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.Radius;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.widget.nicespinner.NiceSpinner;
import com.taltazo.keyuanbao.util.ContactManager;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 周边客户
 * 1.3公里,5公里，8公里，10公里，15公里，
 */
public class CityCustomerActivity extends AppCompatActivity implements AMap.OnMarkerClickListener, View.OnClickListener {

    public TextView cityText, collectionButton, totalNumText, selectAllText;
    public MapView mapView;
    public Activity activity;
    public EditText searchEdit;
    public String keyword;
    /**
     * Radii in metres, matched by position to the spinner labels built in onCreate, so index 0
     * pairs "附近：3公里" with 3000.
     */
    public Integer[] radiusValues;
    public NiceSpinner distanceSpinner;
    /**
     * Set only by the select-all handler in onClick; toggling a single row's checkbox leaves it
     * unchanged.
     */
    public int selectedCount;
    public List<Radius> radiusList;
    /**
     * In spite of its name, this holds a radius in metres: onCreate sets it to
     * radiusValues[DEFAULT_INDEX], which is 3000.
     */
    public int radiusIndex;
    /**
     * Shown just before the export task is posted; this class never dismisses it.
     */
    public TextLoadingDialog loadingDialog;
    public ImageView backButton, changeViewButton, menuButton, selectAllCheckbox;
    public RecyclerView recyclerView;
    public LinearLayout listLayout, selectAllLayout;

    public AMap.OnMyLocationChangeListener locationListener;
    public AMap map;
    /**
     * Index of the default radius, so 3 km is both the starting radiusIndex value and the one
     * Radius entry marked selected.
     */
    public static final int DEFAULT_INDEX = 0;

    public ListAdapter adapter;
    /**
     * Cleared when the user stops collecting; volatile so other threads that read it see the write
     * made on the UI thread.
     */
    public volatile boolean collecting = false;
    /**
     * Holds results waiting to be drawn; showMarkers draws every entry and then empties the list.
     */
    public List<PoiDB> poiList = new ArrayList<>();/*暂存数据*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Set up before any ToastUtil.show call on this screen, such as the one in
        // startCollecting.
        ToastUtil.init(this);

        setContentView(R.layout.activity_city_customer);

        activity = this;
        loadingDialog = new TextLoadingDialog(this);

        mapView = findViewById(R.id.map_view);
        cityText = findViewById(R.id.city_tv);
        distanceSpinner = findViewById(R.id.distance_spinner);
        collectionButton = findViewById(R.id.collection_tv);
        // onClick casts this tag to boolean, so it has to be set before the first tap; a null tag
        // would throw a NullPointerException on unboxing. False means the button offers "start".
        collectionButton.setTag(false);
        searchEdit = findViewById(R.id.search_et);

        backButton = findViewById(R.id.iv_detail_back);
        changeViewButton = findViewById(R.id.change_iv);
        totalNumText = findViewById(R.id.total_num_tv);

        recyclerView = findViewById(R.id.list_rv);
        selectAllLayout = findViewById(R.id.layout_select_all);
        selectAllCheckbox = findViewById(R.id.im_select_all);
        menuButton = findViewById(R.id.iv_menu);
        selectAllText = findViewById(R.id.tv_select_all);

        // Same unboxing rule as the collection button; false means not all rows are selected.
        selectAllCheckbox.setTag(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // True means the map is the visible view; the change_iv handler and startCollecting keep
        // the icon and layout visibility in line with it.
        changeViewButton.setTag(true);
        listLayout = this.findViewById(R.id.list_ll);

        collectionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        changeViewButton.setOnClickListener(this);
        selectAllLayout.setOnClickListener(this);
        menuButton.setOnClickListener(this);

        // 初始化地图
        map = mapView.getMap();
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setCompassEnabled(true);
        settings.setScaleControlsEnabled(true);
        settings.setMyLocationButtonEnabled(true);
        // Turns on the location layer; getMyLocation in startCollecting stays null until this
        // layer has a fix.
        map.setMyLocationEnabled(true);
        map.addOnMarkerClickListener(this);

        // 设置定位的样式，自定义定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        BitmapDescriptor myLocationIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location);
        myLocationStyle.myLocationIcon(myLocationIcon);
        // 将自定义的 myLocationStyle 对象添加到地图上
        myLocationStyle.anchor(0.5f, 0.5f);
        // Keeps locating and turns the dot with the device's heading, but does not move the camera
        // to re-centre on each update.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        map.setMyLocationStyle(myLocationStyle);
        // Each location update goes to a listener that holds a reference to this activity.
        locationListener = new CityLocationListener(this);
        map.setOnMyLocationChangeListener(locationListener);
        // Hides the base map's text labels, so only the marker views show names.
        map.showMapText(false);

        // MapView must receive the activity lifecycle calls; onCreate here is matched by onResume,
        // onPause and onDestroy below.
        mapView.onCreate(savedInstanceState);

        // The keyboard's search action on the text field is handled by SearchActionListener2,
        // which gets this activity.
        searchEdit.setOnEditorActionListener(new SearchActionListener2(this));

        adapter = new ListAdapter(activity);
        recyclerView.setAdapter(adapter);

        // SetLocationAddressTask is given to AppHelper.locateThen and receives this activity.
        AppHelper.locateThen(new SetLocationAddressTask(this));

        List<String> radiuses = new ArrayList<>();
        radiuses.add("附近：3公里");
        radiuses.add("附近：5公里");
        radiuses.add("附近：8公里");
        radiuses.add("附近：10公里");
        radiuses.add("附近：15公里");
        new ArrayAdapter<>(this, R.layout.spinner_iten_select, radiuses);
        // The spinner shows these five labels, and CityCustomerSpinnerListener handles selections.
        distanceSpinner.attachDataSource(radiuses);
        distanceSpinner.setOnSpinnerItemSelectedListener(new CityCustomerSpinnerListener(this));

        radiusList = new ArrayList<>();
        radiusValues = new Integer[]{3000, 5000, 8000, 10000, 15000};
        radiusIndex = radiusValues[DEFAULT_INDEX];
        // Relies on radiuses and radiusValues both having five entries, because index i reads from
        // both; adding a label without a value would throw ArrayIndexOutOfBoundsException. For
        // example, i = 0 gives name "附近：3公里", value 3000 and select true.
        for (int i = 0; i < radiuses.size(); i++) {
            Radius radius = new Radius();
            radius.setName(radiuses.get(i));
            radius.setValue(radiusValues[i]);
            radius.setSelect(i == DEFAULT_INDEX);
            radiusList.add(radius);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle call so the map resumes drawing and location updates.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, so it is released while the activity is
        // still in place.
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Takes the current search text and starts a permission request. The search continues only
     * through the granted action, and a denial goes to PermissionSettingsCallback.INSTANCE.
     */
    public final void requestPermissionsAndSearch() {

        keyword = searchEdit.getText().toString();
        // The keyword is copied now, so later edits to the text field do not change what the
        // granted callback searches for.
        String searchKeyword = keyword;
        PermissionRequestFactory runtimeOption = PermissionManager.with(this).build();
        String[] permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        PermissionRequest permissionRequest = runtimeOption.request(permissions);
        LocationCheckCallback grantedCallback = new LocationCheckCallback(this, searchKeyword);
        // The handlers are set as fields on the concrete type; if the factory returned any other
        // PermissionRequest implementation, this cast would throw ClassCastException.
        PermissionRequestImpl request = (PermissionRequestImpl) permissionRequest;
        request.grantedAction = grantedCallback;
        request.deniedAction = PermissionSettingsCallback.INSTANCE;
        request.start();
    }

    /**
     * Removes every marker from the map, then adds one marker for each buffered POI, using an
     * inflated view with the POI's name as its icon.
     */
    public final void showMarkers() {
        map.clear();
        List<PoiDB> poiItems = poiList;
        Log.e("ssss", JsonUtils.toJson(poiItems));

        for (PoiDB poiDB : poiItems) {
            View view = View.inflate(this, R.layout.view_map_marker, null);
            TextView nameText = view.findViewById(R.id.tv_name);
            nameText.setText(poiDB.getName());
            MarkerOptions options = new MarkerOptions()
                    .position(poiDB.getLatLng())
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(view));
            // Centres the icon horizontally and places the point 83% of the way down the view on
            // the POI's position.
            options.anchor(0.5f, 0.83f);
            options.alpha(0.8f);
            Marker marker = map.addMarker(options);
            // The PoiDB is attached to the marker so onMarkerClick can get it back.
            marker.setObject(poiDB);
        }
        // The buffer is emptied after drawing. A second call with no new results therefore leaves
        // the map with no markers, because map.clear has already removed the old ones.
        poiList.clear();
    }

    /**
     * The list view is shown before the location check, so it stays visible even when the method
     * returns early with the "正在定位" toast.
     */
    public final void startCollecting(String keyword) {
        changeViewButton.setTag(false);
        listLayout.setVisibility(View.VISIBLE);
        mapView.setVisibility(View.GONE);
        changeViewButton.setImageResource(R.drawable.customer_map);

        if (map.getMyLocation() == null) {
            ToastUtil.show("正在定位，请稍后");
            return;
        }
        // Longitude comes first: longitude 120.1 and latitude 30.2 give "120.1,30.2".
        String location = map.getMyLocation().getLongitude() + "," + map.getMyLocation().getLatitude();
        collectionButton.setText("停止采集");
        // Tag true means the next click on the button stops collecting.
        collectionButton.setTag(true);
        collectionButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.red));
        CityCustomerSearchTask task1 = new CityCustomerSearchTask(this, keyword, location);
        MainThread.executor.execute(task1);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object obj = marker.getObject();
        if (obj instanceof PoiDB) {
            PoiDB poiDB = (PoiDB) obj;
            MerchantDetailsActivity.start2(this, poiDB);
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_tv:
                //开始停止采集
                boolean tag = (boolean) collectionButton.getTag();
                if (tag){//设置为停止采集
                    // Stopping changes only the flag and the button; it draws whatever poiList
                    // holds at this moment.
                    collecting = false;
                    collectionButton.setBackgroundColor(ContextCompat.getColor(activity,R.color.theme_color));
                    collectionButton.setText("开始采集");
                    // The count shown is the size of the adapter's whole list, not the number of
                    // selected rows.
                    AppHelper.showSearchCount(totalNumText, adapter.dataList.size());
                    showMarkers();
                }else {//设置为采集中
                    // The tag stays false here; startCollecting sets it after permissions and a
                    // location fix are in place.
                    requestPermissionsAndSearch();
                }
                // True means the button currently offers "stop", so the next click stops
                // collecting; startCollecting sets it once collecting really starts.
                if (tag) collectionButton.setTag(false);
                break;
            case R.id.iv_detail_back:
                finish();
                break;
            case R.id.change_iv:
                // Flips the tag and then sets visibility from the new value: true shows the map
                // with a list icon, false shows the list with a map icon.
                boolean oldTag = (boolean) changeViewButton.getTag();
                changeViewButton.setTag(!oldTag);
                if ((boolean) changeViewButton.getTag()) {
                    listLayout.setVisibility(View.GONE);
                    mapView.setVisibility(View.VISIBLE);
                    changeViewButton.setImageResource(R.drawable.customer_list);
                } else {
                    listLayout.setVisibility(View.VISIBLE);
                    mapView.setVisibility(View.GONE);
                    changeViewButton.setImageResource(R.drawable.customer_map);
                }
                break;
            case R.id.layout_select_all:
                // Tag true means every row was selected, so this tap clears all rows; any other
                // state selects them all.
                boolean oldTag2 = (boolean) selectAllCheckbox.getTag();

                if (oldTag2) {
                    for (PoiDB poiDB : adapter.dataList) {
                        poiDB.setSelect(false);
                    }
                } else {
                    for (PoiDB poiDB : adapter.dataList) {
                        poiDB.setSelect(true);
                    }
                }
                // The state is counted again from the rows rather than taken from the branch
                // above. For example, with 4 rows and tag false, all 4 are selected, selectedCount
                // is 4, the tag becomes true and the label reads "全选(4)". With an empty list, flag
                // stays true but selectedCount is 0, so the box stays unchecked.
                boolean flag = true;
                selectedCount = 0;
                for (PoiDB poiDB : adapter.dataList) {
                    if (!poiDB.isSelect()) {
                        flag = false;
                    } else {
                        selectedCount++;
                    }
                }
                if (flag && selectedCount > 0) {
                    selectAllCheckbox.setTag(true);
                    selectAllCheckbox.setImageResource(R.drawable.icon_checkbox_selected);
                } else {
                    selectAllCheckbox.setTag(false);
                    selectAllCheckbox.setImageResource(R.drawable.icon_checkbox);
                }
                selectAllText.setText(String.format("全选(%s)", selectedCount));
                // Rebinds every row so each checkbox image matches its PoiDB's new select value.
                adapter.notifyDataSetChanged();
                break;
            case R.id.iv_menu:
                // Each menu action reads adapter.getSelectedItems() when it runs, so it sees the
                // selection at the moment of the tap, not when the dialog opened.
                ContactActionDialog dialog = new ContactActionDialog(activity);
                dialog.listener = new ContactActionDialog.ContactActionListener() {
                    @Override
                    public void onAddWechat() {
                        // When the static SelectSearchActivity.callback is set, the filtered
                        // numbers go to it; otherwise the same filter is applied and the numbers
                        // go to the mail list launcher.
                        if (SelectSearchActivity.callback != null) {
                            ArrayList<String> phoneNumbers = new ArrayList<>();
                            for (PoiDB poiDB : adapter.getSelectedItems()) {
                                String name = poiDB.getName();
                                String phone = poiDB.getPhone();
                                // Each ';' segment starting with "0" is skipped. For example,
                                // "0571123;13800000000" keeps only the second number.
                                if (!TextUtils.isEmpty(phone)) {//固话
                                    String[] arr = phone.split(";");
                                    for (String s : arr) {
                                        if (!s.startsWith("0")) {
                                            phoneNumbers.add(s);
                                        }
                                    }
                                }
                            }
                            ((SelectSearchListener) SelectSearchActivity.callback).onSelected(phoneNumbers);
                        } else {
                            // Same ';' split and leading-"0" filter as the branch above; only the
                            // destination of the numbers differs.
                            ArrayList<String> phoneNumbers = new ArrayList<>();
                            for (PoiDB poiDB : adapter.getSelectedItems()) {
                                String name = poiDB.getName();
                                String phone = poiDB.getPhone();
                                if (!TextUtils.isEmpty(phone)) {//固话
                                    String[] arr = phone.split(";");
                                    for (String s : arr) {
                                        if (!s.startsWith("0")) {
                                            phoneNumbers.add(s);
                                        }
                                    }
                                }
                            }
                            MailListLauncher.getInstance().launchMailList(phoneNumbers);
                        }
                    }

                    @Override
                    public void onExportExcel() {
                        // An empty list and a list with nothing selected show the same toast.
                        if (adapter.getItemCount() == 0) {
                            ToastUtils.show("请选择需要导出的客户");
                            return;
                        }
                        if (adapter.getSelectedItems().size() <= 0) {
                            ToastUtils.show("请选择需要导出的客户");
                        } else {
                            // Export runs only for a logged-in user; otherwise the login screen
                            // opens and nothing is exported.
                            if (UserHelper.isLoggedIn()) {
                                loadingDialog.show();
                                MainThread.runOnMainThread(new CityPoiExportTask(CityCustomerActivity.this, false));
                            } else {
                                AppHelper.startLogin(activity);
                            }
                        }

                    }

                    @Override
                    public void onImportContact() {
                        // Unlike the other actions, this one does not split the phone field on ';'
                        // or drop numbers starting with "0". Each POI becomes one contact whose
                        // single number is the whole string, so "0571123;13800000000" is passed as
                        // one number.
                        List<PoiDB> selectItems = adapter.getSelectedItems();
                        if (selectItems.size() == 0) {
                            ToastUtil.show("请选择数据");
                            return;
                        }

                        ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                        for (PoiDB poi : selectItems) {
                            String name = poi.getName();
                            String phone = poi.getPhone();
                            List<String> phones = new ArrayList<>();
                            phones.add(phone);
                            if (phones.size() > 0) {
                                String[] numbers = new String[phones.size()];
                                phones.toArray(numbers);
                                contacts.add(new ContactManager.Contact(name, numbers));
                            }
                        }

                        if (contacts.size() > 0) {
                            // This is a new local progress dialog, separate from loadingDialog;
                            // both import callbacks dismiss it.
                            TextLoadingDialog dialog = new TextLoadingDialog(activity);
                            dialog.show();
                            ContactManager.getInstance().importContacts(activity, contacts, new ContactManager.ImportCallback() {
                                @Override
                                public void onSuccess() {
                                    dialog.dismiss();
                                    CustomAlertDialog alertDialog = new CustomAlertDialog(activity);
                                    alertDialog.title = "提示";
                                    // The count shown is the number of contacts passed to
                                    // importContacts.
                                    alertDialog.message = "成功导入"  + contacts.size() + "个联系人！";
                                    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    };
                                    alertDialog.positiveText = "确定";
                                    alertDialog.positiveListener = positiveListener;
                                    alertDialog.show();
                                }

                                @Override
                                public void onError(String message) {
                                    dialog.dismiss();
                                    ToastUtil.show(message);
                                }
                            });

                        } else {
                            ToastUtil.show("需要导入的联系人数据为空");
                        }
                    }

                    @Override
                    public void onSendMessage() {
                        // Makes one name-and-number pair per kept phone segment, so a POI with two
                        // mobile numbers gives two entries with the same name. With nothing
                        // selected, SendSMSActivity still starts, with an empty list.
                        ArrayList<SendSMSActivity.PhoneEntity> phoneEntities = new ArrayList<>();
                        for (PoiDB poiDB : adapter.getSelectedItems()) {
                            String name = poiDB.getName();
                            String phone = poiDB.getPhone();
                            if (!TextUtils.isEmpty(phone)) {//固话
                                String[] arr = phone.split(";");
                                for (String s : arr) {
                                    if (!s.startsWith("0")) {
                                        phoneEntities.add(new SendSMSActivity.PhoneEntity(name, s));
                                    }
                                }
                            }
                        }

                        SendSMSActivity.start(activity, phoneEntities);
                    }

                    @Override
                    public void onSendEmail() {

                    }
                };
                dialog.show();
                break;
        }
    }

    /**
     * Row selection is stored on each PoiDB's select flag, not in the adapter, so selections
     * persist while the list is scrolled and are read by getSelectedItems.
     */
    public class ListAdapter extends ListBaseAdapter<PoiDB> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {

            PoiDB poi = dataList.get(position);
            ImageView checkbox = (ImageView) holder.getView(R.id.im_checkbox);
            TextView nameText = (TextView) holder.getView(R.id.tv_name);
            TextView phoneText = (TextView) holder.getView(R.id.tv_phone);
            TextView distance = (TextView) holder.getView(R.id.tv_distance);
            TextView address = (TextView) holder.getView(R.id.tv_address);
            TextView follow = (TextView) holder.getView(R.id.tv_follow);

            nameText.setText(poi.getName());
            phoneText.setText(poi.getPhone());
            // The distance view is hidden when the text is null or empty and shown again
            // otherwise, because recycled rows may still have the other state.
            if (TextUtils.isEmpty(poi.getDistance())) {
                distance.setVisibility(View.GONE);
            } else {
                distance.setVisibility(View.VISIBLE);
                distance.setText(poi.getDistance());
            }
            address.setText(poi.getAddress());
            // 追加关注状态
            poi.setFollow(false);
            if (UserHelper.isLoggedIn()) {
                PoiDB poiDB = LitePal.where("poiId = ? and userId = ?", poi.getPoiId(), String.valueOf(UserHelper.getLoginUser().id)).findFirst(PoiDB.class);
                if (poiDB != null) {
                    poi.setFollow(true);
                    poi.setStatus(poiDB.getStatus());
                }
            }
            if (poi.isFollow()) {
                follow.setText("已关注");
                follow.setTextColor(ContextCompat.getColor(activity, R.color.text_hint));
                // The listener is cleared because a recycled holder could still have a
                // PoiFavoriteClickListener from an earlier row that was not followed.
                follow.setOnClickListener(null);
            } else {
                follow.setText("关注");
                follow.setTextColor(ContextCompat.getColor(activity, R.color.text_active));
                follow.setOnClickListener(new PoiFavoriteClickListener(this, poi));
            }

            // The image is set from the model on each bind, so a recycled row does not show
            // another POI's check state.
            if (poi.isSelect()) {
                checkbox.setImageResource(R.drawable.icon_checkbox_selected);
            } else {
                checkbox.setImageResource(R.drawable.icon_checkbox);
            }

            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the model and this image change; selectedCount, the select-all tag and
                    // its label are not updated.
                    poi.setSelect(!poi.isSelect());
                    if (poi.isSelect()) {
                        checkbox.setImageResource(R.drawable.icon_checkbox_selected);
                    } else {
                        checkbox.setImageResource(R.drawable.icon_checkbox);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MerchantDetailsActivity.start2(activity, poi);
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.cell_sky_poi_item;
        }

        /**
         * Builds a new list of selected rows in list order on each call; it is empty when nothing
         * is selected.
         */
        public List<PoiDB> getSelectedItems() {
            List<PoiDB> poiDBS = new ArrayList<>();
            for (PoiDB poiDB : dataList) {
                if (poiDB.isSelect()) {
                    poiDBS.add(poiDB);
                }
            }
            return poiDBS;
        }
    }
}
