/*
 * Relays callbacks from the navigation engine to the app's UI handler and builds route models from
 * the engine's route data. Each engine callback is posted, with a numeric code, to EventHandler on
 * a private worker thread, which turns it into NaviPath, NaviInfo or AMapNaviLocation objects or
 * calculation results and forwards them as UI messages. Network requests from the engine run as
 * NetworkTask on a background executor, and their results come back through the same worker queue
 * to travelNetworkCallback. naviPaths, currentPath, naviInfo and lastLocation are shared state,
 * updated on the worker thread. After reset() the handler is gone, so every later sendEvent is
 * silently dropped.
 */
package app.navi.observer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alipay.sdk.app.PayResultActivity;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.model.CalcRouteInfo;
import com.autonavi.ae.guide.model.NaviInfoEvent;
import com.autonavi.ae.guide.model.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocMapPoint;
import com.autonavi.ae.pos.LocMatchInfo;
import com.autonavi.ae.route.model.NaviGuideItem;
import com.autonavi.ae.route.model.POIInfo;
import com.autonavi.ae.route.route.TravelRoute;
import com.autonavi.ae.route.route.TravelRouteLink;
import com.autonavi.ae.route.route.TravelRouteSegment;
import com.autonavi.amap.navicore.AMapNaviCoreLogger;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.amap.navicore.AMapNaviCoreTravelObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.util.TextHelper;

public final class NaviObserverImpl implements AMapNaviCoreTravelObserver {
	/**
	 * Taken from the session at construction, so a session whose uiHandler is null makes every UI
	 * message in this class a no-op.
	 */
	public Context context;
	public NaviUiHandler uiHandler;
	public HandlerThread workerThread;
	public EventHandler eventHandler;
	public NaviManager session;
	public NaviInfo naviInfo;
	public InnerNaviInfo innerNaviInfo;
	public AMapNaviLocation lastLocation = null;
	/**
	 * Parallel to naviPaths: routeIds[i] is the key 12 + i under which path i is stored; it is
	 * sent to the UI as-is after route calculation.
	 */
	public int[] routeIds;
	/**
	 * Last guidance event handled by handleGuideUpdate, kept even though naviInfo already holds
	 * copies of its fields.
	 */
	public NaviInfoEvent lastEvent;
	/**
	 * Keyed by route id (12, 13, …) and rebuilt by initNaviPath each time the engine reports a
	 * route with at least one path.
	 */
	public Map<Integer, NaviPath> naviPaths = new HashMap<>();
	/**
	 * Set only by selectRoute, and left unchanged when the requested index is not below the number
	 * of stored paths.
	 */
	public NaviPath currentPath;

	public NaviObserverImpl(NaviManager session) {
		this.session = session;
		this.context = this.session.context;
		this.uiHandler = this.session.uiHandler;
		this.naviInfo = new NaviInfo();
		this.innerNaviInfo = new InnerNaviInfo();
		// The thread must be started before getLooper(), otherwise there is no looper to bind
		// EventHandler to.
		this.workerThread = new HandlerThread("AMapNaviCoreObserverImpl Thread");
		this.workerThread.start();
		this.eventHandler = new EventHandler(this.workerThread.getLooper());
	}

	/**
	 * Clears queued events and nulls eventHandler under the same lock as sendEvent, so no event
	 * can be posted halfway through the teardown. Results that arrive later, such as a NetworkTask
	 * finishing, are dropped.
	 */
	public final synchronized void reset() {
		try {
			this.naviPaths.clear();
			this.currentPath = null;
			if (this.eventHandler != null) {
				this.eventHandler.removeCallbacksAndMessages(null);
				this.eventHandler = null;
			}
			if (this.workerThread != null) {
				// quitSafely lets the looper finish messages already due; here the queue has just
				// been emptied, so the thread simply ends.
				this.workerThread.quitSafely();
			}
		} catch (Throwable e) {
			(e).printStackTrace();
		}
	}

