/*
 * Collects the parameters of a phone-number search and opens the results screen. onCreate binds
 * the views and requests city and number data, handing the result to MobileSearchDataCallback.
 * Later taps fetch start and middle number segments through MobileBeginCallback and
 * MobileMiddleCallback, and pick a count through MobileSearchPickerListener2, each given this
 * activity. The public fields provinceCode, cityName, cityCode, startCode, midCode and count are
 * read by onClick, while the code here only writes operatorCode, through selectOperator. The start
 * button packs all of them plus the typed end code into MobileSearchParamDO for
 * MobileSearchDetaiNewActivity.
 */
package com.taltazo.keyuanbao.ui;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.user.UserHelper;
import app.base.user.stats.event.Analytics;
import app.listener.MobileBeginCallback;
import app.listener.MobileMiddleCallback;
import app.listener.MobileSearchDataCallback;
import app.listener.MobileSearchPickerListener2;
import app.contactsupport.AppHelper;
import app.util.TextHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.CityAndMobileDO;
import com.taltazo.keyuanbao.api.MobileSearchParamDO;
import com.taltazo.keyuanbao.entity.ProvinceBean;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

public class MobileSearchNewActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView midCodeText, liantongText;
    public TextView startCodeText, cityText, prettyNumText, numsText;
    public RelativeLayout startCodeLayout, midCodeLayout;
    public TextLoadingDialog loadingDialog;
    public Button startButton;
    /**
     * Sends a logged-out user to login instead of opening this screen.
     */
    public static void start(Context context){ // 启动活动
        if (!UserHelper.isLoggedIn()) { // 判断是否登录
            AppHelper.toLogin(context); // 跳转登录界面
            return;
        }
        TextHelper.startActivityOf(context, MobileSearchNewActivity.class);
    }

    public ArrayList<ProvinceBean> provinces = new ArrayList<>();
    public ArrayList<ArrayList<CityAndMobileDO.ListCityDTO>> cities = new ArrayList<>(); // 市级列表
    public ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();

    public OptionsPickerView cityPicker;

    public EditText endCodeInput;
    /**
     * Empty until an operator is picked; until then segment requests and the search parameters
     * carry the empty string.
     */
    public String operatorCode = "";
    /**
     * All start empty, and the emptiness checks in onClick gate each step on them.
     */
    public String provinceCode = "", cityName = "", cityCode = "", startCode = "", midCode = "", count = "";

    public LinearLayout yidongLayout, dianxinLayout, liantongLayout;
    public ImageView yidongIcon, dianxinIcon, liantongIcon;
    public TextView yidongText, dianxinText;
    public TextView countText;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_search);
        ToastUtil.initActivity(this);
        // 初始化加载对话框
        loadingDialog = new TextLoadingDialog(this);
        // 找到城市文本视图并设置城市选择
        cityText = findViewById(R.id.tv_city);
        findViewById(R.id.rl_city).setOnClickListener(this);
        // 找到各运营商布局并设置点击事件
        yidongLayout = findViewById(R.id.ll_zgyd);
        dianxinLayout = findViewById(R.id.ll_zgdx);
        liantongLayout = findViewById(R.id.ll_zglt);
        yidongIcon = findViewById(R.id.iv_zgyd);
        dianxinIcon = findViewById(R.id.iv_zgdx);
        liantongIcon = findViewById(R.id.iv_zglt);
        yidongText = findViewById(R.id.tv_zgyd);
        dianxinText = findViewById(R.id.tv_zgdx);
        liantongText = findViewById(R.id.tv_zglt);
        yidongLayout.setOnClickListener(this);
        dianxinLayout.setOnClickListener(this);
        liantongLayout.setOnClickListener(this);
        // 找到开始号码码段文本视图并设置点击事件
        startCodeText = findViewById(R.id.tv_start_code);
        startCodeLayout = findViewById(R.id.rl_start_code);
        midCodeText = findViewById(R.id.tv_mid_code);
        midCodeLayout = findViewById(R.id.rl_mid_code);
        numsText = findViewById(R.id.tv_nums);
        startCodeLayout.setOnClickListener(this);
        midCodeLayout.setOnClickListener(this);
        midCodeText.setOnClickListener(this);
        numsText.setOnClickListener(this);
        // 找到开始搜索按钮并设置点击事件
        startButton = findViewById(R.id.btn_start);
        startButton.setOnClickListener(this);
        // 找到结束号码码段文本视图
        endCodeInput = findViewById(R.id.et_end_code);
        prettyNumText = findViewById(R.id.tv_pretty);
        prettyNumText.setOnClickListener(this);
        countText = findViewById(R.id.tv_count);
        // The count label shows the configured mobile_count value. City and number data are then
        // requested with the loading dialog passed along, and the result goes to
        // MobileSearchDataCallback.
        countText.setText(ToastUtil.getConfigValue("mobile_count"));
        // 从API获取城市和手机号数据
        TextHelper.showAndCreateApi(loadingDialog).fetchCitysAndMobileParams(new MobileSearchDataCallback(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_mid_code:
            case R.id.rl_mid_code: // 如果是中间号码码段
                // The dialog is shown before validation, so each early exit below dismisses it; on
                // the request path it is left showing while the request runs.
                loadingDialog.show(); // 显示加载对话框
                // Middle segments need a province, a city name and then a start segment, checked
                // in that order; the city is tested by name here but by code for start segments.
                if (!TextUtils.isEmpty(provinceCode) && !TextUtils.isEmpty(cityName)) {
                    if (TextUtils.isEmpty(startCode)) {
                        loadingDialog.dismiss();
                        ToastUtil.showHint("请选择开始号码段");
                        return;
                    }
                    Api api = new Api();
                    // operatorCode may still be empty when this request is made.
                    api.fetchMobilePhoneEndNumberParams(startCode, cityCode, operatorCode, provinceCode, new MobileMiddleCallback(MobileSearchNewActivity.this)); // 获取号码段参数
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.showHint("请选择城市");
                }
                break;
            case R.id.rl_start_code: // 如果是开始号码段
                loadingDialog.show(); // 显示加载对话框
                // Start segments need provinceCode and cityCode; no start segment is required yet.
                if (!TextUtils.isEmpty(provinceCode) && !TextUtils.isEmpty(cityCode)) {
                    Api api = new Api();
                    api.fetchMobilePhoneBeginNumberParams(cityCode, operatorCode, provinceCode, new MobileBeginCallback(MobileSearchNewActivity.this)); // 获取开始号码段参数
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.showHint("请选择城市");
                }
                break;
            case R.id.btn_start: // 如果是开始搜索按钮
                // Only province and city name are required; empty start, middle, end or count
                // values are passed on as they are.
                if (!TextUtils.isEmpty(provinceCode) && !TextUtils.isEmpty(cityName)) {
                    // The end code is the only value read from the screen at this point, trimmed;
                    // the others come from fields.
                    String endCode = endCodeInput.getText().toString().trim(); // 获取结束号码段文本
                    // The logged event joins city, operator code and start code with "|", passes
                    // the middle and end codes with their separators to TextHelper, then adds the
                    // count. Example: city A, operator 1 and start 138 give the prefix
                    // 搜索运营商数据：A|1|138|.
                    StringBuilder builder = TextHelper.newBuilder("搜索运营商数据：")
                            .append(cityName).append("|")
                            .append(operatorCode).append("|")
                            .append(startCode).append("|");
                    TextHelper.appendFourStrings(builder, midCode, "|", endCode, "|");
                    Analytics.logEvent(builder.append(count).toString());
                    // Some field names differ from the activity's own: crop holds operatorCode and
                    // num holds count.
                    MobileSearchParamDO mspdo = new MobileSearchParamDO();
                    mspdo.startCode = startCode;
                    mspdo.midCode = midCode;
                    mspdo.endCode = endCode;
                    mspdo.city_code = cityCode;
                    mspdo.city = cityName;
                    mspdo.crop = operatorCode;
                    mspdo.province_code = provinceCode;
                    mspdo.num = count;
                    MobileSearchDetaiNewActivity.start(this,mspdo);
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.showHint("请选择城市");
                }
                break;
            case R.id.rl_city: // 如果是城市选择
                // cityPicker is not assigned in onCreate, so a tap before it is set does nothing.
                if (cityPicker != null) {
                    cityPicker.show();
                }
                break;
            case R.id.ll_zgyd: // 如果是中国移动
                // The numbers passed to selectOperator are not the operator codes: type 2 stores
                // code 1, type 1 stores 3, and type 0 stores 2.
                selectOperator(2);
                break;
            case R.id.ll_zgdx: // 如果是中国电信
                selectOperator(1);
                break;
            case R.id.ll_zglt: // 如果是中国联通
                selectOperator(0);
                break;
            case R.id.tv_nums: // 如果是数量选择
                // Five fixed counts; the same list goes to both the picker listener and the
                // picker.
                ArrayList<String> ns = TextHelper.listOfFive("20","50","100","200","500");
                MobileSearchPickerListener2 pickerListener = new MobileSearchPickerListener2(this,ns);
                PickerOptions pickerOption =  new PickerOptions(1);
                pickerOption.context = this;
                pickerOption.listener = pickerListener;
                // Starts on the first entry, 20, and scrolls in a loop.
                pickerOption.defaultIndex = 0;
                pickerOption.cyclic = true;
                OptionsPickerView<String> pickerView = new OptionsPickerView<>(pickerOption); // 创建选择器
                pickerView.setPicker(ns, null, null); // 设置数据
                pickerView.show(); // 显示选择器

                break;
            case R.id.tv_pretty: // 如果是靓号选择
                // 检查用户是否已登录
                if (!UserHelper.isLoggedIn()) {
                    // 如果用户未登录，跳转到登录页面
                    AppHelper.toLogin(this);
                } else {
                    // 用户已登录，启动 PrettyNumActivity 页面
                    startActivity(new Intent(this, PrettyNumActivity.class));
                }
                break;
        }
    }

    /**
     * 选择运营商方法
     *
     * @param type 运营商类型
     */
    public final void selectOperator(int type) {
        // 设置所有运营商的图标为默认状态
        yidongIcon.setImageResource(R.drawable.operator_icon_zgyd);
        dianxinIcon.setImageResource(R.drawable.operator_icon_zgdx);
        liantongIcon.setImageResource(R.drawable.operator_icon_zglt);

        // 设置所有运营商的文本颜色为默认状态
        yidongText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
        dianxinText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
        liantongText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));

        // 设置所有运营商的背景为默认状态
        yidongLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_nomal));
        dianxinLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_nomal));
        liantongLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_nomal));

        // 根据传入的类型参数，设置选中的运营商的图标、文本颜色和背景，并设置相应的运营商代码
        switch (type) {
            case 0: // 中国联通
                liantongIcon.setImageResource(R.drawable.operator_icon_zglt_press);
                liantongText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                liantongLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_press));
                operatorCode = "2";
                break;

            case 1: // 中国电信
                dianxinIcon.setImageResource(R.drawable.operator_icon_zgdx_press);
                dianxinText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                dianxinLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_press));
                operatorCode = "3";
                break;

            case 2: // 中国移动
                yidongIcon.setImageResource(R.drawable.operator_icon_zgyd_press);
                yidongText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
                yidongLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_press));
                operatorCode = "1";
                break;
        }
    }
}
