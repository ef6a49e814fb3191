/*
 * Wraps the app's backend HTTP endpoints in one method per operation. Each method builds an
 * HttpRequest, adds form parameters, calls build() and hands the request to the inherited request,
 * execute or requestOriginal. Asynchronous methods pass a TypeReference so the reply is parsed
 * into an ApiResult of the target type, and an anonymous HttpCallback whose onSuccess and onFail
 * forward to the caller's Callback while onResult stays empty. searchMapSync and
 * searchCustomerSync instead call execute with a null callback and return a value directly. Both
 * nearby-search methods strip empty tel and distance arrays from the raw JSON text before fastjson
 * parses it into SearchPOI.
 */
package com.taltazo.keyuanbao.api;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import net.jalvovia.callback.HttpCallback;
import net.jalvovia.callback.HttpRequester;
import app.net.http.HttpRequest;
import app.net.http.RawResponseListener;
import app.user.UserHelper;
import app.util.TextHelper;
import app.common.dial.DialCountManager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps.model.LatLng;
import com.taltazo.keyuanbao.app.MyApp;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.pojo.search.Photo;
import com.taltazo.keyuanbao.pojo.search.Poi;
import com.taltazo.keyuanbao.pojo.search.SearchPOI;
import com.privevia.network.api.smart.ApiResult;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends HttpRequester so that request, execute and requestOriginal can be called unqualified.
 * The class declares no fields, so nothing carries over between calls, and each method builds and
 * submits its own HttpRequest.
 */
public class Api extends HttpRequester {

    /**
     * Listener taken by every asynchronous method here. The forwarding code calls onSuccess from
     * HttpCallback.onSuccess and onFial from HttpCallback.onFail, so HttpRequester decides which
     * one fires for a given call.
     */
    public interface Callback<T> {
        /**
         * Receives the parsed data object exactly as HttpRequester or the local conversion
         * produced it. Most methods forward it without inspecting it, so it may be null.
         */
        public void onSuccess(T data);

        /**
         * Failure hook, spelled onFial, and implementations must use that spelling. The code
         * normally comes straight from HttpRequester, but searchAroundPOI and searchMap pass -1
         * when their own parsing or conversion fails.
         */
        public void onFial(int code, String msg);
    }

    /**
     * 手机号搜索
     *
     * @param mobileBegin    起始码
     * @param mobileMiddle   中间码
     * @param cityCode       市编码
     * @param provinceCode   省编码
     * @param mobileEnd      结尾码，为空时不传
     * @param mobileContains 包含码
     * @param pageIndex      页码
     */
    public void mobileSearch(String mobileBegin, String mobileMiddle, String cityCode, String provinceCode, String mobileEnd, String crop, String mobileContains, int pageIndex, final Callback<MobileSearchPageResult> listener) {
        // Number-segment search. The province and city codes, crop, begin, middle and contains
        // codes are always added, even when empty. The page index is sent as decimal text, so page
        // 3 becomes "3".
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/mobileSearchNew"), 2);
        request.addParam("province_code", provinceCode);
        request.addParam("city_code", cityCode);
        request.addParam("crop", crop);
        request.addParam("mobileBegin", mobileBegin);
        request.addParam("mobileMiddle", mobileMiddle);
        request.addParam("mobileContains", mobileContains);
        request.addParam("page_index", String.valueOf(pageIndex));
        // mobileEnd is the only optional filter. When DialCountManager.isNullOrEmpty reports it
        // empty, the key is left out of the request instead of being sent blank.
        if (!DialCountManager.isNullOrEmpty(mobileEnd)) {
            request.addParam("mobileEnd", mobileEnd);
        }
        // Every method in this class adds all of its parameters before calling build() and submits
        // only afterwards, so any new parameter belongs above this call.
        request.build();
        // The empty anonymous TypeReference subclass keeps the full generic type
        // ApiResult<MobileSearchPageResult> at runtime. fastjson needs that type to build the data
        // field as MobileSearchPageResult rather than as a generic JSON map, and the same pattern
        // is used in every asynchronous method below.
        request(request, new TypeReference<ApiResult<MobileSearchPageResult>>() {
        }, new HttpCallback<MobileSearchPageResult>() {
            @Override
            public void onSuccess(MobileSearchPageResult data) {
                // listener may be null, in which case the request still runs and the result is
                // discarded.
                if (listener != null) {
                    listener.onSuccess(data);
                }
            }

            // Failure path. The code and message reach the caller unchanged, and nothing is added
            // locally.
            @Override
            public void onFail(int code, String msg) {
                if (listener != null) {
                    listener.onFial(code, msg);
                }
            }

            // onResult is left empty here and in every other asynchronous method of this class, so
            // callers only ever hear back through onSuccess or onFial.
            @Override
            public void onResult(ApiResult<MobileSearchPageResult> result) {

            }
        });

    }