	/**
	 * Entry point used by every engine callback and by NetworkTask; the code becomes message.what
	 * and selects the branch in EventHandler.handleMessage.
	 */
	public final synchronized void sendEvent(int code, Object msg) {
		if (eventHandler != null) {
			eventHandler.obtainMessage(code, msg).sendToTarget();
		}
	}

	/**
	 * Maps a zero-based index to its stored key. For example, index 1 selects the path under key
	 * 13 when at least two paths exist.
	 */
	public final void selectRoute(int index) {
		if (naviPaths != null && naviPaths.size() > index) {
			// Paths are stored under ids starting at 12
			int routeId = 12 + index;
			currentPath = naviPaths.get(routeId);
		}
	}

	@Override
	public final boolean isPlaying() {
		// Answered directly from a shared static flag rather than through the worker queue,
		// because the engine expects the result synchronously.
		return NaviUtils.playing;
	}

	@Override
	public final void onLocInfoUpdate(LocInfo info) {
		// Engine callbacks do no work on the calling thread; each one only enqueues its payload
		// for the worker thread.
		sendEvent(3, info);
	}

	@Override
	public final void onNaviStop(int type) {
		sendEvent(7, type);
	}

	@Override
	public final void onNewRouteError(CalcRouteInfo calcRouteInfo) {
		sendEvent(4, calcRouteInfo);
	}

	@Override
	public final void onPlayTTS(SoundInfo info) {
		sendEvent(5, info);
	}

	@Override
	public final void onRequestSend(boolean send, int type, int requestId, byte[] body, String tokenHead, String tokenTail, String url, String header) {
		// When send is false nothing is requested, and the engine receives no callback for that
		// requestId.
		if (send) {
			AMapNaviCoreLogger.addInfoLog("networkImp", "action:send");
			// The two token halves are joined here and travel with the task, which later posts
			// code 1 carrying requestId so the engine can match the reply.
			BackgroundExecutor.getInstance().execute(
					new NetworkTask(type, requestId, body, url, header, TextHelper.concatTwo(tokenHead, tokenTail)));
		}
	}

	@Override
	public final void onUpdateCurrentRoute(int id, boolean isReFresh) {
		// isReFresh travels as keepRoute; in case 9 it decides whether message 61 follows message
		// 43.
		sendEvent(9, new RouteSelectEvent(id, isReFresh));
	}

	@Override
	public final void onReroute(int type) {
	}

	@Override
	public final void onUpdateGPSSignalStrength(int strength) {
		sendEvent(10, strength);
	}

	@Override
	public final void onUpdateRouteData(int id, int pathCount, int segmentCount) {
		// Handled in case 8 by reportRouteSuccess, which rebuilds naviPaths and then notifies the
		// UI.
		sendEvent(8, new RouteDataEvent(id, pathCount, segmentCount));
	}

	@Override
	public final void onUpdateTravelNaviInfo(NaviInfoEvent naviInfoEvent) {
		sendEvent(6, naviInfoEvent);
	}

