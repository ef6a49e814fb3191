/*
 * Wraps a native navigation core so callers can plan and run drive and travel routes from
 * coordinates or POI IDs. The constructor builds the core's configuration, creates the core and
 * its observers, registers the observers, then initializes the core. POI-ID requests are resolved
 * on a background executor: IDs missing from the shared, uppercase-keyed poiItemCache are
 * batch-searched, converted to CorePoiInfo and handed to the core. routeMode chooses which
 * observer answers reads of paths, guides, route IDs and last location: the drive observer for 0,
 * the travel observer otherwise. Failures go to the base handler as messages 29 and 41, and
 * destroy() tears everything down under the class lock.
 */
package app.navi.observer;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.alipay.sdk.app.PayResultActivity;
import com.amap.api.col.n3.hi;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.AMapNaviOnlineCarHailingType;
import com.amap.api.navi.enums.TravelStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.services.search.model.LatLonPoint;
import com.amap.api.navi.services.search.model.PoiItem;
import com.autonavi.ae.pos.LocationInfo;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.amap.navicore.CorePoiInfo;
import com.autonavi.amap.navicore.InitConfig;
import com.autonavi.amap.navicore.eyrie.EyrieControl;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.AeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class NaviManager extends NaviBase {
    public AMapNaviCoreManager coreManager;
    public DriveRouteObserver driveObserver;
    public NaviCoreObserverImpl coreObserver;
    public CoreInfoHolder coreInfoHolder;
    public NaviObserverImpl travelObserver;
    public static NaviManager instance;
    public LocationProvider locationProvider;
    public Context context;
    /**
     * 0 selects the drive observer everywhere; startNavi also maps 2 and 1 to the two travel
     * navigation types, and any other value starts nothing.
     */
    public int routeMode = 0;
    /**
     * -1 means nothing is running; startNavi stores the started id on success, and
     * startAimlessMode stores 3.
     */
    public int currentRouteId = -1;
    public boolean navigating = false;
    public long escortId = 0L;
    public AMapCarInfo carInfo = null;
    /**
     * Keys are always passed through normalizePoiId, so "b01" and "B01" share one entry;
     * batchSearchPoi writes it from the background executor.
     */
    public Map<String, PoiItem> poiItemCache = Collections.synchronizedMap(new HashMap<String, PoiItem>());
    /**
     * startPoi, endPoi, wayPoints, strategy and pushData hold the latest POI request; the
     * background runnable compares them by identity to drop superseded requests.
     */
    public NaviPoi startPoi = null;
    public NaviPoi endPoi = null;
    public List<NaviPoi> wayPoints = null;
    public int strategy = 0;
    public byte[] pushData = null;

    /**
     * 批量搜索缓存中没有的POI，搜索失败时返回错误结果
     */
    public static AMapCalcRouteResult batchSearchPoi(NaviManager manager, NaviPoi startPoi, NaviPoi endPoi, List<NaviPoi> wayPoints) {
        // Only IDs with no cached entry are collected; the raw ID is searched, while the cache
        // check uses the uppercased key. An ID shared by start and end is added twice.
        List<String> poiIds = new ArrayList<String>();

        if (startPoi != null && !TextUtils.isEmpty(startPoi.getPoiId())) {
            if (manager.poiItemCache.get(normalizePoiId(startPoi.getPoiId())) == null) {
                poiIds.add(startPoi.getPoiId());
            }
        }

        if (endPoi != null && !TextUtils.isEmpty(endPoi.getPoiId())) {
            if (manager.poiItemCache.get(normalizePoiId(endPoi.getPoiId())) == null) {
                poiIds.add(endPoi.getPoiId());
            }
        }

        if (wayPoints != null && wayPoints.size() > 0) {
            for (int i = 0; i < wayPoints.size(); i++) {
                NaviPoi item = wayPoints.get(i);
                if (item != null && !TextUtils.isEmpty(item.getPoiId())) {
                    if (manager.poiItemCache.get(normalizePoiId(item.getPoiId())) == null) {
                        poiIds.add(item.getPoiId());
                    }
                }
            }
        }

        AMapCalcRouteResult res = null;

        // When every ID is already cached, no search runs and the method returns null.
        if (poiIds.size() > 0) {
            PoiSearchRequest req = new PoiSearchRequest();
            req.poiIds = poiIds;
            PoiSearcher searcher = new PoiSearcher(manager.context);
            try {
                Map<String, PoiItem> pois = searcher.search(req);

                // Returned keys are normalized before storing, and entries whose key is empty are
                // dropped, since normalizePoiId would turn them into a null key.
                if (pois != null) {
                    for (Map.Entry<String, PoiItem> entry : pois.entrySet()) {
                        String key = normalizePoiId(entry.getKey());
                        if (!TextUtils.isEmpty(key)) {
                            manager.poiItemCache.put(key, entry.getValue());
                        }
                    }
                }
            } catch (hi e) {
                // Maps the caught search exception to a route-result code: for example 1010 gives
                // 17, any of the six grouped values gives 2, and an unlisted value gives 19.
                int code;
                switch (e.b()) {
                    case 1010:
                        code = 17;
                        break;
                    case 1103:
                    case 1102:
                    case 1806:
                    case 1802:
                    case 1803:
                    case 1804:
                        code = 2;
                        break;
                    case 1009:
                        code = 24;
                        break;
                    case 1008:
                        code = 22;
                        break;
                    case 1002:
                        code = 13;
                        break;
                    default:
                        code = 19;
                        break;
                }

                res = new AMapCalcRouteResult(code);
                String desc;
                // Picks the text for the mapped code. Codes 24 and 19 have no case here, so they
                // fall through to the generic retry text.
                switch (code) {
                    case 2:
                        desc = "网络不畅，请稍后重试";
                        break;
                    case 3:
                        desc = "起点不在支持范围内";
                        break;
                    case 6:
                        desc = "终点不在支持范围内";
                        break;
                    case 10:
                        desc = "起点附近无道路，请重新设置";
                        break;
                    case 11:
                        desc = "终点附近无道路，请重新设置";
                        break;
                    case 12:
                        desc = "途经点附近无道路，请重新设置";
                        break;
                    case 13:
                        desc = "算路失败,key非法或过期";
                        break;
                    case 17:
                        desc = "算路失败,请求超出配额";
                        break;
                    case 20:
                        desc = "路线距离太长，超出最大范围";
                        break;
                    case 22:
                        desc = "算路失败,MD5安全码未通过验证";
                        break;
                    case 28:
                        desc = "参数错误，缺失有效的导航路径，无法开始导航";
                        break;
                    default:
                        desc = "路线请求失败，请稍后重试";
                        break;
                }
                // The suffix marks the error as coming from the POI search rather than from route
                // calculation.
                res.setErrorDescription(desc + "[POI搜索]");
                res.setErrorDetail(e.getMessage());

                e.printStackTrace();
            } catch (Throwable t) {
                // Any other failure becomes code 19 with an unknown-error text and is also
                // reported.
                res = new AMapCalcRouteResult(19);
                res.setErrorDescription("未知错误" + "[POI搜索]");
                res.setErrorDetail(t.getMessage());
                ErrorReporter.report(t, "A8C", "batchSearchPOI");
                t.printStackTrace();
            }
        }

        // Null means there was nothing to fetch or the search succeeded. Callers treat null as "no
        // error yet" and check the resolved items themselves.
        return res;
    }

    /**
     * Resolves the end point from the cache by ID first. Failing that, it builds a PoiItem from
     * the coordinate with a null ID and the name passed twice. It returns null when neither is
     * available or the lookup throws.
     */
    public static PoiItem getEndPoiItem(NaviManager manager, NaviPoi naviPoi) {
        PoiItem poiItem = null;
        try {
            if (naviPoi != null) {
                if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                    poiItem = manager.poiItemCache.get(normalizePoiId(naviPoi.getPoiId()));
                }

                if (poiItem == null && naviPoi.getCoordinate() != null) {
                    LatLonPoint latlongPoint = new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude);
                    poiItem = new PoiItem(null, latlongPoint, naviPoi.getName(), naviPoi.getName());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "getEndPoiItem");
        }
        return poiItem;
    }

    /**
     * 把PoiItem转为CorePoiInfo，方向角为0.1111F时表示未指定
     */
    public static CorePoiInfo toCorePoiInfo(PoiItem amapPoiItem, float inputBearing) {
        // Returns null for a null item, so a missing optional start reaches the core as null. If a
        // getter throws partway through, the partly filled info is still returned.
        if (amapPoiItem == null) {
            return null;
        }
        CorePoiInfo corePoiInfo = new CorePoiInfo();
        try {
            corePoiInfo.mid = amapPoiItem.getPoiId();
            if (amapPoiItem.getLatLonPoint() != null) {
                corePoiInfo.locPoint = new NaviLatLng(amapPoiItem.getLatLonPoint().getLatitude(), amapPoiItem.getLatLonPoint().getLongitude());
            }

            // The entrance point is set only when the item has one; otherwise enterLocPoint keeps
            // its default.
            if (amapPoiItem.getEnter() != null) {
                corePoiInfo.enterLocPoint = new NaviLatLng(amapPoiItem.getEnter().getLatitude(), amapPoiItem.getEnter().getLongitude());
            }

            corePoiInfo.typeCode = amapPoiItem.getTypeCode();
            corePoiInfo.parentID = amapPoiItem.getParentid();
            corePoiInfo.name = amapPoiItem.getTitle();
            // Exact float comparison works because every caller passes the same 0.1111F literal as
            // "no bearing"; any other value, including 0, is sent as the start angle.
            if (inputBearing != 0.1111F) {
                corePoiInfo.startAngle = inputBearing;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return corePoiInfo;
    }

    /**
     * Builds waypoint items in input order from the cache, falling back to the coordinate. Unlike
     * the start and end helpers, the fallback keeps the POI ID. Null entries and points with
     * neither ID hit nor coordinate are skipped.
     */
    public static List getWayPoiItems(NaviManager manager, List<NaviPoi> wayPoints) {
        ArrayList wayPoiItems = new ArrayList();
        try {
            if (wayPoints != null && !wayPoints.isEmpty()) {
                for (NaviPoi poi : wayPoints) {
                    if (poi != null) {
                        PoiItem poiItem = null;
                        if (!TextUtils.isEmpty(poi.getPoiId())) {
                            poiItem = manager.poiItemCache.get(normalizePoiId(poi.getPoiId()));
                        }

                        if (poiItem == null && poi.getCoordinate() != null) {
                            LatLonPoint latlongPoint = new LatLonPoint(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
                            poiItem = new PoiItem(poi.getPoiId(), latlongPoint, poi.getName(), poi.getName());
                        }

                        if (poiItem != null) {
                            wayPoiItems.add(poiItem);
                        }
                    }
                }
                // More than 16 resolved waypoints are cut to the first 16; the result is a subList
                // view of the local list. On an exception, the items gathered so far are returned.
                if (wayPoiItems.size() > 16) {
                    return wayPoiItems.subList(0, 16);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "getWayPoiItem");
        }
        return wayPoiItems;
    }

    /**
     * Passes style straight to the core. The start carries inputBearing and the end has no
     * bearing. Returns false when the core is absent or anything throws.
     */
    public static boolean calculateTravelRouteInternal(NaviManager manager, PoiItem startPoi, PoiItem endPoi, int id, float inputBearing, int style) {
        try {
            CorePoiInfo start = toCorePoiInfo(startPoi, inputBearing);
            CorePoiInfo end = toCorePoiInfo(endPoi, 0.1111F);
            if (manager.coreManager != null) {
                boolean calculated = manager.coreManager.calculateTravelRoute(style, start, end, id);
                return calculated;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "calculateDriveRoute internal");
        }
        return false;
    }

    public static boolean calculateDriveRouteInternal(NaviManager manager, PoiItem startPoi, PoiItem endPoi, List wayPoints, int id, float inputBearing) {
        try {
            // Records the id so reCalculateRoute can tell whether it is recalculating the same
            // request.
            LocationHolder.routeIndex = id;
            CorePoiInfo start = toCorePoiInfo(startPoi, inputBearing);
            CorePoiInfo end = toCorePoiInfo(endPoi, 0.1111F);
            ArrayList wayPoiItems = new ArrayList();
            if (wayPoints != null) {
                // Each element must be a PoiItem; anything else throws ClassCastException, which
                // is caught and yields false. A null element adds a null CorePoiInfo.
                for (Object obj : wayPoints) {
                    wayPoiItems.add(toCorePoiInfo((PoiItem) obj, 0.1111F));
                }
            }

            if (manager.coreManager != null) {
                boolean calculated = manager.coreManager.calculateDriveRoute(start, end, wayPoiItems, id);
                return calculated;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "calculateDriveRoute internal");
        }
        return false;
    }

    /**
     * Same conversion as calculateDriveRouteInternal, but the core receives the supplied route
     * bytes through pushDriveRoute instead of calculating a route.
     */
    public static boolean pushDriveRouteInternal(NaviManager manager, PoiItem startPoi, PoiItem endPoi, List wayPoints, int id, float inputBearing, byte[] data) {
        try {
            LocationHolder.routeIndex = id;
            CorePoiInfo start = toCorePoiInfo(startPoi, inputBearing);
            // As in calculateDriveRouteInternal, the end point carries no bearing.
            CorePoiInfo end = toCorePoiInfo(endPoi, 0.1111F);

            ArrayList wayPoiItems = new ArrayList();

            if (wayPoints != null) {
                for (Object obj : wayPoints) {
                    wayPoiItems.add(toCorePoiInfo((PoiItem) obj, 0.1111F));
                }
            }

            if (manager.coreManager != null) {
                boolean pushed = manager.coreManager.pushDriveRoute(data, start, end, wayPoiItems, id);
                return pushed;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "cdrp");
        }
        return false;
    }

    /**
     * Mirrors getEndPoiItem: cached item by ID first, else a coordinate-only item with a null ID;
     * null if neither resolves.
     */
    public static PoiItem getStartPoiItem(NaviManager manager, NaviPoi naviPoi) {
        PoiItem poiItem = null;
        try {
            if (naviPoi != null) {
                if (!TextUtils.isEmpty(naviPoi.getPoiId())) {
                    poiItem = manager.poiItemCache.get(normalizePoiId(naviPoi.getPoiId()));
                }

                if (poiItem == null && naviPoi.getCoordinate() != null) {
                    LatLonPoint latlongPoint = new LatLonPoint(naviPoi.getCoordinate().latitude, naviPoi.getCoordinate().longitude);
                    poiItem = new PoiItem(null, latlongPoint, naviPoi.getName(), naviPoi.getName());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "getStartPoiItem");
        }
        return poiItem;
    }

    /**
     * Coordinate-only conversion: the same point becomes both the location and the entrance, with
     * no ID or name. A null input yields null.
     */
    public static CorePoiInfo toCorePoiInfoFromLatLng(NaviLatLng latLng, float inputBearing) {
        CorePoiInfo corePoiInfo;
        if (latLng == null) {
            return null;
        } else {
            corePoiInfo = new CorePoiInfo();
            try {
                corePoiInfo.locPoint = new NaviLatLng(latLng.getLatitude(), latLng.getLongitude());
                corePoiInfo.enterLocPoint = new NaviLatLng(latLng.getLatitude(), latLng.getLongitude());
                if (inputBearing != 0.1111F) {
                    corePoiInfo.startAngle = inputBearing;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return corePoiInfo;
    }

    public static String normalizePoiId(String s) {
        // Empty input maps to null. Locale.ENGLISH keeps the uppercasing independent of the device
        // locale, so "b0ffg" always becomes "B0FFG".
        return TextUtils.isEmpty(s) ? null : s.toUpperCase(Locale.ENGLISH);
    }

    /**
     * Acts only when bearing is the 0.1111F sentinel; any real bearing is returned unchanged. The
     * sentinel itself comes back when no source yields a bearing.
     */
    public final float resolveBearing(NaviLatLng startPoint, float bearing) {
        if (bearing == 0.1111F) {
            try {
                AMapNaviLocation loc;
                // Candidate fallback fix: the core info holder's last location in drive mode, the
                // travel observer's otherwise.
                if (this.routeMode == 0) {
                    loc = this.coreInfoHolder.lastLocation;
                } else {
                    loc = this.travelObserver.lastLocation;
                }
                boolean rangeMatch = false;
                if (startPoint != null) {
                    try {
                        double lon = startPoint.getLongitude();
                        double lat = startPoint.getLatitude();
                        // Only points with longitude 0–180 and latitude 0–90 count as usable. For
                        // example, a start at longitude -74 fails, and the current device location
                        // is used instead.
                        if (lon >= 0 && lon <= 180.f && lat >= 0 && lat <= 90.f) {
                            rangeMatch = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!rangeMatch) {
                    NaviLatLng latlng = LocationHolder.getLocation(this.context);
                    bearing = this.locationProvider.bearingAt(latlng.getLatitude(), latlng.getLongitude());
                    // When the provider has no bearing, the last fix's bearing is used only if
                    // that fix lies within 100 distance units of the point. Example: a fix 50 away
                    // supplies its bearing; one 150 away does not.
                    if (bearing == 0.1111F && loc != null) {
                        if (NaviUtils.distance(loc.getCoord(), latlng) < 100.0F) {
                            bearing = loc.getBearing();
                        }
                    }
                } else {
                    // Same lookup at the given start point, with the same 100-unit proximity
                    // fallback.
                    bearing = this.locationProvider.bearingAt(startPoint.getLatitude(), startPoint.getLongitude());
                    if (bearing == 0.1111F && loc != null) {
                        if (NaviUtils.distance(loc.getCoord(), startPoint) < 100.0F) {
                            bearing = loc.getBearing();
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return bearing;
    }

    /**
     * 不指定起点算驾车路线，终点取列表最后一个点
     */
    @Override
    public boolean calculateDriveRoute(List<NaviLatLng> end, List<NaviLatLng> wayPoint, int id) {
        boolean result = false;
        try {
            // Empty or null end list is rejected with code 6 through the handler before anything
            // else runs.
            if (end == null || end.isEmpty()) {
                AMapCalcRouteResult res = new AMapCalcRouteResult(6);
                callbackErrorCode(res);
                return false;
            }

            LocationHolder.routeIndex = id;
            // Takes the last element of end; the one-element subList yields exactly
            // end.get(end.size() - 1).
            CorePoiInfo endPoiInfo = toCorePoiInfoFromLatLng(end.subList(end.size() - 1, end.size()).get(0), 0.1111F);

            ArrayList<CorePoiInfo> wayPoiList = new ArrayList<>();
            if (wayPoint != null) {
                List<NaviLatLng> checkedWay = wayPoint;
                // More than 16 waypoints are cut to the first 16, matching getWayPoiItems.
                if (checkedWay.size() > 16) {
                    checkedWay = checkedWay.subList(0, 16);
                }
                for (NaviLatLng navLatLng : checkedWay) {
                    wayPoiList.add(toCorePoiInfoFromLatLng(navLatLng, 0.1111F));
                }
            }

            if (this.coreManager != null) {
                // A null start asks the core to route from wherever it currently is.
                result = this.coreManager.calculateDriveRoute(null, endPoiInfo, wayPoiList, id);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "calculateDriveRoute with multi start and end points");
        }
        return result;
    }

    /**
     * Sends two messages: 29 carrying only the integer error code, then 41 carrying the whole
     * result. Nothing is sent when the handler is null.
     */
    public final void callbackErrorCode(AMapCalcRouteResult result) {
        try {
            if (this.handler != null) {
                this.handler.obtainMessage(29, Integer.valueOf(result.getErrorCode())).sendToTarget();
                this.handler.obtainMessage(41, result).sendToTarget();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t, "A8C", "callbackErrorCode");
        }
    }

    public final void searchPoiAndCalculateDriveRoute(final NaviPoi startPoi, final NaviPoi endPoi, final List<NaviPoi> wayPoints, final int strategy, final byte[] data, final boolean naviWithoutStartPoint) {
        // Parameters are stored before the background task starts, so a later call replaces them
        // and the earlier task sees the mismatch at its identity check.
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.wayPoints = wayPoints;
        this.strategy = strategy;
        this.pushData = data;

        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fills the cache first; the returned result is non-null only if the search
                    // failed.
                    AMapCalcRouteResult code = batchSearchPoi(NaviManager.this, startPoi, endPoi, wayPoints);
                    PoiItem enditem = getEndPoiItem(NaviManager.this, endPoi);
                    // A missing end aborts. The search error is reported if there was one;
                    // otherwise code 6 with an end-point error text is used.
                    if (enditem == null) {
                        if (code == null) {
                            code = new AMapCalcRouteResult(6);
                            code.setErrorDescription("终点错误");
                        }

                        callbackErrorCode(code);
                        return;
                    }

                    PoiItem startItem = getStartPoiItem(NaviManager.this, startPoi);
                    float bearing = 0.1111F;
                    // The start's direction is refined by resolveBearing only when it is the
                    // sentinel. With no start item, the route may still proceed when
                    // naviWithoutStartPoint is true, and then the core gets a null start.
                    if (startItem != null) {
                        bearing = resolveBearing(new NaviLatLng(startItem.getLatLonPoint().getLatitude(), startItem.getLatLonPoint().getLongitude()), startPoi.getDirection());
                    } else if (!naviWithoutStartPoint) {
                        if (code == null) {
                            code = new AMapCalcRouteResult(3);
                            code.setErrorDescription("起点错误");
                        }
                        callbackErrorCode(code);
                        return;
                    }

                    List wayItems = NaviManager.getWayPoiItems(NaviManager.this, wayPoints);
                    // 只处理最近一次请求，参数已被新请求替换时放弃
                    if (NaviManager.this.startPoi == startPoi && NaviManager.this.wayPoints == wayPoints && NaviManager.this.endPoi == endPoi && NaviManager.this.strategy == strategy && NaviManager.this.pushData == data) {
                        if (data == null) {
                            // The strategy value is passed as the request id. With no route bytes
                            // the core calculates; otherwise the bytes are pushed.
                            calculateDriveRouteInternal(NaviManager.this, startItem, enditem, wayItems, strategy, bearing);
                        } else {
                            NaviManager.pushDriveRouteInternal(NaviManager.this, startItem, enditem, wayItems, strategy, bearing, data);
                        }
                    }
                    return;
                } catch (Throwable t) {
                    t.printStackTrace();
                    ErrorReporter.report(t, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
                    // Any unexpected failure in the task is reported and sent to the handler as
                    // code 19.
                    AMapCalcRouteResult code = new AMapCalcRouteResult(19);
                    code.setErrorDescription("引擎返回失败");
                    callbackErrorCode(code);
                }
            }
        });
    }

    /**
     * Null start sends code 3 and null end sends code 6 through the handler. The start bearing
     * always comes from resolveBearing, and the core gets style 3 with the single-route travel
     * strategy.
     */
    public final boolean calculateTravelRoute(NaviLatLng startPoint, NaviLatLng endPoint) {
        try {
            if (startPoint == null) {
                AMapCalcRouteResult res = new AMapCalcRouteResult(3);
                callbackErrorCode(res);
                return false;
            }

            if (endPoint == null) {
                AMapCalcRouteResult res = new AMapCalcRouteResult(6);
                callbackErrorCode(res);
                return false;
            }

            CorePoiInfo startPoiInfo = toCorePoiInfoFromLatLng(startPoint, resolveBearing(startPoint, 0.1111F));
            CorePoiInfo endPoiInfo = toCorePoiInfoFromLatLng(endPoint, 0.1111F);

            if (this.coreManager != null) {
                boolean retValue = this.coreManager.calculateTravelRoute(3, startPoiInfo, endPoiInfo, TravelStrategy.SINGLE.getValue());
                return retValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Identical to calculateTravelRoute except that the core gets style 2.
     */
    public final boolean calculateTravelRouteAlt(NaviLatLng startPoint, NaviLatLng endPoint) {
        try {
            if (startPoint == null) {
                AMapCalcRouteResult res = new AMapCalcRouteResult(3);
                callbackErrorCode(res);
                return false;
            }

            if (endPoint == null) {
                AMapCalcRouteResult res = new AMapCalcRouteResult(6);
                callbackErrorCode(res);
                return false;
            }

            CorePoiInfo startPoiInfo = toCorePoiInfoFromLatLng(startPoint, resolveBearing(startPoint, 0.1111F));
            CorePoiInfo endPoiInfo = toCorePoiInfoFromLatLng(endPoint, 0.1111F);

            if (this.coreManager != null) {
                boolean retValue = this.coreManager.calculateTravelRoute(2, startPoiInfo, endPoiInfo, TravelStrategy.SINGLE.getValue());
                return retValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds ID-only NaviPois, so each point resolves only if the search caches its ID. It always
     * returns true because the work is asynchronous; success or failure is known only through the
     * core callbacks or messages 29 and 41.
     */
    public final boolean calculateDriveRouteByPoiId(String startId, String endId, List<String> wayId, int strategy) {
        try {
            NaviPoi startPoi = new NaviPoi(null, null, startId);
            NaviPoi endPoi = new NaviPoi(null, null, endId);

            List<NaviPoi> wayPoints = new ArrayList<>();
            if (wayId != null && wayId.size() > 0) {
                for (String way : wayId) {
                    wayPoints.add(new NaviPoi(null, null, way));
                }
            }

            searchPoiAndCalculateDriveRoute(startPoi, endPoi, wayPoints, strategy, null, false);
        } catch (Throwable t) {
            ErrorReporter.report(t, "A8C", "calculateDriveRoute by poiId");
        }

        return true;
    }

    /**
     * Same as calculateDriveRouteByPoiId with a null start and naviWithoutStartPoint set, so only
     * the end must resolve.
     */
    public final boolean calculateDriveRouteByPoiIdWithoutStart(String endId, List<String> wayId, int strategy) {
        try {
            NaviPoi endPoi = new NaviPoi(null, null, endId);

            List<NaviPoi> wayPoints = new ArrayList<>();
            if (wayId != null && wayId.size() > 0) {
                for (String way : wayId) {
                    wayPoints.add(new NaviPoi(null, null, way));
                }
            }

            searchPoiAndCalculateDriveRoute(null, endPoi, wayPoints, strategy, null, true);
        } catch (Throwable t) {
            ErrorReporter.report(t, "A8C", "calculateDriveRoute by poiId without start point");
        }

        return true;
    }

    @Override
    public void setDetectedMode(int detectedMode) {
    }

    /**
     * 重新算路
     */
    @Override
    public boolean reCalculateRoute(int id) {
        boolean recalculate = false;
        try {
            int strategy;
            // Same id as the last calculation uses strategy 12; a new id is stored and uses 3.
            // Example: after calculating with id 5, reCalculateRoute(5) sends 12, while
            // reCalculateRoute(7) stores 7 and sends 3.
            if (LocationHolder.routeIndex == id) {
                strategy = 12;
            } else {
                LocationHolder.routeIndex = id;
                strategy = 3;
            }

            if (this.coreManager != null) {
                recalculate = this.coreManager.reCalculateDriveRoute(LocationHolder.routeIndex, strategy);

                // Only a core refusal is reported as code 19; with no core the method returns
                // false without any callback.
                if (!recalculate) {
                    AMapCalcRouteResult result = new AMapCalcRouteResult(19);
                    callbackErrorCode(result);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "AMapNavi", "reCalculateRoute");
        }
        return recalculate;
    }

    @Override
    public void setReCalculateRouteForYaw(boolean enable) {
    }

    @Override
    public void setReCalculateRouteForTrafficJam(boolean enable) {
    }

    /**
     * 播报所在位置后的交通信息
     */
    @Override
    public boolean readTrafficInfo(int routeId) {
        if (this.coreManager != null) {
            // Drive mode plays traffic for the given route; the travel call takes no route id, so
            // routeId is ignored there.
            return this.routeMode == 0 ? this.coreManager.playTRManual(routeId) : this.coreManager.playTravelTRManual();
        }
        return false;
    }

    /**
     * 获取所有路线的id
     */
    @Override
    public int[] getAllRouteID() {
        try {
            // Returns the observer's own array. If the observer is missing, the exception is
            // caught and null is returned.
            return this.routeMode == 0 ? this.driveObserver.routeIds : this.travelObserver.routeIds;
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "getAllRouteID");
        }
        return null;
    }

    /**
     * 获取算出的多条路径，以路线id为键
     */
    @Override
    public HashMap<Integer, AMapNaviPath> getMultipleNaviPathsCalculated() {
        // Builds a fresh map keyed by route id holding each path's AMapNaviPath. After a failure
        // the map may be partial or empty, but it is never null.
        HashMap<Integer, AMapNaviPath> amapNaviPathMap = new HashMap<Integer, AMapNaviPath>(3);

        try {
            if (this.routeMode == 0) {
                for (Map.Entry<Integer, NaviPath> item : this.driveObserver.naviPaths.entrySet()) {
                    amapNaviPathMap.put(item.getKey(), item.getValue().amapNaviPath);
                }
            } else {
                for (Map.Entry<Integer, NaviPath> item : this.travelObserver.naviPaths.entrySet()) {
                    amapNaviPathMap.put(item.getKey(), item.getValue().amapNaviPath);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "getMultipleNaviPathsCalculated");
        }

        return amapNaviPathMap;
    }

    /**
     * 获取当前路径的路况信息
     */
    @Override
    public List<AMapTrafficStatus> getTrafficStatuses(int trafficStart, int trafficEnd) {
        try {
            // The start and end arguments are ignored; the whole current path's traffic list is
            // returned, or null if no path is chosen.
            return getCurrentChosenNaviPath() == null ? null : getCurrentChosenNaviPath().getTrafficStatuses();
        } catch (Throwable t) {
            ErrorReporter.report(t, "A8C", "getTrafficStatuses");
            t.printStackTrace();
        }
        return null;
    }

    public final void updateGpsInfo(int coordType, Location location) {
        try {
            if (this.coreManager != null) {
                // Copies the Android fix into the core's format; a null location throws and is
                // reported.
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.lat = location.getLatitude();
                locationInfo.lon = location.getLongitude();
                locationInfo.speed = location.getSpeed();
                locationInfo.accuracy = location.getAccuracy();
                locationInfo.alt = (float) location.getAltitude();
                locationInfo.course = location.getBearing();
                // coordType 2 marks the coordinates as encrypted. A provider of exactly "gps"
                // gives source 0, and every other provider gives 1.
                locationInfo.isEncrypted = coordType == 2;
                locationInfo.sourType = !"gps".equals(location.getProvider()) ? 1 : 0;
                this.coreManager.setGpsInfo(locationInfo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "A8C", "sgi");
        }
    }

    /**
     * 是否播报摄像头信息
     *
     * @param enabled
     */
    @Override
    public void setCameraInfoUpdateEnabled(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setTTSCameraIsOpen(enabled);
        }
    }

    /**
     * 是否播报拥堵信息
     *
     * @param enabled
     */
    @Override
    public void setTrafficInfoUpdateEnabled(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setTTSTrafficRadioIsOpen(enabled);
        }
    }

    /**
     * 是否播报下一个道路
     *
     * @param enabled
     */
    @Override
    public void setOpenNextRoadInfo(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setOpenNextRoadInfo(enabled);
        }
    }

    /**
     * 是否更新路况信息
     *
     * @param enabled
     */
    @Override
    public void setTrafficStatusUpdateEnabled(boolean enabled) {
        if (this.coreManager != null) {
            this.coreManager.setTMCEnable(enabled);
        }
    }

    /**
     * 载入车辆信息
     *
     * @param carInfo
     */
    @Override
    public void setCarInfo(AMapCarInfo carInfo) {
        // A null car info is ignored and the previous one kept. Otherwise the restriction flag
        // follows the car info's own setting.
        if (carInfo == null) return;

        this.carInfo = carInfo;
        if (this.coreManager != null) {
            this.coreManager.setVehicleInfo(carInfo);
            this.coreManager.setETARestriction(carInfo.isRestriction());
        }
    }

    /**
     * 设置车牌信息
     *
     * @param carCardPre     车牌归属
     * @param carCardBackNum 车牌号
     */
    @Override
    public void setCarNumber(String carCardPre, String carCardBackNum) {
        // Creates car info on first use and stores prefix plus number joined without a separator,
        // so ("A", "12345") becomes "A12345". Neither argument may be null, since concat would
        // throw uncaught. Setting a number always turns the restriction on.
        if (this.carInfo == null) {
            this.carInfo = new AMapCarInfo();
        }
        this.carInfo.setCarNumber(carCardPre.concat(carCardBackNum));

        if (this.coreManager != null) {
            this.coreManager.setVehicleInfo(this.carInfo);
            this.coreManager.setETARestriction(true);
        }
    }

    /**
     * 设置播报模式
     */
    @Override
    public boolean setBroadcastMode(int mode) {
        // Always returns true, even when there is no core to apply the mode to.
        if (this.coreManager != null) {
            this.coreManager.setBroadcastMode(mode);
        }
        return true;
    }

    /**
     * 设置护航信息
     */
    @Override
    public void setEscortId(long escortId) {
        // Only forwards the id to the core; the escortId field is not updated here.
        if (this.coreManager != null) {
            this.coreManager.setEscortInfo(escortId);
        }
    }

    /**
     * 设置标签id
     */
    @Override
    public void setLabelId(String labelId) {
        if (this.coreManager != null) {
            this.coreManager.setLabelId(labelId);
        }
    }

    @Override
    public void setOnlineCarHailingXML(String s) {
        if (this.coreManager != null) {
            this.coreManager.setOnlineCarHailingXML(s);
        }
    }

    /**
     * Returns storage dir + "/AmapSdk/" + navikit, creating the folders when missing. For example,
     * storage "/data/x" and "cache" give "/data/x/AmapSdk/cache". The result of mkdirs is not
     * checked. An empty string is returned when the storage dir is null or absent, or on error.
     */
    public final String getWorkPath(String navikit) {
        try {
            File file = NaviUtils.getStorageDir(this.context);

            if (file != null && file.exists()) {
                String path = NaviUtils.getStorageDir(this.context).getAbsolutePath() + "/AmapSdk";

                path = path + "/" + navikit;

                file = new File(path);

                if (!file.exists()) {
                    file.mkdirs();
                }

                path = file.getAbsolutePath();
                return path;
            }
            return "";
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "getWorkPath");
        }
        return "";
    }

    public final void destroy() {
        // Teardown order: the core stops navigation, saves location storage and is destroyed
        // before the observers are released and cleared. The holder's context and info are then
        // dropped, the cache is emptied, and the static instance is released and cleared.
        synchronized (NaviManager.class) {
            try {
                EyrieControl.onDestroy();
                if (this.coreManager != null) {
                    this.coreManager.stopNavi();
                    this.coreManager.saveLocStorage();
                    this.coreManager.destroy();
                }

                if (this.coreObserver != null) {
                    this.coreObserver.release();
                }

                if (this.travelObserver != null) {
                    this.travelObserver.reset();
                }

                if (this.driveObserver != null) {
                    this.driveObserver.clear();
                }

                if (this.coreInfoHolder != null) {
                    this.coreInfoHolder.context = null;
                    this.coreInfoHolder.naviInfo = null;
                    this.coreInfoHolder.innerNaviInfo = null;
                }

                if (this.poiItemCache != null) {
                    this.poiItemCache.clear();
                }

                // instance is static, so this releases whichever manager is registered there, not
                // only this one.
                if (instance != null) {
                    instance.release();
                    instance = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public final boolean startNavi(int id) {
        boolean result = false;
        try {
            // Clears per-run state left from an earlier navigation: the last and start locations,
            // waypoints, fresh info objects and the drive observer's cached info.
            if (this.coreInfoHolder != null) {
                this.coreInfoHolder.lastLocation = null;
                this.coreInfoHolder.startLocation = null;
                this.coreInfoHolder.wayLocations = null;
                this.coreInfoHolder.wayInfos = null;
                this.coreInfoHolder.naviInfo = new NaviInfo();
                this.coreInfoHolder.innerNaviInfo = new InnerNaviInfo();
            }

            if (this.driveObserver != null) {
                this.driveObserver.cachedInfo = null;
            }

            if (this.travelObserver != null) {
                this.travelObserver.lastLocation = null;
                this.travelObserver.lastEvent = null;
                this.travelObserver.naviInfo = new NaviInfo();
                this.travelObserver.innerNaviInfo = new InnerNaviInfo();
            }

            final boolean networkLocate = PayResultActivity.b_2.V0(this.context, "car_network_locate_able", true);
            final boolean locateCache = PayResultActivity.b_2.V0(this.context, "car_network_locate_cache", true);

            // The cache flag is stored in the location cache, and it reaches the location manager
            // and locator only when a locator already exists.
            if (this.locationProvider != null) {
                LocationCache locationCache = this.locationProvider.locationCache;
                locationCache.cacheEnabled = locateCache;
                if (locationCache.locator != null) {
                    locationCache.locationManager.setLocationCacheEnable(locateCache);
                    locationCache.locator.apply(locationCache.locationManager);
                }
            }

            if (this.coreManager != null) {
                this.coreManager.setECloudOptionCarNetworkEnable(networkLocate);
            }

            if (this.coreManager != null) {
                if (this.routeMode == 0) {
                    // Callers use 1-based ids while the core takes 0-based, so id 1 starts core
                    // route 0. Travel mode 2 starts type 2 and mode 1 starts type 3.
                    result = this.coreManager.startNavi(id - 1);
                } else if (this.routeMode == 2) {
                    result = this.coreManager.startTravelNavi(id - 1, 2);
                } else if (this.routeMode == 1) {
                    result = this.coreManager.startTravelNavi(id - 1, 3);
                }
            }

            // Only a started navigation records the id and sends message 26 with it.
            if (result) {
                this.currentRouteId = id;
                if (this.handler != null) {
                    this.handler.obtainMessage(26, Integer.valueOf(id)).sendToTarget();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "startNavi");
        }
        return result;
    }

    /**
     * 把导航偏好转换为算路策略
     */
    @Override
    public int strategyConvert(boolean avoidFeeRoad, boolean avoidCongest, boolean avoidHighway, boolean valEvent, boolean avoidCostRoad) {
        try {
            // Only the first four flags are forwarded; avoidCostRoad has no effect. Returns 0 if
            // conversion throws.
            return PayResultActivity.b_2.f(avoidFeeRoad, avoidCongest, avoidHighway, valEvent);
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "strategyConvert");
        }

        return 0;
    }

    /**
     * 设置AMapNaviOnlineCarHailingType
     *
     * @param type
     */
    @Override
    public void setAMapNaviOnlineCarHailingType(AMapNaviOnlineCarHailingType type) {
        // When the keyed flag is false, NONE is sent whatever type was requested.
        boolean enabled = PayResultActivity.b_2.V0(this.context, "online_car_hailing_able", true);
        if (this.coreManager != null) {
            this.coreManager.setOnlineCarHailingType((enabled ? type : AMapNaviOnlineCarHailingType.NONE).getValue());
        }
    }

    /**
     * 切换主辅路
     *
     * @param choice
     */
    @Override
    public void switchParallelRoad(int choice) {
        if (this.coreManager != null) {
            this.coreManager.switchParallelRoad(choice);
        }
    }

    /**
     * 开始巡航模式
     *
     * @param type
     */
    @Override
    public void startAimlessMode(int type) {
        // Sends the same message 26 as startNavi, with 3 as the id, and records 3 as the current
        // route id.
        if (this.coreManager != null) {
            this.coreManager.setCruiseDetectedMode(type);
        }

        if (this.handler != null) {
            this.handler.obtainMessage(26, Integer.valueOf(3)).sendToTarget();
        }
        this.currentRouteId = 3;
    }

    /**
     * 停止巡航模式
     */
    @Override
    public void stopAimlessMode() {
        // Mode 0 turns cruise detection off. Message 38 is sent and the route id reset to -1.
        if (this.coreManager != null) {
            this.coreManager.setCruiseDetectedMode(0);
        }

        if (this.handler != null) {
            this.handler.obtainMessage(38).sendToTarget();
        }
        this.currentRouteId = -1;
    }

    /**
     * 获取当前选中的路径
     */
    public final AMapNaviPath getCurrentChosenNaviPath() {
        try {
            // Returns the chosen path of the observer for the current mode, or null when none is
            // chosen. A missing observer is caught, reported and also gives null.
            if (this.routeMode == 0) {
                NaviPath naviPath = this.driveObserver.currentPath;
                if (naviPath != null) {
                    return naviPath.amapNaviPath;
                }
            } else {
                NaviPath naviPath = this.travelObserver.currentPath;
                if (naviPath != null) {
                    return naviPath.amapNaviPath;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "getCurrentChosenNaviPath");
        }

        return null;
    }

    public final List<AMapNaviGuide> getNaviGuideList() {
        try {
            // Each branch has its own catch and report tag. A null observer skips to the final
            // null, and a path without guides gives null too.
            List<AMapNaviGuide> guideList = null;
            if (this.routeMode == 0) {
                DriveRouteObserver driveRouteObserver = this.driveObserver;
                if (driveRouteObserver != null) {
                    try {
                        NaviPath naviPath = driveRouteObserver.currentPath;
                        if (naviPath != null) {
                            guideList = naviPath.getGuideList();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        ErrorReporter.report(t, "SinkRoute", "getNaviGuideList");
                    }
                    return guideList;
                }
            } else {
                NaviObserverImpl observer = this.travelObserver;
                if (observer != null) {
                    try {
                        NaviPath naviPath = observer.currentPath;
                        if (naviPath != null) {
                            guideList = naviPath.getGuideList();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                        ErrorReporter.report(t, "AMapNaviCoreTravelObserver", "getNaviGuideList");
                    }
                    return guideList;
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "getNaviGuideList");
        }
        return null;
    }

    /**
     * 按起点、终点和途经点算驾车路线，起点方向角由前两个起点推算
     */
    @Override
    public boolean calculateDriveRoute(List<NaviLatLng> start, List<NaviLatLng> end, List<NaviLatLng> wayPoint, int id) {
        boolean result = false;
        try {
            // Null or empty start sends code 3 and null or empty end sends code 6, both through
            // the handler.
            if (start == null || start.isEmpty()) {
                AMapCalcRouteResult res = new AMapCalcRouteResult(3);
                callbackErrorCode(res);
                return false;
            } else if (end == null || end.isEmpty()) {
                AMapCalcRouteResult res = new AMapCalcRouteResult(6);
                callbackErrorCode(res);
                return false;
            } else {
                LocationHolder.routeIndex = id;

                float startBearing = 0.1111F;
                // With two or more distinct start points, the bearing is taken from the first
                // toward the second; equal points or a single point keep the sentinel for
                // resolveBearing to fill.
                if (start.size() > 1) {
                    LatLng startLatLng1 = new LatLng(start.get(0).getLatitude(), start.get(0).getLongitude());
                    LatLng startLatLng2 = new LatLng(start.get(1).getLatitude(), start.get(1).getLongitude());

                    if (!startLatLng1.equals(startLatLng2)) {
                        startBearing = NaviUtils.bearingBetween(startLatLng1, startLatLng2);
                    }
                }
                // Checked against the first start point, although the route itself starts from the
                // last start point below. Example: start [A, B] routes from B with the A-to-B
                // bearing.
                startBearing = resolveBearing(start.get(0), startBearing);

                CorePoiInfo startPoiInfo = toCorePoiInfoFromLatLng(start.get(start.size() - 1), startBearing);
                CorePoiInfo endPoiInfo = toCorePoiInfoFromLatLng(end.get(end.size() - 1), 0.1111F);
                ArrayList<CorePoiInfo> wayPoiList = new ArrayList<>();

                if (wayPoint != null) {
                    List<NaviLatLng> truncated = wayPoint;

                    // Waypoints are capped at 16, as in the single-list overload.
                    if (truncated.size() > 16) {
                        truncated = truncated.subList(0, 16);
                    }
                    for (NaviLatLng navLatLng : truncated) {
                        wayPoiList.add(toCorePoiInfoFromLatLng(navLatLng, 0.1111F));
                    }
                }

                if (this.coreManager != null) {
                    result = this.coreManager.calculateDriveRoute(startPoiInfo, endPoiInfo, wayPoiList, id);
                }

                return result;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "calculateDriveRoute with multi start and end points");
            return result;
        }
    }

    public NaviManager(Context context) {
        super(context);

        try {
            // Keeps the application context so the manager does not hold on to a caller's
            // activity.
            this.context = context.getApplicationContext();

            String deviceId = DeviceUtil.getDeviceId(this.context); // 设备号
            // An empty device id is replaced by a fixed fallback, so the core config always gets a
            // non-empty value.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "00000000";
            }

            GLMapEngine.InitParam initParam = AeUtil.initResource(this.context);
            InitConfig config = new InitConfig();
            config.rootPath = initParam.mRootPath;
            config.configFilePath = "/sdcard/amap/GNaviConfig.xml";
            config.configFileContent = initParam.mConfigContent;
            config.dataFilePath = initParam.mOfflineDataPath;
            config.p3dCrossPath = initParam.mP3dCrossPath;
            config.deviceID = deviceId;
            config.userCode = "An_AMapLBS_ADR";
            config.password = "<PASSWORD>";
            config.userBatch = "0";
            // Each getWorkPath call creates its folder under the storage dir, or yields an empty
            // path when storage is missing.
            config.naviPath = this.getWorkPath("navipath");
            config.cachePath = this.getWorkPath("cache");
            config.resPath = this.getWorkPath("res");
            config.appKey = AppKeyProvider.getAppKey(this.context);
            config.motorUserCode = "motor";
            config.motorPassword = "<MOTOR_PASSWORD>";
            this.coreManager = new AMapNaviCoreManager(this.context);
            this.driveObserver = new DriveRouteObserver(this);
            this.coreInfoHolder = new CoreInfoHolder(this);
            this.coreObserver = new NaviCoreObserverImpl(this.context, this, this.driveObserver, this.coreInfoHolder);
            this.travelObserver = new NaviObserverImpl(this);
            // Both observers are registered before init, and the core's later callbacks go through
            // them.
            this.coreManager.setCoreObserver(this.coreObserver);
            this.coreManager.setTravelObserver(this.travelObserver);
            boolean initialized = this.coreManager.init(config);
            this.coreManager.setLogSwitch(false, false, 0);
            this.coreManager.setTMCEnable(true);
            this.coreManager.setTTSTrafficRadioIsOpen(true);
            this.coreManager.setEmulatorNaviSpeed(60);
            if (this.handler != null) {
                // Message 32 reports a successful init and 34 a failed one, each delayed 150 ms.
                this.handler.sendEmptyMessageDelayed(initialized ? 32 : 34, 150L);
            }

            StatEvent stat = new StatEvent(this.context, "navi", "7.6.0", "O005");
            JSONObject json = new JSONObject();
            // The load flag is "1" or "0" from the init result and is uploaded with a fixed
            // navigation type.
            json.put("amap_navi_load", initialized ? "1" : "0");
            json.put("amap_navi_type", "0");
            stat.setData(json.toString());
            StatUploader.upload(stat, this.context);
            return;

        } catch (Throwable t) {
            // Any failure stops setup where it happened; fields not yet assigned stay null, which
            // is why the other methods check coreManager and the observers before use.
            t.printStackTrace();
            ErrorReporter.report(t, "A8C", "constructor");
        }
    }
}