    /**
     * 导出手机号搜索结果
     *
     * @param mobileBegin    起始码
     * @param mobileMiddle   中间码
     * @param cityCode       市编码
     * @param provinceCode   省编码
     * @param mobileEnd      结尾码，为空时不传
     * @param mobileContains 包含码
     */
    public void exportMobileSearch(String mobileBegin, String mobileMiddle, String cityCode, String provinceCode, String mobileEnd, String crop, String mobileContains, final Callback<ExportExcelDO> callback) {
        // Sends the same filters as mobileSearch except the page index. It also adds the logged-in
        // user's id and phone and a platform string.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/exportMobilePhoneExcel"), 2);
        // getLoginUser() is dereferenced directly, here and on the next line, so a logged-in user
        // must exist before this method is called.
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().id));
        request.addParam("user_phone", UserHelper.getLoginUser().getPhone());
        // The platform value is derived from the application-wide MyApp.appContext, so no Activity
        // or view context is needed to call this method.
        request.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        request.addParam("crop", crop);
        request.addParam("province_code", provinceCode);
        request.addParam("city_code", cityCode);
        request.addParam("mobileBegin", mobileBegin);
        request.addParam("mobileContains", mobileContains);
        request.addParam("mobileMiddle", mobileMiddle);
        // As in mobileSearch, an empty mobileEnd is omitted rather than sent.
        if (!DialCountManager.isNullOrEmpty(mobileEnd)) {
            request.addParam("mobileEnd", mobileEnd);
        }
        request.build();
        // The result type is ExportExcelDO. fetchExportRecord, uploadExportExcel and the other
        // export methods below return the same type.
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new HttpCallback<ExportExcelDO>() {
            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {

            }

            @Override
            public void onSuccess(ExportExcelDO data) {
                // A null callback silently drops the export result.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 根据号码 获取号码省市
     */
    public void phoneLocal(String mobileNum, Callback<PhoneLocalDO> callback) {
        // Location lookup for one phone number, sent under the key "phone". It is the only method
        // here that passes 1 instead of 2 as the second HttpRequest constructor argument.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/yuntuoke/phoneLocal"), 1);
        request.addParam("phone", mobileNum);
        request.build();
        // callback is not declared final, but the anonymous class may still capture it because it
        // is never reassigned.
        request(request, new TypeReference<ApiResult<PhoneLocalDO>>() {
        }, new HttpCallback<PhoneLocalDO>() {
            @Override
            public void onResult(ApiResult<PhoneLocalDO> result) {

            }

            @Override
            public void onFail(int code, String msg) {
                // Failures are forwarded unchanged when a callback is present.
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }

            @Override
            public void onSuccess(PhoneLocalDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * 周边检索
     *
     * @param keywords 检索关键字
     * @param types    类型检索参数
     * @param location 位置
     * @param radius   半径
     * @param page     页码
     * @param callBack 回调
     */
    public void searchAroundPOI(String keywords, String types, String location, int radius, int page, final Callback<SearchPOI> callBack) {
        // Nearby search. The constant values "all" for extensions and 25 for offset go out on
        // every call. searchCustomerSync sends the same parameter set to the same path, so the two
        // methods must be changed together.
        HttpRequest req = new HttpRequest(ToastUtil.buildUrl("http://api.example/xunjituoke/surroundingSeach"), 2);
        req.addParam("keywords", keywords);
        req.addParam("types", types);
        req.addParam("location", location);
        req.addParam("extensions", "all");
        req.addParam("offset", String.valueOf(25));
        // radius and page are converted to decimal text; a radius of 500 becomes "500".
        req.addParam("radius", String.valueOf(radius));
        req.addParam("page", String.valueOf(page));
        req.build();
        // The data field is requested as a plain String so the JSON text can be edited before it
        // is parsed. The HttpCallback type is therefore String, not SearchPOI.
        request(req, new TypeReference<ApiResult<String>>() {
        }, new HttpCallback<String>() {
            @Override
            public void onResult(ApiResult<String> data) {

            }

            @Override
            public void onSuccess(String jStr) {
                // data is assigned only inside the try block. The catch returns early, so data is
                // always assigned once the null check below is reached.
                SearchPOI data;
                try {
                    // 去掉空数组形式的 tel 和 distance 字段后再解析
                    jStr = jStr.replace("\"tel\":[],", "");
                    // Each field needs two passes. The first removes the field together with its
                    // trailing comma, and the second catches the field when it is the last in its
                    // object. For example, {"id":"1","tel":[],"name":"a"} loses "tel":[], and
                    // becomes {"id":"1","name":"a"}. {"id":"1","tel":[]} only matches the second
                    // pattern and becomes {"id":"1"}. A lone {"tel":[]} matches neither pattern
                    // and is parsed unchanged.
                    jStr = jStr.replace(",\"tel\":[]", "");
                    // The distance field is stripped the same way. String.replace matches literal
                    // text, so a spaced form such as "distance": [] is not removed.
                    jStr = jStr.replace("\"distance\":[],", "");
                    jStr = jStr.replace(",\"distance\":[]", "");
                    // fastjson turns the cleaned text into SearchPOI. A null jStr also ends up in
                    // the catch, because replace on null throws before parsing starts.
                    data = JSON.parseObject(jStr, SearchPOI.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    // This onFail is the anonymous callback's own method, so a parse failure
                    // passes through the same null check and reaches callBack.onFial with code -1
                    // and the exception's message. The return keeps onSuccess from also reporting.
                    onFail(-1, e.getLocalizedMessage());
                    return;
                }
                // A parsed but null SearchPOI is still delivered to onSuccess. Only exceptions
                // turn into failures.
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callBack != null) {
                    callBack.onFial(code, msg);
                }
            }
        });
    }


    /**
     * 搜索地图寻客户
     */
    @Deprecated
    public void searchMapTrace(String pname, String cityname, String adname, String name, String type, int pageNumber, final Callback<GaodePageResultDO> callback) {
        // Deprecated map search. TextUtils.isEmpty treats null and "" alike, so each of the four
        // region and name filters is added only when it has text. type and pageNumber are always
        // sent.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/searchMapTrace"), 2);
        if (!TextUtils.isEmpty(pname)) request.addParam("pname", pname);
        if (!TextUtils.isEmpty(cityname)) request.addParam("cityname", cityname);
        if (!TextUtils.isEmpty(adname)) request.addParam("adname", adname);
        if (!TextUtils.isEmpty(name)) request.addParam("name", name);
        request.addParam("type", type);
        // pageNumber goes out as decimal text under the key pageNumber. The other search methods
        // use page or page_index, and keys are sent exactly as written.
        request.addParam("pageNumber", String.valueOf(pageNumber));
        request.build();
        // Here the server already returns GaodePageResultDO, so onSuccess forwards it without
        // conversion. searchMap has to convert.
        request(request, new TypeReference<ApiResult<GaodePageResultDO>>() {
        }, new HttpCallback<GaodePageResultDO>() {
            @Override
            public void onResult(ApiResult<GaodePageResultDO> result) {

            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }

            @Override
            public void onSuccess(GaodePageResultDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * 搜索地图寻客户
     *
     * @param keywords 关键字
     * @param type     类型
     * @param city     城市
     * @param page     页码
     */
    public void searchMap(String keywords, String type, String city, int page, final Callback<GaodePageResultDO> callback) {
        // Requests MapInfoPageDO but reports GaodePageResultDO, the same callback type as
        // searchMapTrace. It converts the page in onSuccess.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/seachMap"), 2);
        request.addParam("keywords", keywords);
        // The method parameter type goes out under the key types.
        request.addParam("types", type);
        request.addParam("city", city);
        request.addParam("page", String.valueOf(page));
        request.build();
        request(request, new TypeReference<ApiResult<MapInfoPageDO>>() {
        }, new HttpCallback<MapInfoPageDO>() {
            @Override
            public void onSuccess(MapInfoPageDO data) {
                // resultDO stays null unless data, its list and at least one entry all exist. A
                // page with zero entries is therefore reported as a failure, not as an empty
                // success.
                GaodePageResultDO resultDO = null;
                if (data != null && data.list != null && data.list.size() > 0) {
                    resultDO = new GaodePageResultDO();
                    // page maps to currentPageIndex and count maps to totalSize. For example,
                    // data.page 2 with count 120 produces currentPageIndex 2 and totalSize 120,
                    // with only the entries of that page in list.
                    resultDO.currentPageIndex = data.page;
                    resultDO.totalSize = data.count;
                    ArrayList<GaodeDO> ll = new ArrayList<>();
                    // Copies ten fields from each MapInfoDO into a new GaodeDO, keeping the server
                    // order. A field added to MapInfoDO is dropped unless it is also copied here
                    // and in searchMapSync.
                    for (MapInfoPageDO.MapInfoDO mid : data.list) {
                        GaodeDO gd = new GaodeDO();
                        gd.id = mid.id;
                        gd.name = mid.name;
                        gd.address = mid.address;
                        gd.type = mid.type;
                        gd.adname = mid.adname;
                        gd.cityname = mid.cityname;
                        gd.pname = mid.pname;
                        gd.urls = mid.urls;
                        gd.location = mid.location;
                        gd.tel = mid.tel;
                        ll.add(gd);
                    }
                    resultDO.list = ll;
                }
                if (resultDO != null) {
                    // This method calls callback without a null check on both paths, so callers
                    // must pass a non-null Callback.
                    callback.onSuccess(resultDO);
                } else {
                    // Code -1 is produced locally for a missing or empty page, never by the server
                    // call.
                    callback.onFial(-1, "返回数据为空");
                }
            }

            @Override
            public void onResult(ApiResult<MapInfoPageDO> result) {

            }

            @Override
            public void onFail(int code, String msg) {
                // Server failures are forwarded with their original code, also without a null
                // check.
                callback.onFial(code, msg);
            }
        });
    }


    /**
     * 搜索地图寻客户，同步请求
     *
     * @param keywords 关键字
     * @param type     类型
     * @param city     城市
     * @param page     页码
     */
    public GaodePageResultDO searchMapSync(String keywords, String type, String city, int page) {
        // Blocking twin of searchMap with an identical request. execute returns the ApiResult
        // directly, so the calling thread waits for the reply.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/seachMap"), 2);
        request.addParam("keywords", keywords);
        request.addParam("types", type);
        request.addParam("city", city);
        request.addParam("page", String.valueOf(page));
        request.build();
        // The callback is null because the result is read from the return value. The raw ApiResult
        // type is why data has to be cast below.
        ApiResult result = execute(request, new TypeReference<ApiResult<MapInfoPageDO>>() {
        }, null);
        // The result object is created before any check. A null ApiResult and an empty page both
        // return a non-null GaodePageResultDO whose list, currentPageIndex and totalSize keep
        // their defaults, whereas searchMap reports these cases as failures.
        GaodePageResultDO resultDO = new GaodePageResultDO();
        if(result == null) {
            return resultDO;
        }
        // The cast relies on the TypeReference above naming MapInfoPageDO, so changing one means
        // changing the other.
        MapInfoPageDO data = (MapInfoPageDO)result.data;
        if (data != null && data.list != null && data.list.size() > 0) {
            resultDO.currentPageIndex = data.page;
            resultDO.totalSize = data.count;
            ArrayList<GaodeDO> ll = new ArrayList<>();
            // Same ten-field copy as in searchMap; keep the two loops identical.
            for (MapInfoPageDO.MapInfoDO mid : data.list) {
                GaodeDO gd = new GaodeDO();
                gd.id = mid.id;
                gd.name = mid.name;
                gd.address = mid.address;
                gd.type = mid.type;
                gd.adname = mid.adname;
                gd.cityname = mid.cityname;
                gd.pname = mid.pname;
                gd.urls = mid.urls;
                gd.location = mid.location;
                gd.tel = mid.tel;
                ll.add(gd);
            }
            resultDO.list = ll;
        }
        return resultDO;
    }

    /**
     * 获取高德分类
     */
    public void fecthGaodeType(final Callback<List<GaodeTypeDO>> callback) {
        // Fetches the category list. There are no parameters, so build() follows construction
        // directly.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fecthGaodeType"), 2);
        request.build();
        request(request, new TypeReference<ApiResult<List<GaodeTypeDO>>>() {
        }, new HttpCallback<List<GaodeTypeDO>>() {
            @Override
            public void onSuccess(List<GaodeTypeDO> data) {
                if (callback != null) {
                    // The list is forwarded as received and may be null or empty.
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<List<GaodeTypeDO>> result) {

            }
        });
    }

    /**
     * 招聘信息城市
     */
    public void fetchCompanyRecruitmentCitys(final Callback<List<ZhaopinCityDO>> callback) {
        // Fetches the recruitment city list with no request parameters.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/fetchCompanyRecruitmentCitys"), 2);
        request.build();
        request(request, new TypeReference<ApiResult<List<ZhaopinCityDO>>>() {
        }, new HttpCallback<List<ZhaopinCityDO>>() {
            @Override
            public void onSuccess(List<ZhaopinCityDO> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<List<ZhaopinCityDO>> result) {

            }
        });
    }

    /**
     * 招聘信息列表
     */
    public void fetchCompanyRecruitments(String work, String recruiter_com, String city, int pageIndex, final Callback<ZhaopinPageResultDO> callback) {
        // The user id comes from the session, read with getId() rather than the id field used in
        // exportMobileSearch. work, recruiter_com and city are sent as given, even when empty.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/fetchCompanyRecruitments"), 2);
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().getId()));
        request.addParam("work", work);
        request.addParam("recruiter_com", recruiter_com);
        request.addParam("city", city);
        // The page index is sent as decimal text under page_index.
        request.addParam("page_index", String.valueOf(pageIndex));
        request.build();
        request(request, new TypeReference<ApiResult<ZhaopinPageResultDO>>() {
        }, new HttpCallback<ZhaopinPageResultDO>() {
            @Override
            public void onSuccess(ZhaopinPageResultDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<ZhaopinPageResultDO> result) {

            }
        });
    }

    /**
     * 获取号段起始码参数
     *
     * @param city_code
     * @param corp
     * @param province_code
     */
    public void fetchMobilePhoneBeginNumberParams(String city_code, String corp, String province_code, final Callback<MobileBeginDO> callback) {
        // The begin-code lookup for number search. The signature order (city_code, corp,
        // province_code) differs from the order the keys are added, but only the key names matter
        // to the request. The carrier key is corp here, while mobileSearch and exportMobileSearch
        // send crop.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchMobilePhoneBegin"), 2);
        request.addParam("corp", corp);
        request.addParam("city_code", city_code);
        request.addParam("province_code", province_code);
        request.build();
        request(request, new TypeReference<ApiResult<MobileBeginDO>>() {
        }, new HttpCallback<MobileBeginDO>() {
            @Override
            public void onSuccess(MobileBeginDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<MobileBeginDO> result) {

            }
        });
    }


    /**
     * 获取号段中间码参数
     *
     * @param mobile_start
     * @param city_code
     * @param corp
     * @param province_code
     * @param callback
     */
    public void fetchMobilePhoneEndNumberParams(String mobile_start, String city_code, String corp, String province_code, final Callback<MobileMidDO> callback) {
        // Adds mobile_start to the same corp, city_code and province_code keys that
        // fetchMobilePhoneBeginNumberParams sends. The result type is MobileMidDO.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchMobilePhoneMiddle"), 2);
        request.addParam("mobile_start", mobile_start);
        request.addParam("corp", corp);
        request.addParam("city_code", city_code);
        request.addParam("province_code", province_code);
        request.build();
        request(request, new TypeReference<ApiResult<MobileMidDO>>() {
        }, new HttpCallback<MobileMidDO>() {
            @Override
            public void onSuccess(MobileMidDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }

            @Override
            public void onResult(ApiResult<MobileMidDO> result) {

            }
        });
    }


    /**
     * 获取导出记录
     *
     * @param user_id  用户ID
     * @param callback
     */
    public void fetchExportRecord(String user_id, final Callback<List<ExportExcelDO>> callback) {
        // Export history for a user. The id is passed in as a String instead of being read from
        // UserHelper, so the caller chooses whose records are fetched.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchExportRecord"), 2);
        request.addParam("user_id", user_id);
        request.build();
        request(request, new TypeReference<ApiResult<List<ExportExcelDO>>>() {
        }, new HttpCallback<List<ExportExcelDO>>() {

            // Declared with a raw ApiResult parameter. It still overrides the generic method,
            // because both signatures erase to the same type.
            @Override
            public void onResult(ApiResult result) {

            }

            @Override
            public void onSuccess(List<ExportExcelDO> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    public void fetchFfhWebDial(String mobile, final Callback<FfhWebDialDO> callback) {
        // The mobile argument is sent under the key account.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/yuntuoke/fetchFfhWebDial"), 2);
        request.addParam("account", mobile);
        request.build();
        request(request, new TypeReference<ApiResult<FfhWebDialDO>>() {
        }, new HttpCallback<FfhWebDialDO>() {

            @Override
            public void onResult(ApiResult<FfhWebDialDO> result) {

            }

            @Override
            public void onSuccess(FfhWebDialDO data) {
                // The FfhWebDialDO result is forwarded unchanged when a callback is present.
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    public void ffhBind(String username, String callee, final Callback<FfhBindDO> callback) {
        // Sends username and callee unchanged and returns FfhBindDO.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/yuntuoke/ffhBind"), 2);
        request.addParam("username", username);
        request.addParam("callee", callee);
        request.build();
        request(request, new TypeReference<ApiResult<FfhBindDO>>() {
        }, new HttpCallback<FfhBindDO>() {

            @Override
            public void onResult(ApiResult<FfhBindDO> result) {

            }

            @Override
            public void onSuccess(FfhBindDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * Typed as Object, so the data field is not bound to any class. Callers receive whatever
     * generic value fastjson produced for it, or null.
     */
    public void ffhUnBind(String bindId, String provider, final Callback<Object> callback) {
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/yuntuoke/ffhUnBind"), 2);
        // The bind id goes out under bind_id, alongside provider. Both values come from the
        // caller.
        request.addParam("bind_id", bindId);
        request.addParam("provider", provider);
        request.build();
        request(request, new TypeReference<ApiResult<Object>>() {
        }, new HttpCallback<Object>() {

            @Override
            public void onResult(ApiResult<Object> result) {

            }

            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    public void ffhUserInfo(String username, final Callback<FfhUserInfoDO> callback) {
        // Looks up user info by username; the FfhUserInfoDO result is forwarded unchanged.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/yuntuoke/ffhUserInfo"), 2);
        request.addParam("username", username);
        request.build();
        request(request, new TypeReference<ApiResult<FfhUserInfoDO>>() {
        }, new HttpCallback<FfhUserInfoDO>() {

            @Override
            public void onResult(ApiResult<FfhUserInfoDO> result) {

            }

            @Override
            public void onSuccess(FfhUserInfoDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 上传导出的 Excel 文件
     *
     * @param user_id 用户ID
     * @param phone   用户手机号
     * @param type    导出数量
     */
    public void uploadExportExcel(String user_id, String phone, String type, String platform, String remark, File file, final Callback<ExportExcelDO> callback) {
        // Uploads a file together with its metadata. The file is attached under the form field
        // "file" with a URL-encoded name, then the user, count, platform and remark keys are
        // added.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/uploadExportExcel"), 2);

        // This fallback name is used only if URLEncoder throws. UTF-8 is a charset every Java
        // platform must support, so in practice the encoded file name is sent.
        String name = "EXCEL文件";
        try {
            // Example: "a b.xlsx" becomes "a+b.xlsx", and non-ASCII characters become %XX escapes
            // of their UTF-8 bytes. file must be non-null, because getName() is called without a
            // check.
            name = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.addFile("file", file, name);
        request.addParam("user_id", user_id);
        request.addParam("user_phone", phone);
        // The type argument travels as export_num and the remark travels as describe.
        request.addParam("export_num", type);
        request.addParam("platform", platform);
        request.addParam("describe", remark);
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new HttpCallback<ExportExcelDO>() {

            @Override
            public void onResult(ApiResult result) {

            }

            @Override
            public void onSuccess(ExportExcelDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 获取手机号搜索的城市参数
     */
    public void fetchCitysAndMobileParams(final Callback<List<CityAndMobileDO>> callback) {
        // Fetches the city parameters for number search. There are no request parameters, and the
        // list is forwarded as received.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchMobilePhoneCitys"), 2);
        request.build();
        request(request, new TypeReference<ApiResult<List<CityAndMobileDO>>>() {
        }, new HttpCallback<List<CityAndMobileDO>>() {
            @Override
            public void onResult(ApiResult<List<CityAndMobileDO>> result) {

            }

            @Override
            public void onSuccess(List<CityAndMobileDO> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 获取省市
     */
    public void fetchGaoDeCity(final Callback<List<ProvinceGaodeDO>> callback) {
        // Fetches the province and city list as ProvinceGaodeDO entries, with no parameters.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/feachGaodeCity"), 2);
        request.build();
        request(request, new TypeReference<ApiResult<List<ProvinceGaodeDO>>>() {
        }, new HttpCallback<List<ProvinceGaodeDO>>() {
            @Override
            public void onResult(ApiResult<List<ProvinceGaodeDO>> result) {

            }

            @Override
            public void onSuccess(List<ProvinceGaodeDO> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 获取供需类型
     */
    public void fetchGongxutype(final Callback<List<GongxuTypeDO>> callback) {
        // Fetches the supply-and-demand type list with no parameters.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/featchGongxuTypes"), 2);
        request.build();
        request(request, new TypeReference<ApiResult<List<GongxuTypeDO>>>() {
        }, new HttpCallback<List<GongxuTypeDO>>() {
            @Override
            public void onResult(ApiResult<List<GongxuTypeDO>> result) {

            }

            @Override
            public void onSuccess(List<GongxuTypeDO> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 获取供需列表
     *
     * @param type      类型，为空时不传
     * @param pageIndex 页码
     */
    public void fetchGongxu(String type, int pageIndex, final Callback<GongxuPageResultDO> callback) {
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/fetchGongxu"), 2);
        // type is omitted when DialCountManager.isEmptyOrNull reports it empty. This is a
        // differently named check from the isNullOrEmpty used in mobileSearch.
        if (!DialCountManager.isEmptyOrNull(type))
            request.addParam("type", type);
        // page_index is always sent, even when the type is omitted.
        request.addParam("page_index", String.valueOf(pageIndex));
        request.build();
        request(request, new TypeReference<ApiResult<GongxuPageResultDO>>() {
        }, new HttpCallback<GongxuPageResultDO>() {

            @Override
            public void onResult(ApiResult<GongxuPageResultDO> result) {

            }

            @Override
            public void onSuccess(GongxuPageResultDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 阿里巴巴企业列表
     *
     * @param keyword   关键字
     * @param pageIndex 页码
     * @param onlyPhone 是否只要有电话的
     */
    public void fetchCompanyAlibaba(String keyword, int pageIndex, int onlyPhone, final Callback<AlibabaPageResultDO> callback) {
        // The user id comes from the session. The int onlyPhone is sent as its decimal text, so 1
        // becomes "1".
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/fetchAlibaba"), 2);
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().getId()));
        request.addParam("keyword", keyword);
        request.addParam("page_index", String.valueOf(pageIndex));
        request.addParam("only_phone", String.valueOf(onlyPhone));
        request.build();
        request(request, new TypeReference<ApiResult<AlibabaPageResultDO>>() {
        }, new HttpCallback<AlibabaPageResultDO>() {

            @Override
            public void onResult(ApiResult<AlibabaPageResultDO> result) {

            }

            @Override
            public void onSuccess(AlibabaPageResultDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 爱采购企业列表
     *
     * @param keyword   关键字
     * @param pageIndex 页码
     * @param onlyPhone 是否只要有电话的
     */
    public void fetchCompanyAicaigou(String keyword, int pageIndex, int onlyPhone, final Callback<AicaigouPageResultDO> callback) {
        // Same parameters and encoding as fetchCompanyAlibaba, sent to its own endpoint and parsed
        // as AicaigouPageResultDO.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/fetchAicaigou"), 2);
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().getId()));
        request.addParam("keyword", keyword);
        request.addParam("page_index", String.valueOf(pageIndex));
        request.addParam("only_phone", String.valueOf(onlyPhone));
        request.build();
        request(request, new TypeReference<ApiResult<AicaigouPageResultDO>>() {
        }, new HttpCallback<AicaigouPageResultDO>() {

            @Override
            public void onResult(ApiResult<AicaigouPageResultDO> result) {

            }

            @Override
            public void onSuccess(AicaigouPageResultDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 导出阿里巴巴企业 Excel
     *
     * @param keyword       关键字
     * @param user_id       用户ID
     * @param isFilterPhone 是否只导出有电话的
     */
    public void excelCompanyAlibaba(String keyword, String user_id, boolean isFilterPhone, final Callback<ExportExcelDO> callback) {
        // Export variant of fetchCompanyAlibaba. The caller supplies user_id instead of it being
        // read from the session.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/exportExcelCompanyAlibaba"), 2);
        request.addParam("keyword", keyword);
        request.addParam("user_id", user_id);
        // The boolean is mapped to the same text the list call sends for its int flag: true gives
        // "1" and false gives "0".
        request.addParam("only_phone", isFilterPhone ? "1" : "0");
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new HttpCallback<ExportExcelDO>() {

            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {

            }

            @Override
            public void onSuccess(ExportExcelDO data) {
                // Unlike most methods here, this one calls callback without a null check, so a
                // non-null Callback is required. The same holds for excelCompanyAicaigou,
                // excelCompanyRecruitments and exportExcelOfESCompanyGongshang.
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFial(code, msg);
            }
        });
    }

    /**
     * 导出爱采购企业 Excel
     *
     * @param keyword 关键字
     * @param user_id 用户ID
     */
    public void excelCompanyAicaigou(String keyword, String user_id, final Callback<ExportExcelDO> callback) {
        // Sends only keyword and user_id. No only_phone key is added, unlike excelCompanyAlibaba.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/exportExcelCompanyAicaigou"), 2);
        request.addParam("keyword", keyword);
        request.addParam("user_id", user_id);
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new HttpCallback<ExportExcelDO>() {

            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {

            }

            @Override
            public void onSuccess(ExportExcelDO data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFial(code, msg);
            }
        });
    }

    /**
     * 导出招聘信息 Excel
     *
     * @param work
     * @param recruiter_com
     * @param city
     */
    public void excelCompanyRecruitments(String work, String recruiter_com, String city, final Callback<ExportExcelDO> callback) {
        // Export for the recruitment search. It sends the session user id and the same work,
        // recruiter_com and city keys as fetchCompanyRecruitments, without page_index.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/excelCompanyRecruitments"), 2);
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().getId()));
        request.addParam("work", work);
        request.addParam("recruiter_com", recruiter_com);
        request.addParam("city", city);
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new HttpCallback<ExportExcelDO>() {

            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {

            }

            @Override
            public void onSuccess(ExportExcelDO data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFial(code, msg);
            }
        });
    }

    public void fetchConpanySearchParam(final Callback<FilterParamsDO> callback) {
        // Fetches company search filter options as FilterParamsDO, with no parameters.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/fetchConpanySearchParam"), 2);
        request.build();
        request(request, new TypeReference<ApiResult<FilterParamsDO>>() {
        }, new HttpCallback<FilterParamsDO>() {

            @Override
            public void onResult(ApiResult<FilterParamsDO> result) {

            }

            @Override
            public void onSuccess(FilterParamsDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {

                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 获取VIP价格
     */
    public void fetchUserVipPrice(final Callback<VipPriceDO> callback) {
        // Fetches VIP pricing with no parameters; the result is forwarded as VipPriceDO.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/fetchUserVipPrice"), 2);
        request.build();
        request(request, new TypeReference<ApiResult<VipPriceDO>>() {
        }, new HttpCallback<VipPriceDO>() {

            @Override
            public void onResult(ApiResult<VipPriceDO> result) {

            }

            @Override
            public void onSuccess(VipPriceDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 获取用户VIP信息
     *
     * @param user_id 用户ID
     */
    public void fetchUserVipInfo(String user_id, final Callback<UserVipDO> callback) {
        // Fetches VIP status for the given user id, which comes from the caller.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/fetchUserVipInfo"), 2);
        request.addParam("user_id", user_id);
        request.build();
        request(request, new TypeReference<ApiResult<UserVipDO>>() {
        }, new HttpCallback<UserVipDO>() {

            @Override
            public void onResult(ApiResult<UserVipDO> result) {

            }

            @Override
            public void onSuccess(UserVipDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 使用兑换码
     */
    public void useCoupon(String code, final Callback<CouponDO> callback) {
        // Redeems the given code, sent under the key code. Server-side rejections arrive through
        // onFial with the server's code and message.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/useCoupon"), 2);
        request.addParam("code", code);
        request.build();
        request(request, new TypeReference<ApiResult<CouponDO>>() {
        }, new HttpCallback<CouponDO>() {

            @Override
            public void onResult(ApiResult<CouponDO> result) {

            }

            @Override
            public void onSuccess(CouponDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 搜索作品著作权列表
     */
    public void searchProductList(String company_name, String province_code, int pageIndex, final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>> callback){
        // Paged list query for one company. This pattern repeats in every huoyancha list method
        // below, and only the endpoint and the nested item type change.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchProductCopyrightList"), 2);
        // company_name gates all parameters. When it is null or "", neither the name nor the
        // province and page keys are added, and the request is still sent with no parameters.
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            // Province code and page index are delegated to TextHelper.addPageParams, with the key
            // names province_code and page_index passed in explicitly.
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        // The nested generic PageCompanyChildDetailDO<ProductCopyright> in the TypeReference is
        // what lets fastjson build ProductCopyright items inside the page. It must match the
        // HttpCallback type on the next line.
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>>() {

            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright>> result) {

            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ProductCopyright> data) {
                if(callback!=null){
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(callback!=null){
                    callback.onFial(code,msg);
                }
            }
        });
    }

    /**
     * 搜索作品著作权详情
     */
    public void searchProductDetail(String reg_no, final Callback<PageCompanyChildDetailDO.ProductCopyright> callback){
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchProductCopyrightDetails"), 2);
        // Detail lookup by registration number under the key reg_No, with a capital N. It is sent
        // even when empty, and searchSoftwareDetail uses lower-case reg_no for its own endpoint.
        request.addParam("reg_No",reg_no);
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO.ProductCopyright>>(){},
                new HttpCallback<PageCompanyChildDetailDO.ProductCopyright>() {
            @Override
            public void onResult(ApiResult<PageCompanyChildDetailDO.ProductCopyright> result) {

            }

            @Override
            public void onSuccess(PageCompanyChildDetailDO.ProductCopyright data) {
                if(callback!=null){
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(callback!=null){
                    callback.onFial(code,msg);
                }
            }
        });
    }

    /**
     * 搜索动产抵押列表
     */
    public void searchMoveablePledgeList(String company_name, String province_code, int pageIndex, final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>> callback){
        // Paged movable-pledge list. It follows the same gating and paging pattern as
        // searchProductList, with MoveablePledge items.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchMoveablePledgeList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            // Only reached with a non-empty company_name, so an empty name also drops
            // province_code and page_index.
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.MoveablePledge> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索经营异常
     */
    public void searchOperationAbnormalList(String company_name, String province_code, int pageIndex, final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>> callback){
        // Paged list of operation-abnormal records. It uses the company_name gating of
        // searchProductList and yields OperationAbnormal items.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchOperationAbnormalList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        // The TypeReference and the HttpCallback both name OperationAbnormal, and changing one
        // requires changing the other.
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.OperationAbnormal> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索失信人列表
     */
    public void searchDistrustPersonList(String company_name, String province_code, int pageIndex, final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>> callback){
        // Paged list of DistrustPerson records, with the same company_name gating and paging as
        // the other list methods.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchDistrustPersonList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.DistrustPerson> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索失信人详情
     */
    public void searchDistrustPersonDetail(String company_name,String verdictCaseNumber, final Callback<PageCompanyChildDetailDO.DistrustPerson> callback){
        // Detail lookup for one DistrustPerson record.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchDistrustPersonDetails"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            // verdictCaseNumber is sent only together with a non-empty company_name. With an empty
            // name, neither key goes out.
            request.addParam("verdictCaseNumber",verdictCaseNumber);
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO.DistrustPerson>>(){},
                new HttpCallback<PageCompanyChildDetailDO.DistrustPerson>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO.DistrustPerson> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO.DistrustPerson data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索被执行人列表
     */
    public void searchExecutePersonList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>> callback){
        // Paged list of ExecutePerson records, built the same way as the other company list
        // queries.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchExecutePersonList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ExecutePerson> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索被执行人详情
     */
    public void searchExecutePersonDetail(String company_name,String case_no, final Callback<PageCompanyChildDetailDO.ExecutePerson> callback){
        // Detail lookup. The case number uses the key case_No, and like company_name it is sent
        // only when company_name is non-empty.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchExecutePersonDetails"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            request.addParam("case_No",case_no);
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO.ExecutePerson>>(){},
                new HttpCallback<PageCompanyChildDetailDO.ExecutePerson>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO.ExecutePerson> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO.ExecutePerson data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索限制高消费列表
     */
    public void searchLimitHighPayList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>> callback){
        // Paged list of LimitHighPay records, with the shared company_name gating.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchLimitHighPayList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.LimitHighPay> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索限制高消费详情
     */
    public void searchLimitHighPayDetail(String company_name,String case_no,String set_date, final Callback<PageCompanyChildDetailDO.LimitHighPay> callback){
        // Detail lookup with three keys, company_name, case_No and set_date. All three are sent
        // only when company_name is non-empty, otherwise the request has no parameters.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchLimitHighPayDetails"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            request.addParam("case_No",case_no);
            request.addParam("set_date",set_date);
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO.LimitHighPay>>(){},
                new HttpCallback<PageCompanyChildDetailDO.LimitHighPay>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO.LimitHighPay> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO.LimitHighPay data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索软件著作权列表
     */
    public void searchSoftwareList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>> callback){
        // Paged list of SoftwareCopyright records, with the shared company_name gating and
        // TextHelper paging.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchSoftwareCopyrightList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.SoftwareCopyright> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索软件著作权详情
     */
    public void searchSoftwareDetail(String company_name,String reg_no, final Callback<PageCompanyChildDetailDO.SoftwareCopyright> callback){
        // Unlike most detail lookups here, company_name and reg_no are sent unconditionally, even
        // when empty or null. Note the lower-case reg_no key.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchSoftwareCopyrightDetails"), 2);
        request.addParam("company_name",company_name);
        request.addParam("reg_no",reg_no);
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO.SoftwareCopyright>>(){},
                new HttpCallback<PageCompanyChildDetailDO.SoftwareCopyright>(){

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO.SoftwareCopyright> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO.SoftwareCopyright data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });

    }

    /**
     * 搜索微博列表
     */
    public void searchWeiboList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>> callback){
        // Paged list of Weibo entries for a company, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchWeiboList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Weibo> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索税收违法列表
     */
    public void searchTaxIllegalList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>> callback){
        // Paged list of TaxIllegal records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchTaxIllegalList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.TaxIllegal> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索APP列表
     */
    public void searchAppList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>> callback){
        // Paged list of APP entries for a company, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchAppList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.APP> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索行政处罚列表
     */
    public void searchPenaltyList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>> callback){
        // Paged list of Penalty records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchPenaltyList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Penalty> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索股权出质列表
     */
    public void searchStockPledgeList(String company_name,String province_code,int pageIndex, final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>> callback){
        // Paged list of StockPledge records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchStockPledgeList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockPledge> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索法院公告列表
     */
    public void searchCourtNoticeList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>> callback){
        // Paged list of CourtNotice records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchCourtNoticeList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtNotice> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索开庭公告列表
     */
    public void searchCourtOpenNoticeList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>> callback){
        // Paged list of CourtOpenNotice records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchCourtOpenNoticeList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CourtOpenNotice> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索微信列表
     */
    public void searchWechatList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>> callback){
        // Paged list of Wechat entries for a company, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchWechatList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Wechat> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 搜索工商信息列表
     */
    public void searchCompanyGongshang(String search_param, int pageIndex, final Callback<CompanyPageResultDO> callback) {
        // Company registration search. The session user's id field and phone go out along with the
        // search text and page index, and the page comes back as CompanyPageResultDO.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/searchCompanyGongshang"), 2);
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().id));
        request.addParam("user_phone", UserHelper.getLoginUser().getPhone());
        request.addParam("search_param", search_param);
        request.addParam("page_index", String.valueOf(pageIndex));
        request.build();
        // Logs search_param at debug level after build() and before the request is submitted.
        LogUtils.debug("search_param:" + search_param);
        request(request, new TypeReference<ApiResult<CompanyPageResultDO>>() {
        }, new HttpCallback<CompanyPageResultDO>() {

            @Override
            public void onResult(ApiResult<CompanyPageResultDO> result) {

            }

            @Override
            public void onSuccess(CompanyPageResultDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 工商信息导出接口
     *
     * @param search_param 查询参数
     * @param callback     listener
     */
    public void exportCompanyGongshangExcel(String search_param, final Callback<ExportExcelDO> callback) {
        // Export variant of searchCompanyGongshang. It sends the same search text and user keys
        // without a page index and adds the platform string from MyApp.appContext.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/exportCompanyGongshangExcel"), 2);
        request.addParam("search_param", search_param);
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().id));
        request.addParam("user_phone", UserHelper.getLoginUser().getPhone());
        request.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new HttpCallback<ExportExcelDO>() {
            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {

            }

            @Override
            public void onSuccess(ExportExcelDO wrapper) {
                if (callback != null) {
                    // The export descriptor is forwarded unchanged. The parameter is named
                    // wrapper, but it is the already unwrapped ExportExcelDO.
                    callback.onSuccess(wrapper);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * es工商信息导出接口
     *
     * @param userId       用户ID
     * @param search_param 查询参数
     */
    public void exportExcelOfESCompanyGongshang(String userId, String search_param, final Callback<ExportExcelDO> callback) {
        // The caller supplies user_id, but the phone is read from the session.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/exportCompanyGongshangESExcel"), 2);
        request.addParam("user_id", userId);
        // String.valueOf turns a null phone into the four-character text "null" instead of passing
        // null to addParam. searchESCompanyGongshang does the same.
        request.addParam("user_phone", String.valueOf(UserHelper.getLoginUser().getPhone()));
        request.addParam("search_param", search_param);
        request.addParam("platform", ToastUtil.getPlatform(MyApp.appContext));
        request.build();
        request(request, new TypeReference<ApiResult<ExportExcelDO>>() {
        }, new HttpCallback<ExportExcelDO>() {
            @Override
            public void onResult(ApiResult<ExportExcelDO> result) {

            }

            @Override
            public void onSuccess(ExportExcelDO data) {
                // callback must be non-null here, as neither forwarder checks it.
                callback.onSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFial(code, msg);
            }
        });
    }

    /**
     * 检索著作权出质列表
     */
    public void searchCopyrightPledgeList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>> callback){
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchCopyrightPledgeList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.CopyrightPledge> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索行政许可列表
     */
    public void searchLicenseList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>> callback){
        // Paged list of License records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchLicenseList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.License>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.License> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索专利列表
     */
    public void searchPatentList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>> callback){
        // Paged list of Patent records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchPatentList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Patent> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索专利详情，申请号和专利号都不为空时才传
     */
    public void searchPatentDetail(String apply_no,String patent_no, final Callback<PageCompanyChildDetailDO.Patent> callback){
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchPatentDetails"), 2);
        // Both numbers must be non-empty. For example, apply_no "A1" with patent_no "" sends no
        // parameters at all. The keys are apply_No and patent_No, with a capital N.
        if(!TextUtils.isEmpty(patent_no) && !TextUtils.isEmpty(apply_no)){
            request.addParam("apply_No",apply_no);
            request.addParam("patent_No",patent_no);
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO.Patent>>(){},
                new HttpCallback<PageCompanyChildDetailDO.Patent>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO.Patent> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO.Patent data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索商标列表
     */
    public void searchBrandList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>> callback){
        // Paged list of Brand records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchBrandList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Brand> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索商标详情
     */
    public void searchBrandDetail(String company_name,String global_type,String reg_no, final Callback<PageCompanyChildDetailDO.Brand> callback){
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchBrandDetails"), 2);
        // All three keys, company_name, global_type and reg_No, are sent unconditionally.
        request.addParam("company_name",company_name);
        request.addParam("global_type",global_type);
        request.addParam("reg_No",reg_no);
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO.Brand>>(){},
                new HttpCallback<PageCompanyChildDetailDO.Brand>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO.Brand> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO.Brand data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索司法拍卖列表
     */
    public void searchAuctionList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>> callback){
        // Paged list of Auction records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchAuctionList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Auction> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索ICP备案列表
     */
    public void searchIcpList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>> callback){
        // Paged list of ICP records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchIcpList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.ICP> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索欠税列表
     */
    public void searchIllegalPayList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>> callback){
        // Paged list of Illegal records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchIllegalPayList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Illegal> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索股权冻结列表
     */
    public void searchStockFreezeList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>> callback){
        // Paged list of StockFreeze records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchStockFreezeList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.StockFreeze> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索立案信息列表
     */
    public void searchSetCaseInfoList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>> callback){
        // Paged list of SetCaseInfo records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchSetCaseInfoList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.SetCaseInfo> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索融资列表
     */
    public void searchFinancemList(String company_name,String province_code,int pageIndex,final Callback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>> callback){
        // Paged list of Finance records, following the shared list pattern.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/huoyancha/searchFinancemList"), 2);
        if(!TextUtils.isEmpty(company_name)){
            request.addParam("company_name",company_name);
            TextHelper.addPageParams(request,"province_code",province_code,pageIndex,"page_index");
        }
        request.build();
        request(request,new TypeReference<ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>>>(){},
                new HttpCallback<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>>() {

                    @Override
                    public void onResult(ApiResult<PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance>> result) {

                    }

                    @Override
                    public void onSuccess(PageCompanyChildDetailDO<PageCompanyChildDetailDO.Finance> data) {
                        if(callback!=null){
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(callback!=null){
                            callback.onFial(code,msg);
                        }
                    }
                });
    }

    /**
     * 检索企业
     *
     * @param searchParam 检索参数
     * @param pageIndex   页码
     * @param callback
     */
    @Deprecated
    public void searchCompanyTrace(String searchParam, int pageIndex, final Callback<CompanyPageResultDO> callback) {
        // Deprecated company search. Unlike searchCompanyGongshang, it sends only search_param and
        // page_index, with no user id or phone.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/searchCompanyTrace"), 2);
        request.addParam("search_param", searchParam);
        request.addParam("page_index", String.valueOf(pageIndex));
        request.build();
        request(request, new TypeReference<ApiResult<CompanyPageResultDO>>() {
        }, new HttpCallback<CompanyPageResultDO>() {

            @Override
            public void onResult(ApiResult<CompanyPageResultDO> result) {

            }

            @Override
            public void onSuccess(CompanyPageResultDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 导出企业检索结果 Excel
     *
     * @param userId      用户ID
     * @param searchParam 检索参数
     * @param callback    原始响应回调
     */
    @Deprecated
    public void exportExcelOfCompanySearchTrace(String userId, String searchParam, RawResponseListener callback) {
        // Deprecated export. It goes through requestOriginal with a RawResponseListener, so no
        // TypeReference is involved and the response reaches the listener without being parsed
        // into an ApiResult.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/handkeyuan/exportExcelOfCompanySearchTraceLimit"), 2);
        request.addParam("search_param", searchParam);
        request.addParam("user_id", userId);
        request.build();
        requestOriginal(request, callback);
    }

    /**
     * es搜索工商信息
     *
     * @param searchParam 搜索参数
     * @param pageIndex 页码
     * @param callback
     */
    public void searchESCompanyGongshang(String searchParam, int pageIndex, final Callback<CompanyPageResultDO> callback) {
        // Search variant sent to its own endpoint with the same four keys as
        // searchCompanyGongshang. The id and phone are wrapped in String.valueOf, so a null phone
        // is sent as "null".
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/searchCompanyGongshangES"), 2);
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().getId()));
        request.addParam("user_phone", String.valueOf(UserHelper.getLoginUser().getPhone()));
        request.addParam("search_param", searchParam);
        request.addParam("page_index", String.valueOf(pageIndex));
        request.build();
        request(request, new TypeReference<ApiResult<CompanyPageResultDO>>() {
        }, new HttpCallback<CompanyPageResultDO>() {

            @Override
            public void onResult(ApiResult<CompanyPageResultDO> result) {

            }

            @Override
            public void onSuccess(CompanyPageResultDO data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }

    /**
     * 检索企业详情
     */
    public void searchCompanyDetail(String companyName, String provinceCode, final Callback<CompanyDetailDO.CompanySaletraceV2p> callback) {
        // Company detail lookup. province_code and company_name are always sent, and the result is
        // the nested CompanySaletraceV2p type.
        HttpRequest request = new HttpRequest(ToastUtil.buildUrl("http://api.example/basetuoke/searchCompanyDetail"), 2);
        request.addParam("province_code", provinceCode);
        request.addParam("company_name", companyName);
        request.build();
        request(request, new TypeReference<ApiResult<CompanyDetailDO.CompanySaletraceV2p>>() {
        }, new HttpCallback<CompanyDetailDO.CompanySaletraceV2p>() {

            @Override
            public void onResult(ApiResult<CompanyDetailDO.CompanySaletraceV2p> result) {

            }

            @Override
            public void onSuccess(CompanyDetailDO.CompanySaletraceV2p data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFial(code, msg);
                }
            }
        });
    }


    /**
     * 附近检索，同步请求
     *
     * @param keywords 检索关键字
     * @param types    类型检索参数
     * @param location 位置
     * @param radius   半径
     * @param page     页码
     */
    public List<PoiDB> searchCustomerSync(String keywords, String types, String location, int radius, int page) {
        // Blocking counterpart of searchAroundPOI with the same parameters. Instead of a
        // SearchPOI, it returns PoiDB rows built from each Poi.
        HttpRequest req = new HttpRequest(ToastUtil.buildUrl("http://api.example/xunjituoke/surroundingSeach"), 2);
        req.addParam("keywords", keywords);
        req.addParam("types", types);
        req.addParam("location", location);
        req.addParam("extensions", "all");
        req.addParam("offset", String.valueOf(25));
        req.addParam("radius", String.valueOf(radius));
        req.addParam("page", String.valueOf(page));
        req.build();
        // execute returns the ApiResult directly with no callback, so the calling thread waits for
        // the reply.
        ApiResult wrapper = execute(req, new TypeReference<ApiResult<String>>() {
        }, null);
        // A null wrapper leaves jStr null. Otherwise the data field is cast to String, matching
        // the ApiResult<String> in the TypeReference.
        String jStr = wrapper == null ? null : (String) wrapper.data;
        // A null wrapper, a null data field or "" all make the method return null. A response that
        // parses to a null SearchPOI returns an empty list instead, so callers see two different
        // empty results.
        if (TextUtils.isEmpty(jStr))
            return null;
        // 去掉空数组形式的 tel 和 distance 字段后再解析
        jStr = jStr.replace("\"tel\":[],", "");
        // Same two-pass stripping as in searchAroundPOI. The first pass removes "tel":[] with a
        // trailing comma, and this one removes it with a leading comma when it is last in its
        // object.
        jStr = jStr.replace(",\"tel\":[]", "");
        jStr = jStr.replace("\"distance\":[],", "");
        jStr = jStr.replace(",\"distance\":[]", "");
        // No try block surrounds this parse, unlike in searchAroundPOI, so a malformed response
        // makes the exception propagate out of searchCustomerSync to its caller.
        SearchPOI searchPOI = JSON.parseObject(jStr, SearchPOI.class);
        ArrayList<PoiDB> poiDBS = new ArrayList<>();
        if (searchPOI == null) return poiDBS;
        // Writes the whole cleaned response text to the error log under the tag "ssss" for every
        // response that parses to a non-null SearchPOI.
        Log.e("ssss", jStr);
        List<Poi> pois = searchPOI.getPois();
        // One PoiDB is built per Poi, in the order the server returned them.
        for (Poi p : pois) {
            PoiDB poiDB = new PoiDB();
            poiDB.setPoiId(p.getId());
            poiDB.setName(p.getName());
            // Joins province, city, district and street with single spaces. For example, "P", "C",
            // "D" and "1 Road" give "P C D 1 Road", and String.format writes a null part as
            // "null".
            poiDB.setAddress(String.format("%s %s %s %s", p.getPname(),
                    p.getCityname(), p.getAdname(), p.getAddress()));
            // city holds only the city name, while the full joined text is in address.
            poiDB.setCity(p.getCityname());
            poiDB.setWebsite(p.getWebsite());
            poiDB.setType(p.getType());
            // The tel value, which is missing when it was stripped as an empty array, becomes the
            // phone.
            poiDB.setPhone(p.getTel());
            try {
                // location 格式为 "经度,纬度"
                String lng = p.getLocation();
                // location is split on the comma. For "113.9,22.5", split[0] is longitude and
                // split[1] is latitude, and LatLng takes latitude first, giving LatLng(22.5,
                // 113.9).
                if (!TextUtils.isEmpty(lng)) {
                    String[] split = lng.split(",");
                    // Input without a comma, such as "113.9", makes split[1] throw. The catch
                    // below then leaves latLng unset for this entry.
                    LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                    poiDB.setLatLng(latLng);
                }
            } catch (Exception e) {
                // A bad location only skips the coordinates. Distance, photos and adding the entry
                // still happen.
                e.printStackTrace();
            }

            // The cast drops any fraction, so a distance of 152.8 is stored as 152.
            poiDB.setDistance((int) p.getDistance());
            StringBuilder url = new StringBuilder();
            // Each photo URL is followed by ";". Two URLs u1 and u2 give "u1;u2;", and no photos
            // give "".
            for (Photo img : p.getPhotos()) {
                url.append(img.getUrl());
                url.append(";");
            }
            // The photo URLs are stored as a single string in this joined form.
            poiDB.setPhotos(url.toString());
            poiDBS.add(poiDB);
        }
        // The returned list is empty when the response had no POIs, and null was already returned
        // earlier when no response text came back.
        return poiDBS;
    }

}