	/**
	 * Converts every engine path for route type id into a NaviPath with steps, links, coordinates,
	 * traffic lights, bounds and guide items, then selects the path at index. It is synchronized
	 * with reset and sendEvent, so a reset cannot clear naviPaths while it is being filled.
	 */
	public final synchronized void initNaviPath(int id, int index) {
		try {
			AMapNaviCoreManager manager = this.session == null ? null : this.session.coreManager;
			int count = manager != null ? manager.getTravelPathCount(id) : 0;
			// With no engine or zero paths it returns before clearing, so naviPaths and routeIds
			// keep the previous calculation.
			if (count <= 0) {
				return;
			}

			this.naviPaths.clear();
			this.routeIds = new int[count];

			for (int i = 0; i < count; i++) {
				NaviPath naviPath = new NaviPath();
				try {
					TravelRoute travelRoute;
					AMapNaviCoreManager manager2 = this.session.coreManager;
					if (manager2 != null) {
						travelRoute = manager2.getTravelRoute(i, id);
					} else {
						travelRoute = null;
					}

					if (travelRoute != null) {
						POIInfo startInfo = travelRoute.getStartInfo();
						naviPath.setStartPoint(new NaviLatLng(startInfo.latitude, startInfo.longitude));
						POIInfo endInfo = travelRoute.getEndInfo();
						naviPath.setEndPoint(new NaviLatLng(endInfo.latitude, endInfo.longitude));
						naviPath.setPathId(travelRoute.getPathID());
						naviPath.setAllLength(travelRoute.getLength());
						naviPath.setAllTime(travelRoute.getTravelTime());
						naviPath.setStepsCount(travelRoute.getSegmentCount());
						naviPath.setRouteType(id);
						naviPath.setLabels(travelRoute.getPathText());
						naviPath.setTrafficIncident(travelRoute.getRouteIncident());
						// pathMaxX and pathMinX end up holding latitude and pathMaxY and pathMinY
						// longitude, because of how y and x are read below. They start at opposite
						// extremes so the first point sets both bounds.
						double pathMaxX = -Double.MAX_VALUE;
						double pathMaxY = -Double.MAX_VALUE;
						double pathMinX = Double.MAX_VALUE;
						double pathMinY = Double.MAX_VALUE;
						ArrayList<AMapNaviStep> naviSteps = new ArrayList<>();
						ArrayList<NaviLatLng> lightLatLngs = new ArrayList<>();
						ArrayList<NaviLatLng> routeLatLngs = new ArrayList<>();
						// Runs across all segments, so step indexes point into the route-wide list
						// routeLatLngs and not into the segment. Example: segment 0 has 6 doubles
						// (3 points) and gets start 0, end 2; segment 1 has 4 doubles and gets
						// start 3, end 4.
						int startIndex = 0;
						int segmentIndex = 0;

						for (int segmentCount = travelRoute.getSegmentCount(); segmentIndex < segmentCount; ++segmentIndex) {
							TravelRouteSegment segment = travelRoute.getSegment(segmentIndex);
							AMapNaviStep aMapNaviStep = new AMapNaviStep();
							aMapNaviStep.setTime(segment.getTravelTime());
							aMapNaviStep.setIconType(segment.getManeuverIconID());
							aMapNaviStep.setLength(segment.getLength());
							aMapNaviStep.setStartIndex(startIndex);
							double[] segmentPoints = segment.getPoints();
							ArrayList<NaviLatLng> segmentLatLngs = new ArrayList<>();

							// Points come as (longitude, latitude) pairs
							if (segmentPoints != null) {
								// The bound length - 1 skips a trailing unpaired value in an
								// odd-length array.
								for (int pointIndex = 0; pointIndex < segmentPoints.length - 1; pointIndex += 2) {
									segmentLatLngs.add(new NaviLatLng(segmentPoints[pointIndex + 1], segmentPoints[pointIndex + 0]));
									startIndex += 1;
								}
							}

							// A segment with no points gets endIndex = startIndex - 1, one less
							// than its startIndex.
							aMapNaviStep.setEndIndex(startIndex - 1);
							aMapNaviStep.setCoords(segmentLatLngs);
							routeLatLngs.addAll(segmentLatLngs);
							ArrayList<AMapNaviLink> aMapNaviLinks = new ArrayList<>();
							int linkIndex = 0;

							for (int linkCount = segment.getLinkCount(); linkIndex < linkCount; ++linkIndex) {
								TravelRouteLink link = segment.getLink(linkIndex);
								AMapNaviLink aMapNaviLink = new AMapNaviLink();
								aMapNaviLink.setTime(link.getTravelTime());
								aMapNaviLink.setRoadClass(link.getRoadClass());
								aMapNaviLink.setRoadName(link.getRoadName());
								aMapNaviLink.setOwnership(link.getOwnership());
								aMapNaviLink.setRoadType(link.getRoadType());
								aMapNaviLink.setTrafficLights(link.hasTrafficLight());
								aMapNaviLink.setLength(link.getLength());
								double[] linkPoints = link.getPoints();
								// The last pair of a link with a light gives the light position.
								// The array ends …, lon, lat, so x is the latitude and y the
								// longitude, matching NaviLatLng(lat, lon).
								if (link.hasTrafficLight() && linkPoints.length > 1) {
									double x = linkPoints[linkPoints.length - 1];
									double y = linkPoints[linkPoints.length - 2];
									lightLatLngs.add(new NaviLatLng(x, y));
								}
								ArrayList<NaviLatLng> linkLatLngs = new ArrayList<>();
								int linkLen = linkPoints.length;
								for (int coordIndex = 0; coordIndex < linkLen - 1; coordIndex += 2) {
									double y = linkPoints[coordIndex + 1];
									double x = linkPoints[coordIndex];
									linkLatLngs.add(new NaviLatLng(y, x));
									// Bounds come only from link points; segment points are not
									// included in them.
									if (pathMaxX < y) {
										pathMaxX = y;
									}
									if (pathMaxY < x) {
										pathMaxY = x;
									}
									if (pathMinX > y) {
										pathMinX = y;
									}
									if (pathMinY > x) {
										pathMinY = x;
									}
								}
								aMapNaviLink.setCoords(linkLatLngs);
								aMapNaviLinks.add(aMapNaviLink);
							}

							aMapNaviStep.setLinks(aMapNaviLinks);
							aMapNaviStep.setTrafficLightCount(aMapNaviStep.getTrafficLightNumber());
							naviSteps.add(aMapNaviStep);
						}

						naviPath.setLightList(lightLatLngs);
						naviPath.setListStep(naviSteps);
						naviPath.setList(routeLatLngs);
						// The bounds are built as (maxLat, maxLon) and (minLat, minLon), and
						// LatLngBounds takes the south-west corner first.
						naviPath.setMaxCoordForPath(new NaviLatLng(pathMaxX, pathMaxY));
						naviPath.setMinCoordForPath(new NaviLatLng(pathMinX, pathMinY));
						naviPath.setCenter(NaviUtils.computeCenter(pathMinX, pathMinY, pathMaxX, pathMaxY));
						LatLng pathMinLatLng = new LatLng(pathMinX, pathMinY);
						LatLng pathMaxLatLng = new LatLng(pathMaxX, pathMaxY);
						naviPath.setBounds(new LatLngBounds(pathMinLatLng, pathMaxLatLng));
						ArrayList<AMapNaviGuide> aMapNaviGuides = new ArrayList<>();
						AMapNaviCoreManager manager3 = this.session.coreManager;
						NaviGuideItem[] travelNaviGuideItems;

						if (manager3 != null) {
							travelNaviGuideItems = manager3.getTravelNaviGuideList(i, id);
						} else {
							travelNaviGuideItems = null;
						}

						// Guide items are copied one to one, in engine order, into AMapNaviGuide
						// objects.
						for (NaviGuideItem guideItem : travelNaviGuideItems) {
							AMapNaviGuide aMapNaviGuide = new AMapNaviGuide(guideItem);
							aMapNaviGuides.add(aMapNaviGuide);
						}
						naviPath.setGuideList(aMapNaviGuides);
						naviPath.setGuideGroups(travelRoute.getGuideGroups());
					}
				} catch (Throwable e) {
					(e).printStackTrace();
					ErrorReporter.report(e, "rObserver", "initNaviPath1");
				}

				// The path is stored even when building it threw, so each index up to count has a
				// key, though its NaviPath may be partly or wholly empty.
				this.routeIds[i] = 12 + i;
				this.naviPaths.put(12 + i, naviPath);
			}
			// Runs after all paths are stored, so the size check in selectRoute sees the new
			// count.
			selectRoute(index);
		} catch (Throwable e2) {
			ErrorReporter.report(e2, "MyRouteObserver", "initNaviPath");
			(e2).printStackTrace();
		}
	}

