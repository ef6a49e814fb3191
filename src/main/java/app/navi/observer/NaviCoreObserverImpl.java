package app.navi.observer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayResultActivity;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapExitDirectionInfo;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.model.CalcRouteInfo;
import com.autonavi.ae.guide.model.CrossImageInfo;
import com.autonavi.ae.guide.model.CruiseCongestionInfo;
import com.autonavi.ae.guide.model.CruiseFacilityInfo;
import com.autonavi.ae.guide.model.CruiseTimeAndDistInfo;
import com.autonavi.ae.guide.model.ExitDirectionInfo;
import com.autonavi.ae.guide.model.LaneInfo;
import com.autonavi.ae.guide.model.ManeuverInfo;
import com.autonavi.ae.guide.model.NaviCongestionInfo;
import com.autonavi.ae.guide.model.NaviFacility;
import com.autonavi.ae.guide.model.NaviInfo;
import com.autonavi.ae.guide.model.NaviTravelDistanceInfo;
import com.autonavi.ae.guide.model.ServerErrorInfo;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocMapPoint;
import com.autonavi.ae.pos.LocMatchInfo;
import com.autonavi.ae.pos.LocParallelRoads;
import com.autonavi.amap.navicore.AMapNaviCoreLogger;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.amap.navicore.AMapNaviCoreObserver;
import com.autonavi.amap.navicore.model.CoreNaviCongestionInfo;
import com.autonavi.amap.navicore.model.NaviCameraInfo;
import com.autonavi.amap.navicore.model.RouteNotifyData;

import app.util.TextHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives engine callbacks and re-posts each one as a "what" code onto a private HandlerThread.
 * The static and private handle methods then turn the engine models into SDK models and forward
 * them to the uiHandler of the guide or route observer. Those uiHandler codes are a separate
 * numbering from the ones used here.
 */
public final class NaviCoreObserverImpl implements AMapNaviCoreObserver {
    public Context context = null;
    public DriveRouteObserver routeObserver;
    public CoreInfoHolder guideObserver;

    public HandlerThread observerThread = null;
    public ObserverHandler handler = null;
    public NaviManager naviState;

    public NaviCoreObserverImpl(Context context, NaviManager naviState, DriveRouteObserver driveRouteObserver, CoreInfoHolder coreInfoHolder) {
        // With a null context, no thread or handler is created. Every callback is then dropped by
        // postMessage, and readResourceFile returns null.
        if (context == null) {
            return;
        }
        this.context = context;
        this.naviState = naviState;
        routeObserver = driveRouteObserver;
        guideObserver = coreInfoHolder;
        observerThread = new HandlerThread("AMapNaviCoreObserverImpl Thread");
        observerThread.start();
        handler = new ObserverHandler(observerThread.getLooper());
    }

    public static void handleNotRouteRestServerError(NaviCoreObserverImpl observer, ServerErrorInfo errorInfo) {
        if (observer.guideObserver == null) {
            return;
        }
        String csid = "";
        String gsid = "";
        try {
            // gsid is read before csid. If only csid is missing, gsid keeps its value, csid stays
            // "", and the report is still sent.
            try {
                JSONObject json = new JSONObject(errorInfo.responseHeader);
                gsid = json.getString("gsid");
                csid = json.getString("csid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ErrorReporter.reportServerError(NaviUtils.getAppKey(), errorInfo.urlPath, "", gsid, csid, errorInfo.infoCode);
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onNotRouteRestServerError");
            e.printStackTrace();
        }
    }

    public static void handleLocInfo(NaviCoreObserverImpl observer, LocInfo locInfo) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            // Only the first match entry is used. An empty MatchInfos array throws, and the catch
            // leaves the previous location in place.
            LocMatchInfo matchInfo = locInfo.MatchInfos[0];
            LocMapPoint locMapPoint = matchInfo.stPos;
            // engine coordinates are in 1/3600000 degree
            double latitude = locMapPoint.lat / 3600000.0D;
            double longitude = locMapPoint.lon / 3600000.0D;

            AMapNaviLocation location = new AMapNaviLocation();
            location.setAccuracy(locInfo.posAcc);
            location.setAltitude(LocationHolder.altitude);
            location.setBearing(matchInfo.course);
            location.setSpeed(locInfo.speed);
            location.setCurStepIndex(matchInfo.segmCur);
            location.setCurLinkIndex(matchInfo.linkCur);
            location.setCurPointIndex(matchInfo.posCur);
            location.setType(0);
            // isOnGuideRoad values 1 and 2 both map to match status 1, and every other value maps
            // to 0. Only the value 128 sets location type 1.
            location.setMatchStatus(matchInfo.isOnGuideRoad == 1 || matchInfo.isOnGuideRoad == 2 ? 1 : 0);
            location.setCoord(new NaviLatLng(latitude, longitude));
            location.setTime(System.currentTimeMillis());
            location.setLocationType(matchInfo.isOnGuideRoad == 128 ? 1 : 0);
            // The speed is truncated, so 13.9 is reported as 13.
            guideObserver.naviInfo.setCurrentSpeed((int) locInfo.speed);
            // currentRouteId is set to -1 in handleNavigationEnd, which stops these pushes once
            // navigation ends.
            if (guideObserver.naviManager.currentRouteId == 1) {
                // All values are written as JSON strings. The time comes from the location object
                // so both records carry the same timestamp. The altitude here is locInfo.alt,
                // while the location object uses LocationHolder.altitude.
                AMapNavi.setNaviLocation("{\"lat\":\"" + latitude + "\",\"lng\":\"" + longitude + "\",\"accuracy\":\""
                        + locInfo.posAcc + "\",\"altitude\":\"" + locInfo.alt + "\",\"bearing\":\"" + matchInfo.course
                        + "\",\"speed\":\"" + locInfo.speed + "\",\"time\":\"" + location.getTime() + "\"}");
            }

            guideObserver.locationInfo = location;
            LocationHolder.lastLocation = location;
            // The location is stored on every update, but message 22 is only posted when routeMode
            // is 0.
            if (guideObserver.naviManager.routeMode == 0) {
                Handler uiHandler = guideObserver.uiHandler;
                if (uiHandler != null) {
                    uiHandler.obtainMessage(22, location).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "updateNaviInfo");
            e.printStackTrace();
        }
    }

    public static void handleRouteNotify(NaviCoreObserverImpl observer, RouteNotifyData notify) {
        DriveRouteObserver routeObserver = observer.routeObserver;
        if (routeObserver == null || notify == null) {
            return;
        }
        try {
            AMapNaviRouteNotifyData notifyData = new AMapNaviRouteNotifyData();
            notifyData.setNotifyType(notify.notifyType);
            notifyData.setDistance(notify.distance);
            notifyData.setLatitude(notify.latitude);
            notifyData.setLongitude(notify.longitude);
            notifyData.setSubTitle(notify.subTitle);
            notifyData.setSuccess(notify.success);
            notifyData.setRoadName(notify.roadName);
            notifyData.setReason(notify.reason);
            String voiceText = notify.voiceText;
            Handler uiHandler = routeObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(44, notifyData).sendToTarget();
                if (!TextUtils.isEmpty(voiceText)) {
                    routeObserver.uiHandler.obtainMessage(17, 1, 0, voiceText).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "rObserver", "callBackRouteNotify");
        }
    }

    public static void handleShowLaneInfo(NaviCoreObserverImpl observer, LaneInfo laneInfo) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null || laneInfo == null) {
            return;
        }
        try {
            if (guideObserver.uiHandler != null) {
                AMapLaneInfo aMapLaneInfo = new AMapLaneInfo(laneInfo);
                guideObserver.uiHandler.obtainMessage(39, aMapLaneInfo).sendToTarget();
                // Both arrays are pre-filled with 15. Slots beyond the lane count the engine sends
                // keep 15: a backLane of length 3 leaves slots 3 to 7 at 15, and an input value of
                // 20 is stored as 15.
                byte[] backLanes = new byte[8];
                byte[] frontLanes = new byte[8];
                for (int i = 0; i < 8; i++) {
                    backLanes[i] = 15;
                    frontLanes[i] = 15;
                }
                // lane values above 15 are clamped to 15
                for (int i = 0; i < laneInfo.backLane.length; i++) {
                    backLanes[i] = laneInfo.backLane[i] > 15 ? (byte) 15 : (byte) laneInfo.backLane[i];
                }
                for (int i = 0; i < laneInfo.frontLane.length; i++) {
                    frontLanes[i] = laneInfo.frontLane[i] > 15 ? (byte) 15 : (byte) laneInfo.frontLane[i];
                }
                AMapLaneInfo[] laneInfos = CoreInfoHolder.buildLaneInfos(backLanes, frontLanes, laneInfo.pointLat, laneInfo.pointLon);
                NaviCallbackHandler.Payload payload = new NaviCallbackHandler.Payload();
                payload.first = backLanes;
                payload.second = frontLanes;
                payload.third = laneInfos;
                // Message 39 carries the raw lane model and message 4 carries the clamped arrays.
                // Both are sent for every lane update.
                guideObserver.uiHandler.obtainMessage(4, payload).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyGuideObserver", "onShowNaviLaneInfo");
            e.printStackTrace();
        }
    }