	/**
	 * Runs on the worker thread for code 8. It builds the paths first, so the UI already sees
	 * filled naviPaths and routeIds when messages 28 and 40 arrive.
	 */
	public static void reportRouteSuccess(NaviObserverImpl observer, int id, int pathCount, int segmentCount) {
		try {
			// The third engine value, named segmentCount, is passed as the index of the path to
			// select.
			observer.initNaviPath(id, segmentCount);
			AMapCalcRouteResult aMapCalcRouteResult = new AMapCalcRouteResult();
			// pathCount, not id, is converted into the calculation type reported to the UI and
			// sent to statistics.
			aMapCalcRouteResult.setCalcRouteType(NaviUtils.toCalcRouteType(pathCount));
			aMapCalcRouteResult.setRouteid(observer.routeIds);

			Handler uiHandler = observer.uiHandler;

			if (uiHandler != null) {
				uiHandler.obtainMessage(28, observer.routeIds).sendToTarget();
				uiHandler.obtainMessage(40, aMapCalcRouteResult).sendToTarget();
			}

			StatEvent statEvent = new StatEvent(observer.context, "navi", "7.6.0", "O006");
			JSONObject jSONObject = new JSONObject();
			jSONObject.put("amap_navi_calculation", "1");
			// Route type 3 is recorded as "1" and every other type as "2".
			jSONObject.put("amap_navi_type", id == 3 ? "1" : "2");
			jSONObject.put("amap_navi_calculation_type", String.valueOf(pathCount));
			statEvent.setParams(jSONObject.toString());
			StatUploader.upload(statEvent, observer.context);
		} catch (Exception e) {
			(e).printStackTrace();
		}
	}

	/**
	 * Converts an engine failure into an error code, sends it to the UI as messages 41 and 29, and
	 * uploads a statistics event whose fail type starts at 3.
	 */
	public static void reportRouteFailure(NaviObserverImpl observer, CalcRouteInfo calcRouteInfo) {
		int fail = 3;
		try {
			int errorCode;

			// State 10000 takes its code from the REST service info code and sets the fail type to
			// 2. States 13 and 19 become 19 and 20, and any other state is used unchanged.
			// Example: state 13 gives errorCode 19, which then sets the fail type to 1.
			if (calcRouteInfo.state == 10000) {
				errorCode = PayResultActivity.b_2.b(Integer.parseInt(calcRouteInfo.errorInfo.infoCode));
				fail = 2;
			} else {
				if (calcRouteInfo.state == 13) {
					errorCode = 19;
				} else if (calcRouteInfo.state == 19) {
					errorCode = 20;
				} else {
					errorCode = calcRouteInfo.state;
				}
			}

			AMapCalcRouteResult aMapCalcRouteResult = new AMapCalcRouteResult();
			aMapCalcRouteResult.setCalcRouteType(NaviUtils.toCalcRouteType(calcRouteInfo.type));
			aMapCalcRouteResult.setErrorCode(errorCode);
			aMapCalcRouteResult.setErrorDescription(calcRouteInfo.stateText);
			// The detail string joins the calculation type, engine error code, state and REST info
			// code, each after a Chinese label.
			aMapCalcRouteResult.setErrorDetail(new StringBuilder().append("原始算路类型为：").append(calcRouteInfo.type).append("原始引擎错误码为：").append(calcRouteInfo.errorCode).append("开平错误码为：").append(calcRouteInfo.state).append("rest服务错误码").append(calcRouteInfo.errorInfo.infoCode).toString());
			PayResultActivity.b_2.e0(calcRouteInfo.errorInfo, errorCode);
			Handler uiHandler = observer.uiHandler;

			if (uiHandler != null) {
				uiHandler.obtainMessage(41, aMapCalcRouteResult).sendToTarget();
				uiHandler.obtainMessage(29, Integer.valueOf(errorCode)).sendToTarget();
			}

			// This override runs after the state branch, so an info code that maps to 19 or 2 also
			// ends with fail type 1.
			if (19 == errorCode || 2 == errorCode) {
				fail = 1;
			}

			JSONObject jSONObject = new JSONObject();
			jSONObject.put("amap_navi_calculation", "0");
			jSONObject.put("amap_navi_calculation_fail_type", String.valueOf(fail));
			jSONObject.put("amap_navi_calculation_fail_code", String.valueOf(errorCode));
			byte naviType;

			// (char) 49 is '1' and (char) 50 is '2', so mode 2 records "1" and every other mode
			// "2", the same strings used in reportRouteSuccess.
			if (calcRouteInfo.mode == 2) {
				naviType = 49;
			} else {
				naviType = 50;
			}

			jSONObject.put("amap_navi_type", String.valueOf((char) naviType));
			jSONObject.put("amap_navi_calculation_type", String.valueOf(calcRouteInfo.type));
			StatEvent statEvent = new StatEvent(observer.context, "navi", "7.6.0", "O006");
			statEvent.setParams(jSONObject.toString());
			StatUploader.upload(statEvent, observer.context);
		} catch (Exception e) {
			(e).printStackTrace();
		}
	}