    public static void handleSapa(NaviCoreObserverImpl observer, NaviFacility[] facilities) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        AMapServiceAreaInfo[] serviceAreaInfos = null;
        try {
            // A null input posts a null array, and an empty input posts an empty array.
            if (facilities != null) {
                serviceAreaInfos = new AMapServiceAreaInfo[facilities.length];
                for (int i = 0; i < facilities.length; i++) {
                    serviceAreaInfos[i] = new AMapServiceAreaInfo(facilities[i]);
                }
            }
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(8, serviceAreaInfos).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onUpdateSAPA");
            e.printStackTrace();
        }
    }

    public static void handleNaviInfo(NaviCoreObserverImpl observer, NaviInfo[] naviInfos, ExitDirectionInfo exitDirectionInfo, NaviTravelDistanceInfo travelDistanceInfo) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        if (naviInfos != null) {
            try {
                // naviInfos[0] feeds the single NaviInfo and guideInfo. Every entry, the first
                // included, is copied into innerNaviInfos for message 60.
                if (naviInfos.length > 0) {
                    new StringBuilder("SinkGuideObserver-->doUpdateNaviInfo ").append(naviInfos.length);
                    guideObserver.coreNaviInfos = naviInfos;
                    guideObserver.naviInfo.setCurrentRoadName(naviInfos[0].curRouteName);
                    guideObserver.naviInfo.setNextRoadName(naviInfos[0].nextRouteName);
                    guideObserver.naviInfo.setCurStep(naviInfos[0].curSegIdx);
                    guideObserver.naviInfo.setCurLink(naviInfos[0].curLinkIdx);
                    guideObserver.naviInfo.setCurPoint(naviInfos[0].curPointIdx);
                    guideObserver.naviInfo.setPathRetainDistance(naviInfos[0].routeRemainDist);
                    guideObserver.naviInfo.setPathRetainTime(naviInfos[0].routeRemainTime);
                    guideObserver.naviInfo.setCurStepRetainDistance(naviInfos[0].segmentRemainDist);
                    guideObserver.naviInfo.setCurStepRetainTime(naviInfos[0].segmentRemainTime);
                    guideObserver.naviInfo.setRouteRemainLightCount(naviInfos[0].routeRemainLightCount);
                    guideObserver.naviInfo.notAvoidInfo = new AMapNotAvoidInfo(naviInfos[0].notAvoidInfo);
                    com.amap.api.navi.model.NaviInfo naviInfo = guideObserver.naviInfo;
                    naviInfo.pathID = naviInfos[0].pathID;
                    // Maneuver ids above 20 collapse to icon 9. For example, 25 becomes 9, while
                    // 20 stays 20.
                    if (naviInfos[0].maneuverID > 20) {
                        naviInfo.setIconType(9);
                    } else {
                        naviInfo.setIconType(naviInfos[0].maneuverID);
                    }
                    NaviManager naviManager = guideObserver.naviManager;
                    if (naviManager != null) {
                        guideObserver.naviInfo.setNaviType(naviManager.currentRouteId);
                    }
                    guideObserver.guideInfo.setDriveDist(naviInfos[0].driveDist);
                    guideObserver.guideInfo.setDriveTime(naviInfos[0].driveTime);
                    guideObserver.guideInfo.setInnerNaviInfo(guideObserver.naviInfo);
                    // A selectedPathID of 0 leaves the previous travel lengths on guideInfo
                    // unchanged.
                    if (travelDistanceInfo != null && travelDistanceInfo.selectedPathID != 0L) {
                        guideObserver.guideInfo.setTravelRealPathLength(travelDistanceInfo.travelRealPathLength);
                        guideObserver.guideInfo.setTravelDrivedRealLength(travelDistanceInfo.travelDrivedRealLength);
                    }
                    InnerNaviInfo[] innerNaviInfos = new InnerNaviInfo[naviInfos.length];
                    for (int i = 0; i < naviInfos.length; i++) {
                        NaviInfo info = naviInfos[i];
                        innerNaviInfos[i] = new InnerNaviInfo();
                        innerNaviInfos[i].setPathRetainDistance(info.routeRemainDist);
                        innerNaviInfos[i].setPathRetainTime(info.routeRemainTime);
                        innerNaviInfos[i].setPathId(info.pathID);
                        innerNaviInfos[i].setCurStep(info.curSegIdx);
                        innerNaviInfos[i].setCurLink(info.curLinkIdx);
                    }
                    // the stored exit direction is only valid for the step and path it was received on
                    ExitDirectionInfo lastExitInfo = guideObserver.exitDirectionInfo;
                    if (lastExitInfo != null && (lastExitInfo.curSegIdx != naviInfos[0].curSegIdx || lastExitInfo.pathid != naviInfos[0].pathID)) {
                        guideObserver.guideInfo.setExitDirectionInfo(null);
                        guideObserver.naviInfo.setExitDirectionInfo(null);
                        guideObserver.exitDirectionInfo = null;
                    }
                    Handler uiHandler = guideObserver.uiHandler;
                    if (uiHandler != null) {
                        uiHandler.obtainMessage(1, guideObserver.naviInfo).sendToTarget();
                        guideObserver.uiHandler.obtainMessage(27, guideObserver.guideInfo).sendToTarget();
                        guideObserver.uiHandler.obtainMessage(60, innerNaviInfos).sendToTarget();
                    }
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "MyGuideObserver", "onUpdateNaviInfo");
                e.printStackTrace();
            }
        }
        // This part runs even when naviInfos is null or empty. The stored exit info is tagged with
        // the current step and path, which the check above compares on the next update.
        CoreInfoHolder exitObserver = observer.guideObserver;
        try {
            exitObserver.exitDirectionInfo = exitDirectionInfo;
            AMapExitDirectionInfo exitInfo = new AMapExitDirectionInfo();
            exitInfo.setExitNameInfo(exitDirectionInfo.exitNameInfo);
            exitInfo.setDirectionInfo(exitDirectionInfo.directionInfo);
            com.amap.api.navi.model.NaviInfo naviInfo = exitObserver.naviInfo;
            if (naviInfo != null) {
                ExitDirectionInfo storedExitInfo = exitObserver.exitDirectionInfo;
                storedExitInfo.curSegIdx = naviInfo.m_CurSegNum;
                storedExitInfo.pathid = naviInfo.pathID;
                naviInfo.setExitDirectionInfo(exitInfo);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onUpdateExitDirectionInfo");
        }
    }

    public static void sendViaPassUpdate(NaviCoreObserverImpl observer, int viaPassId) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            new StringBuilder("MyGuideObserver-->arrayViaPoint(").append(viaPassId).append(")");
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(10, Integer.valueOf(viaPassId)).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onUpdateViaPass");
            e.printStackTrace();
        }
    }

    public static void sendPlayRing(NaviCoreObserverImpl observer, int ring) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            new StringBuilder("MyGuideObserver-->onPlayRing(").append(ring).append(")");
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(23, Integer.valueOf(ring)).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onPlayRing");
            e.printStackTrace();
        }
    }

    public static void handleShowCrossImage(NaviCoreObserverImpl observer, CrossImageInfo crossImageInfo) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            new StringBuilder("MyGuideObserver-->onShowCrossImage() type is ").append(crossImageInfo.type);
            if (guideObserver.uiHandler != null) {
                int type = crossImageInfo.type;
                // Only types 1 and 3 are shown. Type 1 goes to message 2 and type 3 to message 24,
                // and any other type is ignored. handleHideCrossImage pairs these with messages 3
                // and 25.
                if (type == 1) {
                    AMapNaviCross cross = new AMapNaviCross(type, crossImageInfo.dataBuf, crossImageInfo.arrowDataBuf);
                    guideObserver.uiHandler.obtainMessage(2, cross).sendToTarget();
                } else if (type == 3) {
                    "6.4.0".equals(MapsInitializer.getVersion());
                    AMapModelCross cross = new AMapModelCross(crossImageInfo.dataBuf);
                    guideObserver.uiHandler.obtainMessage(24, cross).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyGuideObserver", "onShowCrossImage");
            e.printStackTrace();
        }
    }

    public static void handleCruiseTimeAndDist(NaviCoreObserverImpl observer, CruiseTimeAndDistInfo cruiseTimeAndDistInfo) {
        new StringBuilder("onUpdateCruiseTimeAndDist driveTime:").append(cruiseTimeAndDistInfo.driveTime).append(" driveDist:")
                .append(cruiseTimeAndDistInfo.driveDist);
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            AimLessModeStat stat = new AimLessModeStat(cruiseTimeAndDistInfo);
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(19, stat).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onUpdateCruiseTimeAndDist");
            e.printStackTrace();
        }
    }

    public static void handleSuggestChangePath(NaviCoreObserverImpl observer, long newPathId, long oldPathId, int reason, String roadName) {
        new StringBuilder("onSuggestChangePath===>newPathID:").append(newPathId).append(", oldPathID:").append(oldPathId).append(", saveTime: ").append(reason).append(", roadName: ").append(roadName);
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            // Receivers read these exact bundle keys, so renaming one breaks them.
            bundle.putLong("newpathid", newPathId);
            bundle.putLong("oldpathid", oldPathId);
            bundle.putInt("reason", reason);
            bundle.putString("roadName", roadName);
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(50, bundle).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onSuggestChangePath");
        }
    }

    public static void handleShowManeuver(NaviCoreObserverImpl observer, ManeuverInfo maneuverInfo, boolean isNext) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        new StringBuilder("MyGuideObserver-->onShowNaviManeuver() : next = ").append(isNext).append("; type = ")
                .append(maneuverInfo.type);
        try {
            byte[] dataBuf;
            Bitmap bitmap;
            boolean hasIcon;
            if (maneuverInfo.type == 1 && (dataBuf = maneuverInfo.dataBuf) != null
                    && (bitmap = BitmapFactory.decodeByteArray(dataBuf, 0, dataBuf.length)) != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int pixelCount = width * height;
                int[] pixels = new int[pixelCount];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // opaque black pixels become transparent
                for (int i = 0; i < pixelCount; i++) {
                    int pixel = pixels[i];
                    // -16777216 is 0xFF000000. Color.argb with alpha 0 and the same zero channels
                    // turns it into 0x00000000, while every other pixel is kept as it is.
                    if (pixel == -16777216) {
                        pixels[i] = Color.argb(0, Color.red(pixel), Color.green(pixel), Color.blue(pixel));
                    }
                }
                // The pixels are copied out before recycle, and the icon is a new bitmap built
                // from that array.
                bitmap.recycle();
                Bitmap iconBitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                // isNext selects the cross icon on guideInfo. Otherwise the main icon is set on
                // both guideInfo and naviInfo.
                if (isNext) {
                    guideObserver.guideInfo.setCrossIconBitmap(iconBitmap);
                } else {
                    guideObserver.guideInfo.setIconBitmap(iconBitmap);
                    guideObserver.naviInfo.setIconBitmap(iconBitmap);
                }
                hasIcon = true;
            } else {
                hasIcon = false;
            }
            if (!hasIcon) {
                // Without a decodable icon, the next maneuver falls back to an icon type using the
                // same rule of ids above 20 becoming 9. The current maneuver only has its bitmaps
                // cleared, and its icon type is left unchanged.
                if (isNext) {
                    guideObserver.guideInfo.setCrossIconBitmap(null);
                    int maneuverId = maneuverInfo.maneuverID;
                    if (maneuverId > 20) {
                        guideObserver.guideInfo.setCrossIconType(9);
                    } else {
                        guideObserver.guideInfo.setCrossIconType(maneuverId);
                    }
                } else {
                    guideObserver.guideInfo.setIconBitmap(null);
                    guideObserver.naviInfo.setIconBitmap(null);
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyGuideObserver", "onShowNaviManeuver");
            e.printStackTrace();
        }
    }

    public static void handleSelectRoute(NaviCoreObserverImpl observer, int routeId, boolean updateMainPath) {
        DriveRouteObserver routeObserver = observer.routeObserver;
        if (routeObserver != null) {
            // Route selection and the main-path update each have their own try, so a failure in
            // selectRouteId still lets message 61 be sent.
            try {
                routeObserver.selectRouteId(routeId);
                Handler uiHandler = routeObserver.uiHandler;
                if (uiHandler != null) {
                    uiHandler.obtainMessage(43, Integer.valueOf(routeId)).sendToTarget();
                }
            } catch (Throwable e) {
                ErrorReporter.report(e, "MyRouteObserver", "onSelectRouteId");
                e.printStackTrace();
            }
        }

        if (updateMainPath) {
            DriveRouteObserver mainPathObserver = observer.routeObserver;
            if (mainPathObserver != null) {
                try {
                    Handler uiHandler = mainPathObserver.uiHandler;
                    if (uiHandler != null) {
                        uiHandler.obtainMessage(61).sendToTarget();
                    }
                } catch (Throwable e) {
                    ErrorReporter.report(e, "MyRouteObserver", "onUpdateMainPath");
                    e.printStackTrace();
                }
            }
        }

    }

    public static void handleNewRouteError(NaviCoreObserverImpl observer, CalcRouteInfo routeInfo) {
        new StringBuilder("onNewRouteError() mode==> ").append(routeInfo.mode).append(" type==> ").append(routeInfo.type).append(" errorCode==>").append(routeInfo.errorCode).append(" state===>").append(routeInfo.state);
        DriveRouteObserver routeObserver = observer.routeObserver;
        if (routeObserver == null) {
            return;
        }
        int failType = 3;
        try {
            // Error mapping: state 10000 takes its code from the REST infoCode and sets failType
            // to 2. State 13 becomes 19, and state 19 becomes 20. Because this is an if/else
            // chain, a mapped value is never mapped again.
            int errorCode = routeInfo.state;
            if (errorCode == 10000) {
                // A non-numeric infoCode makes parseInt throw. The catch then skips the UI
                // messages and the statistics record.
                errorCode = PayResultActivity.b_2.b(Integer.parseInt(routeInfo.errorInfo.infoCode));
                failType = 2;
            } else if (errorCode == 13) {
                errorCode = 19;
            } else if (errorCode == 19) {
                errorCode = 20;
            }
            AMapCalcRouteResult result = new AMapCalcRouteResult();
            result.setCalcRouteType(NaviUtils.toCalcRouteType(routeInfo.type));
            result.setErrorCode(errorCode);
            result.setErrorDescription(routeInfo.stateText);
            result.setErrorDetail("\u539f\u59cb\u7b97\u8def\u7c7b\u578b\u4e3a\uff1a" + routeInfo.type
                    + "\u539f\u59cb\u5f15\u64ce\u9519\u8bef\u7801\u4e3a\uff1a" + routeInfo.errorCode
                    + "\u5f00\u5e73\u9519\u8bef\u7801\u4e3a\uff1a" + routeInfo.state
                    + "rest\u670d\u52a1\u9519\u8bef\u7801" + routeInfo.errorInfo.infoCode);
            PayResultActivity.b_2.e0(routeInfo.errorInfo, errorCode);
            Handler uiHandler = routeObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(41, result).sendToTarget();
                routeObserver.uiHandler.obtainMessage(29, Integer.valueOf(errorCode)).sendToTarget();
            }
            // Fail type 1 wins whenever the final code is 19 or 2. For example, state 13 becomes
            // code 19, which reports type 1. State 10000 mapping to code 5 reports type 2. Any
            // other state reports type 3.
            int reportedFailType = 19 == errorCode || 2 == errorCode ? 1 : failType;
            JSONObject json = new JSONObject();
            // A value of "0" marks a failed calculation. The success handlers write "1" under the
            // same key.
            json.put("amap_navi_calculation", "0");
            json.put("amap_navi_calculation_fail_type", String.valueOf(reportedFailType));
            json.put("amap_navi_calculation_fail_code", String.valueOf(errorCode));
            json.put("amap_navi_type", "0");
            json.put("amap_navi_calculation_type", String.valueOf(routeInfo.type));
            StatRecord record = new StatRecord(routeObserver.context, "navi", "7.6.0", "O006");
            record.setContent(json.toString());
            StatReporter.report(record, routeObserver.context);
        } catch (Throwable e) {
            ErrorReporter.report(e, "rObserver", "onNewRouteError");
        }
    }

    public static void handleCruiseFacility(NaviCoreObserverImpl observer, CruiseFacilityInfo[] facilityInfos) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        AMapNaviTrafficFacilityInfo[] trafficFacilityInfos = null;
        try {
            // A null input posts a null array. Message 18 is used here, and
            // handleCruiseFacilityUpdate sends the same conversion under 64.
            if (facilityInfos != null) {
                int length = facilityInfos.length;
                trafficFacilityInfos = new AMapNaviTrafficFacilityInfo[length];
                for (int i = 0; i < length; i++) {
                    trafficFacilityInfos[i] = new AMapNaviTrafficFacilityInfo(facilityInfos[i]);
                }
            }
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(18, trafficFacilityInfos).sendToTarget();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "gObserver", "onUpdateCruiseFacility");
        }
    }

    public static void handleShowNaviCamera(NaviCoreObserverImpl observer, NaviCameraInfo[] cameraInfos) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            // Receivers always get an array. A null or empty input is sent as a zero-length array.
            if (cameraInfos != null && cameraInfos.length != 0) {
                AMapNaviCameraInfo[] aMapCameraInfos = new AMapNaviCameraInfo[cameraInfos.length];
                for (int i = 0; i < cameraInfos.length; i++) {
                    aMapCameraInfos[i] = new AMapNaviCameraInfo(cameraInfos[i]);
                }
                com.amap.api.navi.model.NaviInfo naviInfo = guideObserver.naviInfo;
                if (naviInfo != null) {
                    // The limit speed shown comes from the first camera only.
                    naviInfo.setLimitSpeed(aMapCameraInfos[0].getCameraSpeed());
                }
                guideObserver.uiHandler.obtainMessage(11, aMapCameraInfos).sendToTarget();
            } else {
                guideObserver.uiHandler.obtainMessage(11, new AMapNaviCameraInfo[0]).sendToTarget();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "gObserver", "onShowNaviCamera");
        }
    }

    public static void handleNaviCamera(NaviCoreObserverImpl observer, NaviCameraInfo leftCamera, NaviCameraInfo rightCamera, int cameraType) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            if (guideObserver.uiHandler != null) {
                AMapNaviCameraInfo leftCameraInfo = new AMapNaviCameraInfo();
                leftCameraInfo.update(leftCamera);
                AMapNaviCameraInfo rightCameraInfo = new AMapNaviCameraInfo();
                rightCameraInfo.update(rightCamera);
                NaviCallbackHandler.Payload payload = new NaviCallbackHandler.Payload();
                payload.first = leftCameraInfo;
                payload.second = rightCameraInfo;
                payload.third = cameraType;
                guideObserver.uiHandler.obtainMessage(37, payload).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onShowNaviIntervalCamera");
        }
    }

    public static void handlePlayTts(NaviCoreObserverImpl observer, SoundInfo soundInfo) {
        new StringBuilder("onPlayTTS SoundInfo.text==> ").append(soundInfo.text);
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                // A sound type of -200 sends arg1 4, and every other type sends arg1 1. The voice
                // text in handleRouteNotify uses the same code 17 with arg1 1.
                uiHandler.obtainMessage(17, soundInfo.type == -200 ? 4 : 1, 0, soundInfo.text).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onPlayTTS");
            e.printStackTrace();
        }
    }

    public static void handleBackupRoute(NaviCoreObserverImpl observer, long[] pathIds) {
        DriveRouteObserver routeObserver = observer.routeObserver;
        if (routeObserver == null) {
            return;
        }
        NaviPath[] paths = null;
        try {
            // A null or empty id list stores and posts null rather than an empty array.
            if (pathIds != null && pathIds.length > 0) {
                paths = new NaviPath[pathIds.length];
                Map<Integer, NaviPath> naviPaths = routeObserver.naviPaths;
                // Paths are resolved only when naviPaths holds exactly one more entry than
                // pathIds. Otherwise an array of nulls with the same length is stored and posted.
                // Ids with no match also leave null slots.
                if (naviPaths != null && naviPaths.size() == pathIds.length + 1) {
                    for (int i = 0; i < pathIds.length; i++) {
                        for (NaviPath path : routeObserver.naviPaths.values()) {
                            if (pathIds[i] == path.getPathId()) {
                                paths[i] = path;
                                break;
                            }
                        }
                    }
                }
            }
            routeObserver.backupPaths = paths;
            Handler uiHandler = routeObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(47, paths).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "rObserver", "updateBackupPath");
        }
    }

    public static void handleTmcLightBar(NaviCoreObserverImpl observer) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            NaviManager naviManager = guideObserver.naviManager;
            // This has its own catch so that message 63 is still posted when the traffic refresh
            // throws.
            try {
                // The traffic refresh runs only when at least 10000 ms have passed since the last
                // route data. lastRouteTime is set in handleNotMutliRouteDataUpdate.
                if (System.currentTimeMillis() - naviManager.lastRouteTime >= 10000L) {
                    naviManager.trafficController.updateTrafficStatus();
                }
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "A8C", "updateTrafficStatus");
            }
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.sendEmptyMessage(63);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyGuideObserver", "onUpdateTMCLightBar");
            e.printStackTrace();
        }
    }

    public static void handleNavigationEnd(NaviCoreObserverImpl observer, int event) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        // The engine reason is shifted by one, so 0 is sent as 1.
        int endType = event + 1;
        try {
            new StringBuilder("MyGuideObserver-->navigationEnd(").append(endType).append(")");
            NaviManager naviManager = guideObserver.naviManager;
            if (naviManager != null) {
                // Resetting to -1 stops handleLocInfo from pushing locations to AMapNavi.
                naviManager.currentRouteId = -1;
            }
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(9, Integer.valueOf(endType)).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onNaviStop");
            e.printStackTrace();
        }
    }

    private void handleHideCrossImage(NaviCoreObserverImpl observer, int crossType) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                if (crossType == 1) {
                    uiHandler.obtainMessage(3).sendToTarget();
                } else if (crossType == 3) {
                    "6.4.0".equals(MapsInitializer.getVersion());
                    guideObserver.uiHandler.obtainMessage(25).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyGuideObserver", "onHideCrossImage");
        }
    }

    private void handleHideNaviLaneInfo(NaviCoreObserverImpl observer) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(5).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyGuideObserver", "onHideNaviLaneInfo");
            e.printStackTrace();
        }
    }

    private void handleRerouteFailed(NaviCoreObserverImpl observer, int rerouteType) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                // Only values 2 and 5 are forwarded, as messages 30 and 31. Every other value is
                // ignored.
                if (rerouteType == 2) {
                    uiHandler.obtainMessage(30).sendToTarget();
                } else if (rerouteType == 5) {
                    uiHandler.obtainMessage(31).sendToTarget();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onReroute");
            e.printStackTrace();
        }
    }

    private void handleLocParallelRoads(NaviCoreObserverImpl observer, LocParallelRoads parallelRoads) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null || parallelRoads == null) {
            return;
        }
        try {
            // The roads are kept on the holder before message 6 is posted.
            guideObserver.parallelRoads = parallelRoads;
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(6, parallelRoads).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyGuideObserver", "updateParallelRoad");
            e.printStackTrace();
        }
    }


    private void handleTmcCongestionInfo(NaviCoreObserverImpl observer, CoreNaviCongestionInfo info) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }

        try {
            Object congestionInfo = null;
            // An invalid update posts null to message 42 instead of a model.
            if (info.isValid) {
                congestionInfo = new NaviCongestionInfo(info);
            }
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(42, congestionInfo).sendToTarget();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "gObserver", "updateNoNaviCongestionInfo");
        }

    }

    private void handleCruiseCongestionInfo(NaviCoreObserverImpl observer, CruiseCongestionInfo info) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }

        try {
            Object congestionInfo = null;
            // When there is no congestion, null is posted to message 20.
            if (info.isCongestion) {
                congestionInfo = new AimLessModeCongestionInfo(info);
            }
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(20, congestionInfo).sendToTarget();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorReporter.report(e, "gObserver", "onUpdateCruiseCongestionInfo");
        }

    }

    public static void handleCruiseFacilityUpdate(NaviCoreObserverImpl observer, CruiseFacilityInfo[] facilityInfos) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }

        AMapNaviTrafficFacilityInfo[] trafficFacilityInfos = null;
        try {
            if (facilityInfos != null) {
                int length = facilityInfos.length;
                trafficFacilityInfos = new AMapNaviTrafficFacilityInfo[length];
                for (int i = 0; i < length; i++) {
                    trafficFacilityInfos[i] = new AMapNaviTrafficFacilityInfo(facilityInfos[i]);
                }
            }
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(64, trafficFacilityInfos).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onUpdateCruiseFacility");
            e.printStackTrace();
        }

    }

    private void handleGpsSignalStrengthCallbackMsg(NaviCoreObserverImpl observer, int gpsSignalStrength) {
        CoreInfoHolder guideObserver = observer.guideObserver;
        if (guideObserver == null) {
            return;
        }
        try {
            // The weak flag is set only for strength 1, while the UI boolean is true only for
            // strength 2. Any other value clears both.
            guideObserver.naviManager.gpsSignalWeak = gpsSignalStrength == 1;
            Handler uiHandler = guideObserver.uiHandler;
            if (uiHandler != null) {
                uiHandler.obtainMessage(36, Boolean.valueOf(gpsSignalStrength == 2)).sendToTarget();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "gObserver", "onUpdateGPSSignalStrength");
            e.printStackTrace();
        }
    }

    public static void handleNotMutliRouteDataUpdate(NaviCoreObserverImpl observer, int calcRouteType, int routeId, String result) {
        DriveRouteObserver routeObserver = observer.routeObserver;
        if (routeObserver == null) {
            return;
        }
        try {
            NaviManager naviManager = routeObserver.naviManager;
            if (naviManager != null) {
                // lastRouteTime is recorded before parsing, so the 10 s window in
                // handleTmcLightBar starts even if parsing fails.
                naviManager.lastRouteTime = System.currentTimeMillis();
            }
            routeObserver.parseRouteData(routeId, result);
            AMapCalcRouteResult calcRouteResult = new AMapCalcRouteResult();
            calcRouteResult.setCalcRouteType(NaviUtils.toCalcRouteType(calcRouteType));
            calcRouteResult.setRouteid(routeObserver.routeIds);
            Handler uiHandler = routeObserver.uiHandler;
            if (uiHandler != null) {
                // Message 28 with the route ids is posted before message 40 with the calculation
                // result.
                uiHandler.obtainMessage(28, routeObserver.routeIds).sendToTarget();
                routeObserver.uiHandler.obtainMessage(40, calcRouteResult).sendToTarget();
            }
            StatRecord record = new StatRecord(routeObserver.context, "navi", "7.6.0", "O006");
            JSONObject json = new JSONObject();
            json.put("amap_navi_calculation", "1");
            json.put("amap_navi_type", "0");
            json.put("amap_navi_calculation_type", String.valueOf(calcRouteType));
            record.setContent(json.toString());
            StatReporter.report(record, routeObserver.context);
        } catch (Throwable e) {
            ErrorReporter.report(e, "rObserver", "onNewRoute");
            e.printStackTrace();
        }
    }

    public static void handleMutliRouteDataUpdate(NaviCoreObserverImpl observer, int newRouteId, boolean isMainPathId, String result) {
        DriveRouteObserver routeObserver = observer.routeObserver;
        if (routeObserver == null) {
            return;
        }
        try {
            routeObserver.parseRouteData(newRouteId, result);
            // Only main-path updates are counted, and they are always reported with calculation
            // type "14".
            if (isMainPathId) {
                StatRecord record = new StatRecord(routeObserver.context, "navi", "7.6.0", "O006");
                JSONObject json = new JSONObject();
                json.put("amap_navi_calculation", "1");
                json.put("amap_navi_type", "0");
                json.put("amap_navi_calculation_type", "14");
                record.setContent(json.toString());
                StatReporter.report(record, routeObserver.context);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "MyRouteObserver", "updateBackupPathData");
            e.printStackTrace();
        }
    }


    @Override
    public final boolean isPlaying() {
        return NaviUtils.playing;
    }


    @Override
    public final void onHasUpdateTMCLightBar() {
        postMessage(15, null);
    }


    @Override
    public final void onHideCrossImage(int type) {
        postMessage(11, type);
    }


    @Override
    public final void onHideNaviLaneInfo() {
        postMessage(13, null);
    }


    @Override
    public final void onLocInfoUpdate(LocInfo info) {
        postMessage(3, info);
    }


    @Override
    public final void onNaviStop(int reason) {
        postMessage(17, reason);
    }


    @Override
    public final void onNewRouteError(CalcRouteInfo route) {
        postMessage(5, route);
    }


    @Override
    public final void onNewRouteNotifyData(RouteNotifyData data) {
        postMessage(6, data);
    }


    @Override
    public final void onNotRouteRestServerError(ServerErrorInfo err) {
        postMessage(33, err);
    }


    @Override
    public final void onParallelRoadUpdate(LocParallelRoads data) {
        postMessage(4, data);
    }


    @Override
    public final void onPlayRing(int type) {
        postMessage(8, type);
    }


    @Override
    public final void onPlayTTS(SoundInfo data) {
        postMessage(7, data);
    }


    @Override
    public final void onRequestSend(boolean isRouteRequest, int requestType, int requestId, byte[] payload, String baseUrl, String urlPath) {
        // Network work runs on the background executor, never on the observer thread. Results come
        // back through postMessage as code 1 (route) or 2 (guide), so coreManager.networkCallback
        // still runs on the observer thread.
        if (isRouteRequest) {
            AMapNaviCoreLogger.addInfoLog("networkImp", "action:send");
            BackgroundExecutor.getExecutor().execute(new RouteTask(requestType, requestId, payload, TextHelper.concatTwo(baseUrl, urlPath)));
        } else {
            BackgroundExecutor.getExecutor()
                    .execute(new GuideTask(requestType, requestId, payload, TextHelper.concatTwo(baseUrl, urlPath)));
        }

    }


    @Override
    public final void onReroute(int pathId) {
        postMessage(22, pathId);
    }


    @Override
    public final void onShowCrossImage(CrossImageInfo info) {
        postMessage(10, info);
    }


    @Override
    public final void onShowNaviCamera(NaviCameraInfo[] infoArr) {
        postMessage(19, infoArr);
    }


    @Override
    public final void onShowNaviIntervalCamera(NaviCameraInfo leftCameraInfo, NaviCameraInfo rightCameraInfo, int cameraType) {
        postMessage(20, new IntervalCameraMsg(leftCameraInfo, rightCameraInfo, cameraType));
    }


    @Override
    public final void onShowNaviLaneInfo(LaneInfo data) {
        postMessage(12, data);
    }


    @Override
    public final void onShowNaviManeuver(ManeuverInfo maneuverInfo, boolean isNext) {
        postMessage(14, new ManeuverMsg(maneuverInfo, isNext));
    }


    @Override
    public final void onSuggestChangePath(long suggestPathID, long changePathID, int changePathReason, String roadName) {
        postMessage(23, new SuggestChangePathMsg(suggestPathID, changePathID, changePathReason, roadName));
    }


    @Override
    public final void onUpdateBackupRoute(long[] pathIds) {
        postMessage(29, pathIds);
    }


    @Override
    public final void onUpdateCruiseCongestionInfo(CruiseCongestionInfo congestionInfo) {
        postMessage(26, congestionInfo);
    }


    @Override
    public final void onUpdateCruiseFacility(CruiseFacilityInfo[] facilityInfos) {
        postMessage(24, facilityInfos);
    }


    @Override
    public final void onUpdateCruiseTimeAndDist(CruiseTimeAndDistInfo cruiseTimeAndDistInfo) {
        postMessage(25, cruiseTimeAndDistInfo);
    }


    @Override
    public final void onUpdateCurrentRoute(int routeId, boolean updateMainPath) {
        postMessage(28, new CurrentRouteMsg(routeId, updateMainPath));
    }


    @Override
    public final void onUpdateElecCameraInfo(CruiseFacilityInfo[] facilityInfos) {
        postMessage(27, facilityInfos);
    }


    @Override
    public final void onUpdateGPSSignalStrength(int strength) {
        postMessage(32, strength);
    }


    @Override
    public final void onUpdateMutiRouteData(int newRouteId, boolean isMainPathId, String routeData) {
        postMessage(30, new MutiRouteMsg(newRouteId, isMainPathId, routeData));
    }


    @Override
    public final void onUpdateNaviInfo(NaviInfo[] naviInfos, ExitDirectionInfo exitDirectionInfo, NaviTravelDistanceInfo naviTravelDistanceInfo) {
        postMessage(9, new NaviInfoMsg(naviInfos, exitDirectionInfo, naviTravelDistanceInfo));
    }


    @Override
    public final void onUpdateNotMutiRouteData(int resultCode, int calcRouteType, int routeId, String result) {
        postMessage(31, new NotMutiRouteMsg(resultCode, calcRouteType, routeId, result));
    }


    @Override
    public final void onUpdateSAPA(NaviFacility[] naviFacilities) {
        postMessage(16, naviFacilities);
    }


    @Override
    public final void onUpdateTMCCongestionInfo(CoreNaviCongestionInfo coreNaviCongestionInfo) {
        postMessage(21, coreNaviCongestionInfo);
    }


    @Override
    public final void onUpdateViaPass(int viaPassId) {
        postMessage(18, viaPassId);
    }


    /**
     * Synchronized together with postMessage, so a post can never run between the queue being
     * cleared and handler being set to null. Once this returns, later callbacks and finished
     * network tasks are dropped.
     */
    public final synchronized void releaseCallBack() {
        try {
            if (handler != null) {
                // Pending messages are removed before the looper quits. A message already running
                // on the observer thread still finishes.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            if (observerThread != null) {
                observerThread.quitSafely();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * When handler is null, after releaseCallBack or when the constructor got a null context, the
     * message is discarded without any error.
     */
    public final synchronized void postMessage(int what, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    @Override
    public final byte[] readResourceFile(String fileName) {
        try {
            // Resource names are looked up under the assets folder "navi/", so "x.bin" opens
            // "navi/x.bin".
            return readAssetFile("navi/" + fileName);
        } catch (Throwable e) {
            ErrorReporter.report(e, "AMapNaviCoreObserverImpl", "readResourceFile");
            e.printStackTrace();
            return null;
        }
    }

    public final byte[] readAssetFile(String filePath) {
        ByteArrayOutputStream bos = null;
        InputStream is = null;
        byte[] result;
        // An empty or null path returns null without touching assets.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        } else {

            try {
                try {
                    is = context.getAssets().open(filePath);
                    bos = new ByteArrayOutputStream();
                    byte[] buff = new byte[1024];

                    int readSize;
                    // The file is copied in 1024-byte chunks until read returns 0 or -1.
                    while ((readSize = is.read(buff, 0, 1024)) > 0) {
                        bos.write(buff, 0, readSize);
                    }

                    result = bos.toByteArray();
                    new StringBuilder("readAssets===>fileName:").append(filePath).append(", result success!!!!");
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    return null;
                }
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            return result;
        }
    }

    public final class RouteTask implements Runnable {
        public int requestType;
        public int requestId;
        public final byte[] payload;
        public String url;

        public RouteTask(int requestType, int requestId, byte[] payload, String url) {
            this.requestType = requestType;
            this.requestId = requestId;
            this.payload = payload;
            this.url = url;
        }

        @Override
        public final void run() {
            try {
                String body = new String(payload, "UTF-8");
                NetResponse response = null;
                ParseResult parseResult = null;
                // Types 2 and 3 send the body bytes unchanged, and only type 3 also produces
                // parseResult. Every other type passes through b_2.v0 with "1.0" first.
                if (requestType == 2) {
                    response = PayResultActivity.b_2.q(context, url, requestType, body.getBytes("UTF-8"));
                } else if (requestType == 3) {
                    response = PayResultActivity.b_2.q(context, url, requestType, body.getBytes("UTF-8"));
                    parseResult = PayResultActivity.b_2.n(response);
                } else {
                    response = PayResultActivity.b_2.q(context, url, requestType, PayResultActivity.b_2.v0("1.0", body.getBytes("UTF-8")));
                }

                // Every path through run posts exactly one result for requestId, the catch below
                // included, so the core always gets a callback for each request it sent.
                postMessage(1, new NetResult(requestId, response != null ? response.data : null, PayResultActivity.b_2.J(response), parseResult != null ? parseResult.data : null));
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "rObserver", "RouteTask run");
                postMessage(1, new NetResult(requestId, null, null, null));
            }
        }
    }

    public final class GuideTask implements Runnable {
        public int requestType;
        public int requestId;
        public final byte[] payload;
        public String url;

        public GuideTask(int requestType, int requestId, byte[] payload, String url) {
            this.requestType = requestType;
            this.requestId = requestId;
            this.payload = payload;
            this.url = url;
        }

        @Override
        public final void run() {
            try {
                // Types 2 and 4 send the payload unchanged. Every other type goes through b_2.v0
                // with "1.0".
                byte[] body = this.requestType != 2 && this.requestType != 4 ? PayResultActivity.b_2.v0("1.0", this.payload) : this.payload;
                NetResponse response = PayResultActivity.b_2.p(this.requestType, context, url, body);
                postMessage(2, new NetResult(this.requestId, response != null ? response.data : null, PayResultActivity.b_2.J(response), null));
            } catch (Throwable e) {
                e.printStackTrace();
                ErrorReporter.report(e, "gObserver", "GuideTask run(" + this.requestType + "," + this.requestId + ")");
                postMessage(2, new NetResult(this.requestId, null, null, null));
            }

        }
    }

    /**
     * Runs on observerThread, so all handle methods execute one at a time in the order they were
     * posted.
     */
    public final class ObserverHandler extends Handler {
        public ObserverHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            try {
                // Every case casts message.obj to the type its matching onXxx method posted, so a
                // "what" code and its payload type must change together. A mismatch, or a null
                // Integer being unboxed, throws here and is swallowed by the catch below. Codes 1
                // and 2 carry network results. Codes that no case handles are dropped silently.
                switch (message.what) {
                    case 1:
                    case 2:
                        Object result = message.obj;
                        if (result == null) {
                            return;
                        }

                        NaviManager naviManager = naviState;
                        if (naviManager == null) {
                            return;
                        }

                        NetResult netResult = (NetResult) result;
                        int requestId = netResult.requestId;
                        byte[] data = netResult.data;
                        // The core only receives 100 or 6. A NetResult without data, including the
                        // fallback posted when a task fails, always reports 6.
                        int resultCode = data != null ? 100 : 6;
                        String responseInfo = netResult.responseInfo;
                        byte[] extraData = netResult.extraData;
                        AMapNaviCoreLogger.addInfoLog("networkImp", "action:callback");
                        AMapNaviCoreManager coreManager = naviManager.coreManager;
                        if (coreManager == null) {
                            return;
                        }

                        coreManager.networkCallback(requestId, resultCode, data, responseInfo, extraData);
                        break;
                    case 3:
                        LocInfo locInfo = (LocInfo) message.obj;
                        handleLocInfo(NaviCoreObserverImpl.this, locInfo);
                        break;
                    case 4:
                        LocParallelRoads parallelRoads = (LocParallelRoads) message.obj;
                        handleLocParallelRoads(NaviCoreObserverImpl.this, parallelRoads);
                        break;
                    case 5:
                        CalcRouteInfo calcRouteInfo = (CalcRouteInfo) message.obj;
                        handleNewRouteError(NaviCoreObserverImpl.this, calcRouteInfo);
                        break;
                    case 6:
                        RouteNotifyData notifyData = (RouteNotifyData) message.obj;
                        handleRouteNotify(NaviCoreObserverImpl.this, notifyData);
                        break;
                    case 7:
                        SoundInfo soundInfo = (SoundInfo) message.obj;
                        handlePlayTts(NaviCoreObserverImpl.this, soundInfo);
                        break;
                    case 8:
                        int ringType = (Integer) message.obj;
                        sendPlayRing(NaviCoreObserverImpl.this, ringType);
                        break;
                    case 9:
                        NaviInfoMsg naviInfoMsg = (NaviInfoMsg) message.obj;
                        handleNaviInfo(NaviCoreObserverImpl.this, naviInfoMsg.naviInfos, naviInfoMsg.exitDirectionInfo, naviInfoMsg.travelDistanceInfo);
                        break;
                    case 10:
                        CrossImageInfo crossImageInfo = (CrossImageInfo) message.obj;
                        handleShowCrossImage(NaviCoreObserverImpl.this, crossImageInfo);
                        break;
                    case 11:
                        int crossType = (Integer) message.obj;
                        handleHideCrossImage(NaviCoreObserverImpl.this, crossType);
                        break;
                    case 12:
                        LaneInfo laneInfo = (LaneInfo) message.obj;
                        handleShowLaneInfo(NaviCoreObserverImpl.this, laneInfo);
                        break;
                    case 13:
                        handleHideNaviLaneInfo(NaviCoreObserverImpl.this);
                        break;
                    case 14:
                        ManeuverMsg maneuverMsg = (ManeuverMsg) message.obj;
                        handleShowManeuver(NaviCoreObserverImpl.this, maneuverMsg.maneuverInfo, maneuverMsg.isNext);
                        break;
                    case 15:
                        handleTmcLightBar(NaviCoreObserverImpl.this);
                        break;

                    case 16:
                        NaviFacility[] facilities = (NaviFacility[]) message.obj;
                        handleSapa(NaviCoreObserverImpl.this, facilities);
                        break;
                    case 17:
                        int stopReason = (Integer) message.obj;
                        handleNavigationEnd(NaviCoreObserverImpl.this, stopReason);
                        break;
                    case 18:
                        int viaPassId = (Integer) message.obj;
                        sendViaPassUpdate(NaviCoreObserverImpl.this, viaPassId);
                        break;
                    case 19:
                        NaviCameraInfo[] cameraInfos = (NaviCameraInfo[]) message.obj;
                        handleShowNaviCamera(NaviCoreObserverImpl.this, cameraInfos);
                        break;
                    case 20:
                        IntervalCameraMsg intervalCameraMsg = (IntervalCameraMsg) message.obj;
                        handleNaviCamera(NaviCoreObserverImpl.this, intervalCameraMsg.leftCamera, intervalCameraMsg.rightCamera, intervalCameraMsg.cameraType);
                        break;
                    case 21:
                        CoreNaviCongestionInfo coreCongestionInfo = (CoreNaviCongestionInfo) message.obj;
                        handleTmcCongestionInfo(NaviCoreObserverImpl.this, coreCongestionInfo);
                        break;
                    case 22:
                        int rerouteType = (Integer) message.obj;
                        handleRerouteFailed(NaviCoreObserverImpl.this, rerouteType);
                        break;
                    case 23:
                        SuggestChangePathMsg suggestMsg = (SuggestChangePathMsg) message.obj;
                        handleSuggestChangePath(NaviCoreObserverImpl.this, suggestMsg.newPathId, suggestMsg.oldPathId, suggestMsg.reason, suggestMsg.roadName);
                        break;
                    case 24:
                        CruiseFacilityInfo[] cruiseFacilityInfos = (CruiseFacilityInfo[]) message.obj;
                        handleCruiseFacility(NaviCoreObserverImpl.this, cruiseFacilityInfos);
                        break;
                    case 25:
                        CruiseTimeAndDistInfo timeAndDistInfo = (CruiseTimeAndDistInfo) message.obj;
                        handleCruiseTimeAndDist(NaviCoreObserverImpl.this, timeAndDistInfo);
                        break;
                    case 26:
                        CruiseCongestionInfo cruiseCongestionInfo = (CruiseCongestionInfo) message.obj;
                        handleCruiseCongestionInfo(NaviCoreObserverImpl.this, cruiseCongestionInfo);
                        break;
                    case 27:
                        CruiseFacilityInfo[] elecCameraInfos = (CruiseFacilityInfo[]) message.obj;
                        handleCruiseFacilityUpdate(NaviCoreObserverImpl.this, elecCameraInfos);
                        break;
                    case 28:
                        CurrentRouteMsg currentRouteMsg = (CurrentRouteMsg) message.obj;
                        handleSelectRoute(NaviCoreObserverImpl.this, currentRouteMsg.routeId, currentRouteMsg.updateMainPath);
                        break;
                    case 29:
                        long[] pathIds = (long[]) message.obj;
                        handleBackupRoute(NaviCoreObserverImpl.this, pathIds);
                        break;
                    case 30:
                        MutiRouteMsg mutiRouteMsg = (MutiRouteMsg) message.obj;
                        handleMutliRouteDataUpdate(NaviCoreObserverImpl.this, mutiRouteMsg.newRouteId, mutiRouteMsg.isMainPathId, mutiRouteMsg.routeData);
                        break;
                    case 31:
                        NotMutiRouteMsg notMutiRouteMsg = (NotMutiRouteMsg) message.obj;
                        handleNotMutliRouteDataUpdate(NaviCoreObserverImpl.this, notMutiRouteMsg.calcRouteType, notMutiRouteMsg.routeId, notMutiRouteMsg.routeData);
                        break;
                    case 32:
                        int gpsSignalStrength = (Integer) message.obj;
                        handleGpsSignalStrengthCallbackMsg(NaviCoreObserverImpl.this, gpsSignalStrength);
                        break;
                    case 33:
                        ServerErrorInfo serverErrorInfo = (ServerErrorInfo) message.obj;
                        handleNotRouteRestServerError(NaviCoreObserverImpl.this, serverErrorInfo);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Carries the three onUpdateNaviInfo arguments in one message object for code 9.
     */
    public final class NaviInfoMsg {
        public NaviInfo[] naviInfos;
        public ExitDirectionInfo exitDirectionInfo;
        public NaviTravelDistanceInfo travelDistanceInfo;

        public NaviInfoMsg(NaviInfo[] naviInfos, ExitDirectionInfo exitDirectionInfo, NaviTravelDistanceInfo travelDistanceInfo) {
            this.naviInfos = naviInfos;
            this.exitDirectionInfo = exitDirectionInfo;
            this.travelDistanceInfo = travelDistanceInfo;
        }
    }

    public final class ManeuverMsg {
        public ManeuverInfo maneuverInfo;
        public boolean isNext;

        public ManeuverMsg(ManeuverInfo maneuverInfo, boolean isNext) {
            this.maneuverInfo = maneuverInfo;
            this.isNext = isNext;
        }
    }

    public final class CurrentRouteMsg {
        public int routeId;
        public boolean updateMainPath;

        public CurrentRouteMsg(int routeId, boolean updateMainPath) {
            this.routeId = routeId;
            this.updateMainPath = updateMainPath;
        }
    }

    public final class SuggestChangePathMsg {
        public long newPathId;
        public long oldPathId;
        public int reason;
        public String roadName;

        public SuggestChangePathMsg(long newPathId, long oldPathId, int reason, String roadName) {
            this.newPathId = newPathId;
            this.oldPathId = oldPathId;
            this.reason = reason;
            this.roadName = roadName;
        }
    }

    public final class IntervalCameraMsg {
        public NaviCameraInfo leftCamera;
        public NaviCameraInfo rightCamera;
        public int cameraType;

        public IntervalCameraMsg(NaviCameraInfo leftCamera, NaviCameraInfo rightCamera, int cameraType) {
            this.leftCamera = leftCamera;
            this.rightCamera = rightCamera;
            this.cameraType = cameraType;
        }
    }

    public final class MutiRouteMsg {
        public int newRouteId;
        public boolean isMainPathId;
        public String routeData;

        public MutiRouteMsg(int newRouteId, boolean isMainPathId, String routeData) {
            this.newRouteId = newRouteId;
            this.isMainPathId = isMainPathId;
            this.routeData = routeData;
        }
    }

    public final class NotMutiRouteMsg {
        public int calcRouteType;
        public int routeId;
        public String routeData;

        // the first value is not kept
        public NotMutiRouteMsg(int resultCode, int calcRouteType, int routeId, String routeData) {
            this.calcRouteType = calcRouteType;
            this.routeId = routeId;
            this.routeData = routeData;
        }
    }
}