	/**
	 * Copies a guidance event into the shared naviInfo and innerNaviInfo and posts both as
	 * messages 1 and 27. A null event changes nothing and sends nothing.
	 */
	public static void handleGuideUpdate(NaviObserverImpl observer, NaviInfoEvent naviInfoEvent) {
		if (naviInfoEvent == null) {
			return;
		}

		try {
			observer.lastEvent = naviInfoEvent;
			observer.naviInfo.pathID = naviInfoEvent.pathID;
			// The engine's type is zero-based, and NaviInfo stores it shifted up by one.
			observer.naviInfo.setNaviType(naviInfoEvent.type + 1);
			observer.naviInfo.setCurrentRoadName(naviInfoEvent.curRoadName);
			observer.naviInfo.setNextRoadName(naviInfoEvent.nextRoadName);
			observer.naviInfo.setPathRetainDistance(naviInfoEvent.routeRemainDist);
			observer.naviInfo.setPathRetainTime(naviInfoEvent.routeRemainTime);
			observer.naviInfo.setCurStepRetainDistance(naviInfoEvent.segmentRemainDist);
			observer.naviInfo.setCurStepRetainTime(naviInfoEvent.segmentRemainTime);
			observer.naviInfo.setCurStep(naviInfoEvent.curSegIdx);
			observer.naviInfo.setCurLink(naviInfoEvent.curLinkIdx);
			observer.naviInfo.setCurPoint(naviInfoEvent.curPointIdx);
			observer.naviInfo.m_Split = naviInfoEvent.split;
			observer.naviInfo.setIconType(naviInfoEvent.maneuverID);
			observer.innerNaviInfo.setInnerNaviInfo(observer.naviInfo);

			Handler uiHandler = observer.uiHandler;

			if (uiHandler != null) {
				// The same naviInfo and innerNaviInfo instances are sent every time, so a receiver
				// holding one sees later updates written into it.
				uiHandler.obtainMessage(1, observer.naviInfo).sendToTarget();
				uiHandler.obtainMessage(27, observer.innerNaviInfo).sendToTarget();
			}
		} catch (Throwable e) {
			ErrorReporter.report(e, "MyGuideObserver", "onUpdateNaviInfo");
			(e).printStackTrace();
		}
	}

	/**
	 * Builds an AMapNaviLocation from the first matched position only. It stores it on this
	 * observer and in LocationHolder, and also copies the speed into naviInfo.
	 */
	public static void handleLocationUpdate(NaviObserverImpl observer, LocInfo locInfo) {
		try {
			// An empty MatchInfos array throws here, and the catch reports it, so nothing is
			// stored or sent for that update.
			LocMatchInfo matchInfo = locInfo.MatchInfos[0];
			LocMapPoint stPos = matchInfo.stPos;
			// Engine positions are scaled by 3,600,000 per degree
			double latitude = (double) stPos.lat / 3600000.0D;
			// Example: lon 419040000 / 3600000 = 116.4 degrees.
			double longitude = (double) stPos.lon / 3600000.0D;
			AMapNaviLocation location = new AMapNaviLocation();
			location.setAccuracy(locInfo.posAcc);
			location.setAltitude(LocationHolder.altitude);
			location.setBearing(matchInfo.course);
			location.setSpeed(locInfo.speed);
			location.setCurStepIndex(matchInfo.segmCur);
			location.setCurLinkIndex(matchInfo.linkCur);
			location.setCurPointIndex(matchInfo.posCur);
			// Route mode 2 gives location type 1, and every other mode gives 2.
			location.setType(2 == observer.session.routeMode ? 1 : 2);
			// Match codes 1 and 2 both count as matched; any other code, including 128, counts as
			// unmatched.
			location.setMatchStatus(matchInfo.isOnGuideRoad == 1 || matchInfo.isOnGuideRoad == 2 ? 1 : 0);
			location.setCoord(new NaviLatLng(latitude, longitude));
			location.setTime(System.currentTimeMillis());
			location.setLocationType(matchInfo.isOnGuideRoad == 128 ? 1 : 0);
			observer.naviInfo.setCurrentSpeed((int) locInfo.speed);
			observer.lastLocation = location;
			LocationHolder.currentLocation = location;

			// With route mode 0 the location is still stored, but the UI receives no message 22.
			if (observer.session.routeMode != 0) {
				Handler uiHandler = observer.uiHandler;

				if (uiHandler != null) {
					uiHandler.obtainMessage(22, location).sendToTarget();
				}
			}
		} catch (Throwable e) {
			ErrorReporter.report(e, "gObserver", "updateNaviInfo");
			(e).printStackTrace();
		}
	}

	/**
	 * Runs on the worker thread and dispatches on message.what: 1 and 2 network reply, 3 location,
	 * 4 route failure, 5 speech, 6 guidance, 7 stop, 8 route data, 9 route selection, 10 GPS
	 * signal. Unknown codes are ignored.
	 */
	public final class EventHandler extends Handler {
		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message message) {
			int type;

			try {
				int i;
				switch (message.what) {
					case 1:
					case 2:
						// Network response handed back to the engine
						try {
							NetResult netResult = (NetResult) message.obj;
							NaviManager session = NaviObserverImpl.this.session;
							int requestId = netResult.requestId;
							byte[] data = netResult.data;
							// Status 100 is passed when the response has a body and 6 when it has
							// none, including the empty result NetworkTask sends after an
							// exception.
							if (data != null) {
								i = 100;
							} else {
								i = 6;
							}

							String text = netResult.text;

							Objects.requireNonNull(session);

							AMapNaviCoreLogger.addInfoLog("networkImp", "action:callback");
							AMapNaviCoreManager coreManager = session.coreManager;
							if (coreManager != null) {
								coreManager.travelNetworkCallback(requestId, i, data, text);
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
						break;
					case 3:
						handleLocationUpdate(NaviObserverImpl.this, (LocInfo) message.obj);
						break;
					case 4:
						reportRouteFailure(NaviObserverImpl.this, (CalcRouteInfo) message.obj);
						break;
					case 5:
						NaviObserverImpl observer = NaviObserverImpl.this;
						SoundInfo soundInfo = (SoundInfo) message.obj;

						try {
							// Sound type -200 is sent as arg1 4 and every other type as 1, with
							// the text as obj, on UI message 17.
							type = soundInfo.type == -200 ? 4 : 1;
							Handler uiHandler = observer.uiHandler;

							if (uiHandler != null) {
								uiHandler.obtainMessage(17, type, 0, soundInfo.text).sendToTarget();
							}
						} catch (Throwable e) {
							ErrorReporter.report(e, "gObserver", "onPlayTTS");
							e.printStackTrace();
						}

						break;
					case 6:
						handleGuideUpdate(NaviObserverImpl.this, (NaviInfoEvent) message.obj);
						break;
					case 7:
						NaviObserverImpl observer2 = NaviObserverImpl.this;
						int n = (Integer) message.obj;

						try {
							NaviManager session = observer2.session;

							if (session != null) {
								// Marks the session as having no current route before the UI hears
								// of the stop.
								session.currentRouteId = -1;
							}

							Handler uiHandler = observer2.uiHandler;

							if (uiHandler != null) {
								// The stop type is sent shifted up by one.
								uiHandler.obtainMessage(9, Integer.valueOf(n + 1)).sendToTarget();
							}
						} catch (Throwable e2) {
							ErrorReporter.report(e2, "gObserver", "onNaviStop");
							e2.printStackTrace();
						}

						break;
					case 8:
						RouteDataEvent dataEvent = (RouteDataEvent) message.obj;
						reportRouteSuccess(NaviObserverImpl.this, dataEvent.routeId, dataEvent.pathCount, dataEvent.segmentCount);
						break;
					case 9:
						RouteSelectEvent selectEvent = (RouteSelectEvent) message.obj;
						NaviObserverImpl observer3 = NaviObserverImpl.this;
						int counter = selectEvent.routeId;
						try {
							// The engine's id is used directly as the index into naviPaths, so id
							// 0 selects the path under key 12.
							observer3.selectRoute(counter);
							Handler uiHandler = observer3.uiHandler;

							if (uiHandler != null) {
								uiHandler.obtainMessage(43, Integer.valueOf(counter)).sendToTarget();

								// Message 61 is sent only when a UI handler exists and the engine
								// flagged a refresh.
								if (selectEvent.keepRoute) {
									observer3.uiHandler.obtainMessage(61).sendToTarget();
								}
							}
						} catch (Throwable e3) {
							ErrorReporter.report(e3, "MyRouteObserver", "onSelectRouteId");
							e3.printStackTrace();
						}

						break;
					case 10:
						NaviObserverImpl observer4 = NaviObserverImpl.this;
						int state = (Integer) message.obj;
						NaviManager navi = observer4.session;

						if (navi != null) {
							// Signal state 1 sets navigating to true and any other state sets it
							// to false; the UI gets true only for state 2.
							navi.navigating = state == 1;
						}

						Handler uiHandler = observer4.uiHandler;

						if (uiHandler != null) {
							uiHandler.obtainMessage(36, state == 2).sendToTarget();
						}
				}

			} catch (Exception e4) {
				(e4).printStackTrace();
			}
		}
	}

	/**
	 * Performs one engine network request on the background executor and always answers with code
	 * 1. The reply carries the response body on success, and null data and text on an exception,
	 * so the engine still gets a callback for requestId.
	 */
	public final class NetworkTask implements Runnable {
		public int requestId;
		public byte[] body;
		public String header;
		public String url;
		public String token;

		public NetworkTask(int type, int requestId, byte[] body, String url, String header, String token) {
			this.requestId = requestId;
			this.body = body;
			this.url = url;
			this.header = header;
			this.token = token;
		}

		@Override
		public final void run() {
			try {
				NetResponse r = PayResultActivity.b_2.r(NaviObserverImpl.this.context, this.token,
						this.body, this.url, this.header);
				byte[] data;

				if (r != null) {
					data = r.data;
				} else {
					data = null;
				}

				// r is passed even when null.
				String text = PayResultActivity.b_2.J(r);
				sendEvent(1, new NetResult(this.requestId, data, text, null));
			} catch (Throwable e) {
				(e).printStackTrace();
				ErrorReporter.report(e, "rObserver", "RouteTask run");
				sendEvent(1, new NetResult(this.requestId, null, null, null));

			}
		}
	}

	/**
	 * Payload of code 9; routeId is used as an index into the stored paths, and keepRoute decides
	 * whether message 61 follows.
	 */
	public final class RouteSelectEvent {
		public boolean keepRoute;
		public int routeId;

		public RouteSelectEvent(int routeId, boolean keepRoute) {
			this.routeId = routeId;
			this.keepRoute = keepRoute;
		}
	}

	/**
	 * Payload of code 8, unpacked in case 8 into the three values reportRouteSuccess takes.
	 */
	public final class RouteDataEvent {
		public int pathCount;
		public int routeId;
		public int segmentCount;

		public RouteDataEvent(int routeId, int pathCount, int segmentCount) {
			this.routeId = routeId;
			this.pathCount = pathCount;
			this.segmentCount = segmentCount;
		}
	}
}
