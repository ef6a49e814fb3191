/*
 * Drives the in-page navigation screen. It inflates a layout into an LbsNaviView, puts a map view
 * (an AMapNaviCoreEyrieView or a BaseNaviView) at the bottom of the navi container, and routes the
 * controls' clicks to onClick. It also keeps panel sizes, the car lock center, and the logo,
 * road-name and lane-view margins in step with orientation and the half-screen state. initView
 * must run first, because every other method reads the views, naviView, aMap, handler and activity
 * that it assigns. When the map view reports that it has loaded, onNaviViewLoaded measures the
 * screen and runs layoutAllViews, which ends in updateHalfScreenLayout. The nested handler carries
 * a one-second tick for the settings popup, a stop for that tick, and an automatic hide of the
 * exit panel.
 */
package app.navi.observer;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayResultActivity;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyTrafficStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapRouteActivity;
import com.amap.api.navi.INavi;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.MyNaviViewListener;
import com.amap.api.navi.R;
import com.amap.api.navi.core.view.BaseNaviView;
import com.amap.api.navi.core.view.a_2;
import com.amap.api.navi.model.AMapNaviMarkerOptions;
import com.amap.api.navi.model.AMapNotAvoidInfo;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.services.view.NaviInfoLayout_L;
import com.amap.api.navi.services.view.NaviInfoLayout_P;
import com.amap.api.navi.services.view.c_2;
import com.amap.api.navi.services.view.g_2;
import com.amap.api.navi.services.view.h_2;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.LbsNaviView;
import com.amap.api.navi.view.NightModeImageView;
import com.amap.api.navi.view.NightModeLinearLayout;
import com.amap.api.navi.view.NightModeTextView;
import com.amap.api.navi.view.NightModeView;
import com.amap.api.navi.view.TrafficProgressBar;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.amap.api.navi.view.statusbar.NavigationStatusBarView;
import com.amap.api.navi.view.statusbar.StatusBarGpsItemView;
import com.autonavi.amap.navicore.AMapNaviCoreLogger;
import com.autonavi.amap.navicore.eyrie.AMapNaviCoreEyrieView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Besides handling clicks, the class is registered on naviView in initView both as its navi view
 * listener and as its view-change listener. The size-change callbacks a(boolean, float) and
 * e(boolean) hop onto the UI thread before touching views.
 */
@SuppressLint("NewApi")
public final class LbsNaviController
		implements View.OnClickListener, a_2.a_3, MyNaviViewListener {

	// ========== Section: Static Fields ==========
	public static int landPanelHeight = 220;
	/**
	 * These static sizes are shared by every instance. initView overwrites the land width (180dp),
	 * land height (74dp), portrait height (a dimension resource) and collapsed height (40dp), and
	 * updateScreenMetrics resets the expanded height, so these pixel initializers only hold before
	 * those calls.
	 */
	public static int landPanelWidth = 540;
	public static int portPanelHeight = 342;
	public static int collapsedPanelHeight = 120;
	public static int expandedPanelHeight = 500;

	// ========== Section: Fields ==========
	public Context context;
	public ZoomInIntersectionView zoomInIntersectionView;
	public NaviInfoLayout_L naviInfoLandLayout;
	public NaviInfoLayout_P naviInfoPortLayout;
	public a_2 naviView;
	public TextView speedText;
	public TextView keepOnCaption;
	public NightModeTextView settingsPortraitButton;
	public NightModeTextView settingsLandButton;
	public NightModeTextView exitPortraitButton;
	public NightModeTextView exitLandButton;
	public NightModeTextView exitSimButton;
	public NightModeTextView continueNaviButton;
	public NightModeTextView exitNaviText;
	public NightModeTextView cancelNaviText;
	public TextView speedModeText;
	public LbsNaviView lbsView;
	/**
	 * These placeholder sizes are used until updateScreenMetrics reads the real display size in
	 * onNaviViewLoaded.
	 */
	public int screenHeight = 800;
	public int screenWidth = 480;
	/**
	 * This cache of naviView's last height and width lets onLayoutSizeChanged skip relayout when
	 * nothing changed.
	 */
	public int lastLayoutHeight = 0;
	public int lastLayoutWidth = 0;
	/**
	 * The lock center is given as fractions of the map view and passed to setCustomizedLockCenter.
	 * The default Y of 2/3 is the same value onNaviMapMode picks for map mode 0.
	 */
	public double lockCenterX = 0.5;
	public double lockCenterY = 0.6666666666666666;
	public NightModeLinearLayout naviInfoLayout;
	public NightModeLinearLayout naviInfoLayoutSim;
	public View rootView;
	public RelativeLayout topLayer;
	public NightModeImageView routeTmcButton;
	public NightModeImageView previewButton;
	public NightModeImageView broadcastButton;
	public NightModeImageView silenceButton;
	public NightModeImageView conciseButton;
	public NightModeImageView detailButton;
	public NightModeLinearLayout broadcastBtnGroup;
	public NightModeView broadcastDivider1;
	public NightModeView broadcastDivider2;
	public NightModeLinearLayout alertLayout;
	public LinearLayout tmcContainer;
	public TrafficProgressBar tmcProgressBar;
	public AMap aMap;
	public DriveWayView driveWayView;
	public LinearLayout forbiddenLayout;
	public TextView forbiddenText;
	public NightModeTextView forbiddenLabel;
	public boolean timeKmEnabled;
	public RelativeLayout roadNameContainer;
	public NightModeTextView roadNameText;
	/**
	 * isNaviShown and overviewMode are set only by onNaviViewShowMode and the preview button.
	 * isHalfScreen is written only by updateHalfScreenLayout, which forces it false while
	 * navigation is hidden or in overview.
	 */
	public boolean isNaviShown = true;
	public boolean isLandscape = false;
	public boolean isHalfScreen = false;
	public boolean overviewMode = false;
	/**
	 * The emulator speed level cycles 1, 2, 3 on each speed-mode click; level 2 corresponds to the
	 * 80 setting.
	 */
	public int emulatorSpeedLevel = 2;
	/**
	 * This flag is only read and toggled when naviType is 2. It starts true, so the first settings
	 * click pauses the engine.
	 */
	public boolean isPaused = true;
	public NightModeImageView zoomInButton;
	public NightModeImageView zoomOutButton;
	public LinearLayout zoomLayout;
	public FrameLayout roadSwitchesContainer;
	public NightModeImageView roadSwitchesButton;
	public NightModeImageView elevateSwitchesButton;
	public NightModeImageView refreshButton;
	public RelativeLayout exitLayout;
	public StatusBarGpsItemView gpsItemView;
	public AmapRouteActivity activity;
	/**
	 * Each animation scales only the X axis, between 0 and full width, with Y held at 1. initView
	 * sets every duration to 300 ms.
	 */
	public ScaleAnimation exitPanelShowAnim = new ScaleAnimation(0.0F, 1.0F,
			1.0F, 1.0F, 1, 0.0F, 1, 0.0F);
	public ScaleAnimation exitPanelHideAnim = new ScaleAnimation(1.0F, 0.0F,
			1.0F, 1.0F, 1, 1.0F, 1, 0.0F);
	public ScaleAnimation panelHideAnim = new ScaleAnimation(1.0F, 0.0F,
			1.0F, 1.0F, 1, 0.0F, 1, 0.0F);
	public ScaleAnimation panelShowAnim = new ScaleAnimation(0.0F, 1.0F, 1.0F,
			1.0F, 1, 1.0F, 1, 0.0F);
	public AMapNaviViewOptions viewOptions = null;
	public ScaleAnimation broadcastShowAnim = new ScaleAnimation(0.0F, 1.0F,
			1.0F, 1.0F, 1, 1.0F, 1, 0.0F);
	public c_2 popupA;
	public h_2 popupB;
	/**
	 * naviType is copied from the engine in initView. Value 2 turns the settings button into
	 * pause/resume and selects the sim info layout. Value 1 enables the speed view, the refresh
	 * button and the road name.
	 */
	public int naviType = 1;
	/**
	 * A nonzero state shifts the map logo right by the elevate button's width in
	 * updateLogoMargins.
	 */
	public int parallelRoadState = 0;
	public Map<AMapNaviMarkerOptions, Marker> markerMap;
	/**
	 * These fields are written by a(boolean, float). topOffset is added in dp to the forbidden
	 * layout's 6dp top margin while topOffsetEnabled is true.
	 */
	public boolean topOffsetEnabled;
	public int topOffset;
	public LbsNaviListener naviListener;
	public INavi naviEngine;
	public FrameLayout customBottomView;
	public g_2 popupDirection;

	/**
	 * popupDirection receives this listener in initView. Each callback applies the chosen setting
	 * to viewOptions or naviView first, then forwards the value to the AmapNaviPage callback if
	 * one is registered.
	 */
	public com.amap.api.navi.services.view.g_2.a_2 settingsListener = new com.amap.api.navi.services.view.g_2.a_2() {
		@Override
		public final void a(int mode) {
			// These defaults match mode 0, so any mode outside 0 to 2 also ends up as automatic
			// day/night switching.
			boolean autoNightMode = true;
			boolean userNightMode = false;
			switch (mode) {
			case 0: // auto
				autoNightMode = true;
				userNightMode = false;
				break;
			case 1: // day
				autoNightMode = false;
				userNightMode = false;
				break;
			case 2: // night
				autoNightMode = false;
				userNightMode = true;
				break;
			default:
				break;
			}
			viewOptions.setAutoNaviViewNightMode(autoNightMode);
			viewOptions.setNaviNight(userNightMode);
			naviView.updateDayNightMode();
			INaviInfoCallback callback = AmapNaviPage.getInstance()
					.getCallback();
			if (callback != null) {
				callback.onDayAndNightModeChanged(mode);
			}
		}

		@Override
		public final void b(int mode) {
			// Modes 1 and 2 map to naviView modes 1 and 0; any other value leaves the view mode
			// unchanged, but it is still reported.
			updateNaviDirection(mode);
			INaviInfoCallback callback = AmapNaviPage.getInstance()
					.getCallback();
			if (callback != null) {
				callback.onNaviDirectionChanged(mode);
			}
		}

		@Override
		public final void c(int mode) {
			INaviInfoCallback callback = AmapNaviPage.getInstance()
					.getCallback();
			if (callback != null) {
				callback.onBroadcastModeChanged(mode);
			}
		}

		@Override
		public final void a(boolean autoZoom) {
			// The flag must be stored in viewOptions before updateAutoChangeZoom, which is what
			// makes the view apply it.
			viewOptions.setAutoChangeZoom(autoZoom);
			naviView.updateAutoChangeZoom();
			INaviInfoCallback callback = AmapNaviPage.getInstance()
					.getCallback();
			if (callback != null) {
				callback.onScaleAutoChanged(autoZoom);
			}
		}
	};
	/**
	 * While true, the handler reposts message 1 every second. onClick sets it when it opens the
	 * settings popup, and message 2 (sent on dismiss) clears it.
	 */
	public boolean isTicking;
	/**
	 * The forbidden banner is shown only while this is non-null; see updateForbiddenVisibility.
	 */
	public AMapNotAvoidInfo notAvoidInfo;
	public int strategy;
	/**
	 * This is stamped by recalculateRoute. The refresh button only recalculates when more than
	 * 6000 ms have passed since this time.
	 */
	public long lastRecalcTime;
	public int routeId;
	public LinearLayout remainingInfoLayout;
	public NightModeTextView remainingDistancePortrait;
	public NightModeTextView remainingTimePortrait;
	public NightModeTextView remainingTxtPortrait;
	public RelativeLayout naviContainer;
	public FrameLayout timeAndKmContainer;
	public FrameLayout middleContainer;
	public RelativeLayout footerLandContainer;
	public LinearLayout bottomLayout;
	public NavigationStatusBarView statusBarView;
	public RelativeLayout drivewayContainer;
	public LbsNaviHandler handler;

	// ========== Section: Constructor ==========
	public LbsNaviController(LbsNaviView lbsView) {
		// The constructor only stores the host view and its context. Every view field, naviView,
		// handler and activity stay null until initView runs.
		routeId = 12;
		isTicking = true;
		markerMap = new HashMap<>();
		topOffsetEnabled = false;
		topOffset = 0;
		this.lbsView = lbsView;
		context = lbsView.getContext();
	}

	// ========== Named Methods ==========

	@Override
	public final void a(boolean enabled, float topPadding) {
		// Repeated calls with the same flag return at once, so a changed padding is not applied
		// unless the flag also flips.
		if (topOffsetEnabled == enabled)
			return;
		topOffsetEnabled = enabled;
		// The padding is truncated, e.g. 24.7 becomes 24, which gives a top margin of dpToPx(30)
		// while enabled, or dpToPx(6) when disabled.
		topOffset = (int) topPadding;
		// The margin is only rewritten if the banner is on screen right now; a hidden banner keeps
		// its previous margin.
		if (forbiddenLayout.isShown()) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public final void run() {
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) forbiddenLayout
							.getLayoutParams();
					if (topOffsetEnabled)
						params.topMargin = NaviUtils.dpToPx(context, 6
								+ topOffset);
					else
						params.topMargin = NaviUtils.dpToPx(context, 6);
					forbiddenLayout.setLayoutParams(params);
				}
			});
		}
	}

	/**
	 * Direction setting 1 selects naviView mode 1 and setting 2 selects mode 0; other values are
	 * ignored.
	 */
	public final void updateNaviDirection(int mode) {
		if (mode == 1)
			naviView.setNaviMode(1);
		else if (mode == 2)
			naviView.setNaviMode(0);
	}

	/**
	 * This places a popup along the bottom, lifted 20px plus the height of the custom bottom view.
	 * Landscape half screen puts it on the right half, e.g. x=960 and width 960 on a 1920px
	 * screen. Full landscape starts it right of the land panel. Portrait spans the full width.
	 */
	public final void positionPopup(PopupWindow popup) {
		int bottomOffset = 20;
		if (customBottomView != null)
			bottomOffset += customBottomView.getHeight();
		// An already visible popup is moved with update; passing -1 as the height leaves its
		// height as it is.
		if (popup.isShowing()) {
			if (isLandscape) {
				if (isHalfScreen)
					popup.update(screenWidth / 2, bottomOffset,
							screenWidth / 2, -1);
				else
					popup.update(landPanelWidth, bottomOffset, screenWidth
							- landPanelWidth, -1);
			} else {
				popup.update(0, bottomOffset, screenWidth, -1);
			}
		} else {
			if (isLandscape) {
				if (isHalfScreen) {
					popup.setWidth(screenWidth / 2);
					popup.showAtLocation(rootView, 80, screenWidth / 2,
							bottomOffset);
				} else {
					popup.setWidth(screenWidth - landPanelWidth);
					popup.showAtLocation(rootView, 80, landPanelWidth,
							bottomOffset);
				}
			} else {
				popup.setWidth(screenWidth);
				popup.showAtLocation(rootView, 80, 0, bottomOffset);
			}
		}
	}

	/**
	 * This builds the whole screen in order: it inflates views and creates the map view, finds
	 * widgets, attaches listeners, styles the map, shows a status toast, and creates the settings
	 * popup. It then applies stored view options and reports the starting settings. The outer
	 * catch reports any failure, and whatever follows the failing step is skipped.
	 */
	public final void initView(AmapRouteActivity activity, Bundle savedInstanceState) {
		try {
			this.activity = activity;
			// The dialog opened under this tag is removed in onNaviViewLoaded once the map view
			// reports it has loaded.
			activity.showLoadingDialog("initDialog");
			viewOptions = new AMapNaviViewOptions();
			naviEngine = AMapNavi.getInstance(context);
			naviType = naviEngine.getNaviType();
			rootView = ResourceHelper.inflate(context,
					com.mobile.auth.R.attr.actionMenuTextAppearance, null);
			lbsView.addView(rootView);

			// Initialize naviView (eyrie view or base)
			boolean eyrieEnabled = PayResultActivity.b_2.V0(context,
					"eyrie_view_able", true);
			// The eyrie view is used only when the stored switch allows it and the engine type is
			// 0; otherwise a BaseNaviView is built.
			if (eyrieEnabled
					&& AmapNaviPage.getInstance().getEngineType() == 0)
				naviView = new AMapNaviCoreEyrieView(context);
			else
				naviView = new BaseNaviView(context);
			naviContainer = (RelativeLayout) rootView
					.findViewById(R.id.navi_sdk_navi_container);
			// Index 0 puts the map beneath every other child of the container. onCreate must
			// follow before listeners are attached.
			naviContainer.addView(naviView, 0);
			naviView.onCreate(savedInstanceState);
			naviView.addAMapNaviViewListener(this);
			naviView.setNaviViewChangeListener(this);
			naviListener = new LbsNaviListener(context, naviView, this);
			handler = new LbsNaviHandler(this);
			strategy = RouteStrategyUtil.getStrategy(context);
			// These calls overwrite the shared static sizes with density-scaled values that later
			// layout math depends on.
			landPanelWidth = NaviUtils.dpToPx(context, 180);
			landPanelHeight = NaviUtils.dpToPx(context, 74);
			portPanelHeight = (int) ResourceHelper.getResources().getDimension(
					com.mobile.auth.R.drawable.abc_seekbar_thumb_material);
			collapsedPanelHeight = NaviUtils.dpToPx(context, 40);
			exitPanelShowAnim.setDuration(300);
			exitPanelHideAnim.setDuration(300);
			panelHideAnim.setDuration(300);
			panelShowAnim.setDuration(300);
			broadcastShowAnim.setDuration(300);

			// Find all views
			try {
				// Every lookup, plus the attaching of widgets to naviView, sits in one try. A
				// failure here is reported, leaves the later fields null, and the listener block
				// below then fails into its own catch.
				roadSwitchesContainer = (FrameLayout) rootView
						.findViewById(R.id.navigation_road_switches_container);
				roadSwitchesButton = (NightModeImageView) rootView
						.findViewById(R.id.navigation_road_switches);
				elevateSwitchesButton = (NightModeImageView) rootView
						.findViewById(R.id.navigation_elevate_switches);
				naviInfoLandLayout = (NaviInfoLayout_L) rootView
						.findViewById(R.id.navi_sdk_lbs_navi_expand_land);
				naviInfoPortLayout = (NaviInfoLayout_P) rootView
						.findViewById(R.id.navi_sdk_lbs_navi_expand_prot);
				speedText = (TextView) rootView
						.findViewById(R.id.navi_sdk_lbs_navi_speed);
				forbiddenLayout = (LinearLayout) rootView
						.findViewById(R.id.navi_sdk_lbs_navi_forbidden);
				forbiddenText = (TextView) rootView
						.findViewById(R.id.navi_sdk_lbs_navi_text_forbidden);
				forbiddenLabel = (NightModeTextView) rootView
						.findViewById(R.id.navi_sdk_lbs_navi_text_forbidden_label);
				tmcContainer = (LinearLayout) rootView
						.findViewById(R.id.navigation_tmc_container);
				tmcProgressBar = (TrafficProgressBar) rootView
						.findViewById(R.id.navi_sdk_lbs_navi_progress_tmcbar);
				refreshButton = (NightModeImageView) rootView
						.findViewById(R.id.btn_port_navi_refresh);
				// This view is looked up on lbsView rather than rootView.
				zoomInIntersectionView = (ZoomInIntersectionView) lbsView
						.findViewById(R.id.navi_sdk_enlarge_road_layout);
				exitLayout = (RelativeLayout) rootView
						.findViewById(R.id.exit_layout);
				alertLayout = (NightModeLinearLayout) rootView
						.findViewById(R.id.navi_alert_layout);
				drivewayContainer = (RelativeLayout) rootView
						.findViewById(R.id.navi_sdk_lbs_driveway_container);
				driveWayView = (DriveWayView) rootView
						.findViewById(R.id.navi_sdk_driveway);
				remainingDistancePortrait = (NightModeTextView) rootView
						.findViewById(R.id.remaining_distance_portrait);
				remainingTimePortrait = (NightModeTextView) rootView
						.findViewById(R.id.remaining_time_portrait);
				remainingTxtPortrait = (NightModeTextView) rootView
						.findViewById(R.id.remaining_txt_portrait);
				keepOnCaption = (TextView) rootView
						.findViewById(R.id.keep_on_navigation_caption_portrait);
				remainingInfoLayout = (LinearLayout) rootView
						.findViewById(R.id.remaining_info_portrait);
				middleContainer = (FrameLayout) rootView
						.findViewById(R.id.lbs_navi_middle);
				settingsPortraitButton = (NightModeTextView) rootView
						.findViewById(R.id.navigation_settings_portrait);
				settingsLandButton = (NightModeTextView) rootView
						.findViewById(R.id.navigation_settings_land);
				exitPortraitButton = (NightModeTextView) rootView
						.findViewById(R.id.exit_navigation_portrait);
				exitLandButton = (NightModeTextView) rootView
						.findViewById(R.id.exit_navigation_land);
				exitSimButton = (NightModeTextView) rootView
						.findViewById(R.id.exit_navigation_sim);
				continueNaviButton = (NightModeTextView) rootView
						.findViewById(R.id.autonavi_continue_navi);
				exitNaviText = (NightModeTextView) rootView
						.findViewById(R.id.exit_navi_tv);
				cancelNaviText = (NightModeTextView) rootView
						.findViewById(R.id.cancel_navi_tv);
				speedModeText = (TextView) rootView
						.findViewById(R.id.autonavi_speed_mode);
				routeTmcButton = (NightModeImageView) rootView
						.findViewById(R.id.navi_sdk_lbs_navi_route_tmc);
				previewButton = (NightModeImageView) rootView
						.findViewById(R.id.navigation_preview);
				broadcastButton = (NightModeImageView) rootView
						.findViewById(R.id.navi_sdk_lbs_broadcast);
				topLayer = (RelativeLayout) rootView
						.findViewById(R.id.top_layer);
				// Touches on the full-screen top layer close the broadcast panel; topLayer is only
				// made visible while that panel is open.
				topLayer.setOnTouchListener(new LbsNaviTouchListener(this));
				broadcastBtnGroup = (NightModeLinearLayout) rootView
						.findViewById(R.id.broadcast_btn_group);
				silenceButton = (NightModeImageView) rootView
						.findViewById(R.id.navi_lbs_silence);
				conciseButton = (NightModeImageView) rootView
						.findViewById(R.id.navi_lbs_concise);
				detailButton = (NightModeImageView) rootView
						.findViewById(R.id.navi_lbs_detail);
				broadcastDivider1 = (NightModeView) rootView
						.findViewById(R.id.broadcast_divider_1);
				broadcastDivider2 = (NightModeView) rootView
						.findViewById(R.id.broadcast_divider_2);
				zoomLayout = (LinearLayout) rootView
						.findViewById(R.id.navigation_zoom_layout);
				zoomOutButton = (NightModeImageView) rootView
						.findViewById(R.id.navigation_zoom_out);
				zoomInButton = (NightModeImageView) rootView
						.findViewById(R.id.navigation_zoom_in);
				timeAndKmContainer = (FrameLayout) rootView
						.findViewById(R.id.lbs_navi_time_and_km);
				customBottomView = (FrameLayout) rootView
						.findViewById(R.id.lbs_navi_custom_bottom_view);
				roadNameContainer = (RelativeLayout) rootView
						.findViewById(R.id.navi_sdk_lbs_road_name_container);
				roadNameText = (NightModeTextView) rootView
						.findViewById(R.id.navi_sdk_lbs_road_name);
				naviInfoLayout = (NightModeLinearLayout) rootView
						.findViewById(R.id.navigation_info_layout);
				naviInfoLayoutSim = (NightModeLinearLayout) rootView
						.findViewById(R.id.navigation_info_layout_sim);
				footerLandContainer = (RelativeLayout) rootView
						.findViewById(R.id.navigation_footer_land_container);
				bottomLayout = (LinearLayout) rootView
						.findViewById(R.id.bottom_layout);
				statusBarView = (NavigationStatusBarView) rootView
						.findViewById(R.id.status_bar_container);
				statusBarView.onCreate();
				gpsItemView = statusBarView.getGPSView();
				naviInfoLandLayout.setGPSViewVisible(false);
				naviInfoPortLayout.setGPSViewVisible(false);
				// The 15dp side padding is set again in onMapTypeChanged after the night-mode
				// styling is applied.
				roadNameText.setPadding(NaviUtils.dpToPx(context, 15),
						roadNameText.getPaddingTop(),
						NaviUtils.dpToPx(context, 15),
						roadNameText.getPaddingBottom());
				// Handing these widgets to naviView lets it drive the enlarged-intersection image,
				// traffic bar, lane view and speed text itself.
				naviView.setZoomInIntersectionView(zoomInIntersectionView,
						true);
				naviView.setTrafficProgressBar(tmcProgressBar, true);
				naviView.setDriveWayView(driveWayView, true);
				naviView.setNaviSpeed(speedText);
			} catch (Throwable t) {
				t.printStackTrace();
				ErrorReporter.report(t, "LbsNaviView", "findView()");
			}

			// Initialize listeners
			try {
				// The same listener object receives both the navigation and the parallel-road
				// events from the engine.
				naviEngine.addAMapNaviListener(naviListener);
				naviEngine.addParallelRoadListener(naviListener);
				keepOnCaption.setOnClickListener(this);
				settingsPortraitButton.setOnClickListener(this);
				settingsLandButton.setOnClickListener(this);
				exitPortraitButton.setOnClickListener(this);
				exitLandButton.setOnClickListener(this);
				exitSimButton.setOnClickListener(this);
				continueNaviButton.setOnClickListener(this);
				roadSwitchesButton.setOnClickListener(this);
				elevateSwitchesButton.setOnClickListener(this);
				refreshButton.setOnClickListener(this);
				exitNaviText.setOnClickListener(this);
				cancelNaviText.setOnClickListener(this);
				speedModeText.setOnClickListener(this);
				routeTmcButton.setOnClickListener(this);
				previewButton.setOnClickListener(this);
				broadcastButton.setOnClickListener(this);
				silenceButton.setOnClickListener(this);
				conciseButton.setOnClickListener(this);
				detailButton.setOnClickListener(this);
				zoomOutButton.setOnClickListener(this);
				zoomInButton.setOnClickListener(this);
				naviInfoLandLayout.getContinueButton().setOnClickListener(this);
				naviInfoLandLayout.getSimSpeedButton().setOnClickListener(this);
			} catch (Throwable t) {
				t.printStackTrace();
				ErrorReporter.report(t, "LbsNaviView", "initListener()");
			}

			// Map setup
			aMap = naviView.getMap();
			// Traffic lines are drawn at 0.7 ratio, with separate ARGB colors for smooth, slow,
			// congested and seriously congested roads.
			MyTrafficStyle trafficStyle = new MyTrafficStyle();
			trafficStyle.setRatio(0.7F);
			trafficStyle.setSmoothColor(Color.parseColor("#CC80CD65"));
			trafficStyle.setCongestedColor(Color.parseColor("#F2CB7257"));
			trafficStyle.setSlowColor(Color.parseColor("#F2D5C247"));
			trafficStyle.setSeriousCongestedColor(Color.parseColor("#CCA52A2A"));
			aMap.setMyTrafficStyle(trafficStyle);
			aMap.getUiSettings().setZoomControlsEnabled(false);
			aMap.getUiSettings().setGestureScaleByMapCenter(true);
			aMap.getUiSettings().setScaleControlsEnabled(false);
			setTrafficVisible(AmapNaviPage.getInstance().isTrafficEnable());
			boolean muteMode = PayResultActivity.b_2
					.p0(context,
							"SCALE_MUTA_CHANGE", false);
			// This static mute flag is shared with AmapRouteActivity. updateBroadcastButtons and
			// the callback report below read it.
			AmapRouteActivity.isMuteMode = muteMode;
			// Speech is only started or stopped here when the engine uses its built-in voice.
			if (naviEngine.getIsUseInnerVoice()) {
				if (muteMode)
					naviEngine.stopSpeak();
				else
					naviEngine.startSpeak();
			}

			// Bluetooth / volume toast
			View toastView = ResourceHelper.inflate(context,
					com.mobile.auth.R.attr.actionViewClass, null);
			// One inflated toast view serves whichever of the three toasts below is shown.
			TextView toastText = (TextView) toastView
					.findViewById(R.id.toast_text);
			ImageView toastIcon = (ImageView) toastView
					.findViewById(R.id.toast_image);
			boolean bluetoothConnected = false;
			try {
				if (PermissionUtil.hasPermission(context,
						"android.permission.BLUETOOTH")) {
					BluetoothAdapter adapter = BluetoothAdapter
							.getDefaultAdapter();
					if (adapter != null && adapter.isEnabled()) {
						// Bluetooth counts as connected if any of the A2DP, headset or health
						// profiles reports STATE_CONNECTED.
						int a2dpState = adapter
								.getProfileConnectionState(BluetoothProfile.A2DP);
						int headsetState = adapter
								.getProfileConnectionState(BluetoothProfile.HEADSET);
						int healthState = adapter
								.getProfileConnectionState(BluetoothProfile.HEALTH);
						bluetoothConnected = a2dpState == BluetoothProfile.STATE_CONNECTED
								|| headsetState == BluetoothProfile.STATE_CONNECTED
								|| healthState == BluetoothProfile.STATE_CONNECTED;
					}
					if (bluetoothConnected) {
						StringBuilder sb = new StringBuilder("已连接蓝牙");
						// Each bonded device is checked through the hidden isConnected method by
						// reflection. Names of connected devices are appended after the prefix,
						// each followed by a separator; for devices X and Y the text becomes
						// prefix+"X、Y、".
						for (Object obj : adapter.getBondedDevices()) {
							BluetoothDevice device = (BluetoothDevice) obj;
							Method isConnectedMethod = BluetoothDevice.class
									.getDeclaredMethod("isConnected",
											new Class[0]);
							isConnectedMethod.setAccessible(true);
							boolean isConnected = (Boolean) isConnectedMethod
									.invoke(device, new Object[0]);
							if (isConnected
									&& !TextUtils.isEmpty(device.getName())) {
								sb.append(device.getName());
								sb.append("、");
							}
						}
						// The trailing separator is dropped only when at least one name was
						// appended, since the prefix contains none; "X、Y、" becomes "X、Y".
						if (sb.toString().contains("、"))
							sb = new StringBuilder(sb.substring(0,
									sb.length() - 1));
						Toast toast = new Toast(context);
						toastText.setText(sb);
						toastIcon
								.setImageResource(R.drawable.toast_icon_bluetooth);
						toast.setView(toastView);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Without a Bluetooth connection, mute mode shows the silence toast; otherwise the
			// music-stream volume is checked.
			if (!bluetoothConnected) {
				if (muteMode) {
					Toast toast = new Toast(context);
					toastText.setText("当前导航处于静音模式");
					toastIcon
							.setImageResource(R.drawable.toast_icon_voice_silence);
					toast.setView(toastView);
					toast.setDuration(Toast.LENGTH_SHORT);
					toast.show();
				} else {
					AudioManager am = (AudioManager) context
							.getSystemService(Context.AUDIO_SERVICE);
					int currentVolume = am
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					int maxVolume = am
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					// The low-volume toast appears when volume is below a third of the maximum:
					// with a maximum of 15, volume 4 gives 12<15 and shows it, while 5 gives 15
					// and does not.
					if (currentVolume * 3 < maxVolume) {
						Toast toast = new Toast(context);
						toastText.setText("音量过低，请调高");
						toastIcon
								.setImageResource(R.drawable.toast_icon_voice_low);
						toast.setView(toastView);
						toast.setDuration(Toast.LENGTH_SHORT);
						toast.show();
					}
				}
			}

			// Create settings popup
			popupDirection = new g_2(context, true);
			popupDirection.a(settingsListener);

			// Initial navi info refresh
			refreshNaviInfo();

			// Set view options
			viewOptions.setRouteOverlayOptions(new RouteOverlayOptions());
			// Custom route textures, start, end and car bitmaps are applied only to the
			// BaseNaviView.
			if (naviView instanceof BaseNaviView) {
				RouteOverlayOptions routeOverlayOptions = viewOptions
						.getRouteOverlayOptions();
				routeOverlayOptions.setSmoothTraffic(BitmapFactory
						.decodeResource(
								ResourceHelper.getResources(),
								R.drawable.amap_navi_lbs_custtexture_green));
				routeOverlayOptions.setUnknownTraffic(BitmapFactory
						.decodeResource(ResourceHelper.getResources(),
								R.drawable.amap_navi_lbs_custtexture));
				routeOverlayOptions.setSlowTraffic(BitmapFactory
						.decodeResource(ResourceHelper.getResources(),
								R.drawable.amap_navi_lbs_custtexture_slow));
				routeOverlayOptions.setJamTraffic(BitmapFactory.decodeResource(
						ResourceHelper.getResources(),
						R.drawable.amap_navi_lbs_custtexture_bad));
				routeOverlayOptions
						.setVeryJamTraffic(BitmapFactory.decodeResource(
								ResourceHelper.getResources(),
								R.drawable.amap_navi_lbs_custtexture_grayred));
				routeOverlayOptions.setPassRoute(BitmapFactory.decodeResource(
						ResourceHelper.getResources(),
						R.drawable.amap_navi_lbs_pass_custtexture));
				viewOptions.setStartPointBitmap(ResourceHelper
						.getStartPointBitmap());
				viewOptions.setEndPointBitmap(BitmapFactory.decodeResource(
						ResourceHelper.getResources(),
						R.drawable.amap_navi_end_point));
				viewOptions.setCarBitmap(BitmapFactory.decodeResource(
						ResourceHelper.getResources(),
						R.drawable.amap_navi_lbs_navi_car));
			}
			boolean autoChangeZoom = PayResultActivity.b_2
					.p0(context,
							"SCALE_AUTO_CHANGE", true);
			viewOptions.setAutoChangeZoom(autoChangeZoom);
			// One engine setting turns on all three cross displays at once: real, mode and eyrie.
			boolean crossEnabled = naviEngine.getNaviSetting()
					.isCrossingDrawingEnabled();
			viewOptions.setRealCrossDisplayShow(crossEnabled);
			viewOptions.setModeCrossDisplayShow(crossEnabled);
			viewOptions.setEyrieCrossDisplay(crossEnabled);
			viewOptions.setTrafficLine(AmapNaviPage.getInstance()
					.isTrafficEnable());
			viewOptions.setAutoLockCar(true);
			viewOptions.setLeaderLineEnabled(0xFFFF0000);
			// A stored value of 0 gives automatic switching and 2 forces night; any other value
			// leaves both flags false, which means day.
			int dayNightMode = PayResultActivity.b_2.d(context,
					"DAY_NIGHT_MODE", 0);
			viewOptions.setAutoNaviViewNightMode(dayNightMode == 0);
			viewOptions.setNaviNight(2 == dayNightMode);
			viewOptions.setAfterRouteAutoGray(true);
			viewOptions.setTilt(35);
			viewOptions.setDrawBackUpOverlay(AmapNaviPage.getInstance()
					.isDrawBackUpOverlay());
			// All option changes above must come before this call, which hands the options object
			// to naviView.
			naviView.setViewOptions(viewOptions);
			naviView.showArrowOnRoute(false);

			// Broadcast mode
			int broadcastMode = PayResultActivity.b_2.d(
					context,
					"SCALE_BROADCAST_CHANGE", 2);
			// The engine gets the stored broadcast mode even in mute mode; muting is handled by
			// stopSpeak above.
			naviEngine.setBroadcastMode(broadcastMode);
			updateBroadcastButtons(broadcastMode);

			// Car direction / north mode
			int direction = PayResultActivity.b_2.d(context,
					"CAR_DIRECTION_MODE", 2);
			// Only values 1 and 2 change the view mode; see updateNaviDirection.
			updateNaviDirection(direction);

			// Callback notifications
			INaviInfoCallback callback = AmapNaviPage.getInstance()
					.getCallback();
			if (callback != null) {
				callback.onScaleAutoChanged(autoChangeZoom);
				callback.onDayAndNightModeChanged(dayNightMode);
				callback.onNaviDirectionChanged(direction);
				// Mute is reported as broadcast mode 3, the same number the silence button uses.
				int reportedMode = AmapRouteActivity.isMuteMode ? 3 : broadcastMode;
				callback.onBroadcastModeChanged(reportedMode);
				if (AmapRouteActivity.isMuteMode)
					callback.onStopSpeaking();
			}

			// Stat reporting
			StatEvent statEvent = new StatEvent(context, "navi", "7.6.0",
					"O011");
			JSONObject statParams = new JSONObject();
			statParams.put("amap_navi_viewType", "2");
			statParams.put("amap_navi_eyrie", eyrieEnabled ? "1" : "0");
			statEvent.setParams(statParams.toString());
			StatUploader.upload(statEvent, context);
		} catch (Throwable t) {
			t.printStackTrace();
			ErrorReporter.report(t, "LbsNaviView",
					"onCreate(Bundle bundle)");
		}
	}

	/**
	 * The mute flag outranks the mode argument. Mode 3 without the mute flag, or any value other
	 * than 1 or 2, leaves the three buttons and the icon unchanged.
	 */
	public final void updateBroadcastButtons(int mode) {
		if (AmapRouteActivity.isMuteMode) {
			silenceButton.setSelected(true);
			detailButton.setSelected(false);
			conciseButton.setSelected(false);
			broadcastButton.setDayNightModeImageResource(
					R.drawable.btn_broadcast_silence_selected,
					R.drawable.btn_broadcast_silence_selected);
		} else if (mode == 2) {
			silenceButton.setSelected(false);
			detailButton.setSelected(true);
			conciseButton.setSelected(false);
			broadcastButton.setDayNightModeImageResource(
					R.drawable.btn_broadcast_detail_day,
					R.drawable.btn_broadcast_detail_night);
		} else if (mode == 1) {
			silenceButton.setSelected(false);
			detailButton.setSelected(false);
			conciseButton.setSelected(true);
			broadcastButton.setDayNightModeImageResource(
					R.drawable.btn_broadcast_concise_day,
					R.drawable.btn_broadcast_concise_night);
		}
	}

	/**
	 * This keeps the traffic toggle's selected state in line with the map's traffic layer; it is
	 * null-guarded because the map may be styled before views are found.
	 */
	public final void setTrafficVisible(boolean visible) {
		aMap.setTrafficEnabled(visible);
		if (routeTmcButton != null)
			routeTmcButton.setSelected(visible);
	}

	/**
	 * After arrival, only a message is shown and no recalculation happens. Otherwise the call
	 * shows the loading dialog, asks the engine to recalculate with the given strategy, and stamps
	 * lastRecalcTime for the 6-second refresh throttle.
	 */
	public final void recalculateRoute(final int strategy) {
		try {
			if (naviView.isArrivedEnd()) {
				PayResultActivity.b_2.X(context,
						"已到达目的地");
				return;
			}
			AMapNaviCoreLogger.addInfoLog("composite", "action:recalculate");
			activity.showLoadingDialog();
			naviEngine.reCalculateRoute(strategy);
			lastRecalcTime = System.currentTimeMillis();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * This recomputes panel sizes and visibility, the lock center, and the road-name, lane-view
	 * and logo positions for the current orientation and half-screen state. Many other show/hide
	 * helpers are called from here, so it is the single place that reconciles the layout.
	 */
	public final void updateHalfScreenLayout(boolean halfScreen) {
		// Half screen is refused while navigation is hidden or in overview, so those states always
		// get the full layout.
		if (!isNaviShown || overviewMode)
			halfScreen = false;

		naviInfoLandLayout.expandNaviInfo(!halfScreen);
		naviInfoPortLayout.expandNaviInfo(!halfScreen);
		isHalfScreen = halfScreen;

		// Half screen hides the road switches and shrinks the panel: in landscape to half the
		// width at land panel height, in portrait to the collapsed height.
		if (halfScreen) {
			roadSwitchesContainer.setVisibility(View.GONE);
			if (isLandscape) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) naviInfoLandLayout
						.getLayoutParams();
				params.width = screenWidth / 2;
				params.height = landPanelHeight;
				naviInfoLandLayout.setVisibility(View.VISIBLE);
				naviInfoLandLayout.setLayoutParams(params);
				naviInfoPortLayout.setVisibility(View.GONE);
				// With the land panel covering the left half, the car center moves to 0.75 of the
				// width, the middle of the free right half.
				lockCenterX = 0.75D;
			} else {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) naviInfoPortLayout
						.getLayoutParams();
				params.height = collapsedPanelHeight;
				naviInfoPortLayout.setVisibility(View.VISIBLE);
				naviInfoPortLayout.setLayoutParams(params);
				naviInfoLandLayout.setVisibility(View.GONE);
				lockCenterX = 0.5D;
			}
		} else {
			roadSwitchesContainer.setVisibility(View.VISIBLE);
			if (isLandscape) {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) naviInfoLandLayout
						.getLayoutParams();
				params.height = -1;
				params.width = landPanelWidth;
				naviInfoLandLayout.setLayoutParams(params);
				naviInfoLandLayout.setVisibility(View.VISIBLE);
				naviInfoPortLayout.setVisibility(View.GONE);
				lockCenterX = 0.65D;
			} else {
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) naviInfoPortLayout
						.getLayoutParams();
				params.height = portPanelHeight;
				naviInfoPortLayout.setVisibility(View.VISIBLE);
				naviInfoPortLayout.setLayoutParams(params);
				naviInfoLandLayout.setVisibility(View.GONE);
				lockCenterX = 0.5D;
			}
		}

		// Lock Y is only adjusted in view mode 1: 0.7 for portrait half screen, otherwise 0.5.
		if (1 == naviView.getNaviMode()) {
			if (isHalfScreen && !isLandscape)
				lockCenterY = 0.7D;
			else
				lockCenterY = 0.5D;
		}

		if (timeKmEnabled)
			timeAndKmContainer
					.setVisibility(isHalfScreen ? View.GONE : View.VISIBLE);

		updateMiddleContainerVisibility();
		updateNaviInfoVisibility();

		// Adjust road name position
		RelativeLayout.LayoutParams roadParams = (RelativeLayout.LayoutParams) roadNameContainer
				.getLayoutParams();
		if (isLandscape) {
			// The road name is centered on the car: leftMargin = width*(2*lockCenterX-1). On
			// 1920px that gives 960 for half screen (0.75) and 576 for full landscape (0.65).
			roadParams.leftMargin = (int) (screenWidth * (lockCenterX * 2.0D - 1.0D));
			roadParams.bottomMargin = NaviUtils.dpToPx(context, 10);
		} else {
			if (isHalfScreen)
				roadParams.bottomMargin = NaviUtils.dpToPx(context, 10);
			else
				roadParams.bottomMargin = NaviUtils.dpToPx(context, 64);
			roadParams.leftMargin = 0;
		}
		roadNameContainer.setLayoutParams(roadParams);

		updateForbiddenVisibility();
		updatePreviewVisibility();

		naviView.setCustomizedLockCenter(lockCenterX, lockCenterY);

		// The eyrie view positions its own lane info; the BaseNaviView lane container is placed by
		// margins here instead.
		if (naviView instanceof AMapNaviCoreEyrieView) {
			naviView.resetLaneInfoLocation(
					isHalfScreen, isLandscape, screenWidth, screenHeight);
		} else {
			RelativeLayout.LayoutParams drivewayParams = (RelativeLayout.LayoutParams) drivewayContainer
					.getLayoutParams();
			if (isLandscape) {
				drivewayParams.topMargin = NaviUtils.dpToPx(context, 20);
				drivewayParams.leftMargin = (int) (screenWidth * (lockCenterX * 2.0D - 1.0D));
			} else {
				// In portrait half screen the lane view's bottom is aligned near the collapsed
				// panel: 10dp + expandedPanelHeight + collapsedPanelHeight − lane view height. On
				// an 1920px screen the expanded height is 768.
				if (isHalfScreen)
					drivewayParams.topMargin = NaviUtils.dpToPx(context, 10)
							+ expandedPanelHeight + collapsedPanelHeight
							- driveWayView.getHeight();
				else
					drivewayParams.topMargin = NaviUtils.dpToPx(context, 140);
				drivewayParams.leftMargin = 0;
			}
			drivewayContainer.setLayoutParams(drivewayParams);
		}

		// Logo, speed and the final requestLayout come last because they depend on the
		// isHalfScreen and lockCenterX values set above.
		updateLogoMargins();
		naviView.layoutSpeed(isHalfScreen, isLandscape, screenWidth);
		lbsView.requestLayout();
	}

	/**
	 * This hides the navigation controls at the destination and lets the map view handle arrival;
	 * the forbidden banner then hides because isArrivedEnd is true.
	 */
	public final void hideNaviViewsOnArrival() {
		keepOnCaption.setVisibility(View.GONE);
		routeTmcButton.setVisibility(View.GONE);
		broadcastButton.setVisibility(View.GONE);
		roadNameText.setVisibility(View.GONE);
		remainingInfoLayout.setVisibility(View.GONE);
		naviView.onArrivedEnd();
		updateForbiddenVisibility();
	}

	/**
	 * The road name is hidden for an empty name, the literal unnamed-road placeholder, any
	 * naviType other than 1, the time/km mode, or navigation not shown.
	 */
	public final void updateRoadNameVisibility() {
		if (TextUtils.isEmpty(roadNameText.getText().toString())
				|| "无名道路".equals(roadNameText.getText().toString())
				|| naviType != 1 || timeKmEnabled || !isNaviShown) {
			roadNameText.setVisibility(View.GONE);
		} else {
			roadNameText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Relayout runs only when naviView's size differs from the cached size, and the cache is
	 * refreshed first. Failures are reported rather than thrown.
	 */
	public final void onLayoutSizeChanged() {
		try {
			if (lastLayoutHeight != naviView.getHeight()
					|| lastLayoutWidth != naviView.getWidth()) {
				lastLayoutHeight = naviView.getHeight();
				lastLayoutWidth = naviView.getWidth();
				naviView.layoutIntersectionView(isLandscape, screenWidth,
						screenHeight);
				naviView.setCustomizedLockCenter(lockCenterX, lockCenterY);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			ErrorReporter.report(t, "LbsNaviView",
					"onLayout(boolean changed, int left, int top, int right,\n                            int bottom)");
		}
	}

	/**
	 * This resets the panels for the current naviType and show state. In sim mode (2) the land
	 * settings button text reads pause, and the GPS item is told it is not in navigation.
	 */
	public final void refreshNaviInfo() {
		keepOnCaption.setVisibility(View.GONE);
		remainingInfoLayout.setVisibility(View.VISIBLE);
		settingsLandButton.setText(naviType == 2 ? "暂停" : "设置");
		refreshButton.setVisibility(!isNaviShown && naviType == 1 ? View.VISIBLE : View.GONE);
		naviView.setSpeedViewVisibility(isNaviShown && naviType == 1 ? View.VISIBLE : View.GONE);
		gpsItemView.setmNavigationBool(naviType != 2);
		naviInfoLandLayout.updateEmulatorInfo(emulatorSpeedLevel);
		naviInfoLandLayout.updateLandContinueLayout(isNaviShown, naviType);
		updateRoadNameVisibility();
		updateNaviInfoVisibility();
	}

	/**
	 * The null guard covers calls made before the views are found. The banner needs navigation
	 * shown, full screen, no arrival, and a non-null notAvoidInfo.
	 */
	public final void updateForbiddenVisibility() {
		if (forbiddenLayout == null) {
			return;
		}
		if (isNaviShown && !isHalfScreen && !naviView.isArrivedEnd() && notAvoidInfo != null) {
			forbiddenLayout.setVisibility(View.VISIBLE);
		} else {
			forbiddenLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * This places the bottom padding, traffic bar, status bar and time/km box for the current
	 * orientation, repositions any visible popups, and then reruns updateHalfScreenLayout so that
	 * the derived margins follow.
	 */
	@SuppressLint({"NewApi", "ResourceType"})
	public final void layoutAllViews() {
		if (isLandscape) {
			bottomLayout.setPadding(bottomLayout.getPaddingLeft(), bottomLayout.getPaddingTop(), bottomLayout.getPaddingRight(), (int) ResourceHelper.getResources().getDimension(com.mobile.auth.R.drawable.abc_list_divider_material));
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tmcContainer.getLayoutParams();
			params.bottomMargin = NaviUtils.dpToPx(context, 100);
			tmcContainer.setLayoutParams(params);
		} else {
			bottomLayout.setPadding(bottomLayout.getPaddingLeft(), bottomLayout.getPaddingTop(), bottomLayout.getPaddingRight(), (int) ResourceHelper.getResources().getDimension(com.mobile.auth.R.drawable.abc_list_pressed_holo_dark));
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tmcContainer.getLayoutParams();
			params.bottomMargin = NaviUtils.dpToPx(context, 150);
			tmcContainer.setLayoutParams(params);
		}

		statusBarView.layoutView(context,
				NaviUtils.getScreenWidth(context));
		naviView.layoutTMC(isLandscape, screenWidth, screenHeight);
		RelativeLayout.LayoutParams timeKmParams;
		if (isLandscape) {
			// The time/km box is only placed once the elevate button has been measured; a zero
			// width means layout has not happened yet, and the old params are kept.
			if (elevateSwitchesButton.getWidth() != 0 && landPanelWidth != 0) {
				timeKmParams = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				// In landscape the box starts right of the land panel plus two button widths, e.g.
				// 20dp+panel+2*button.
				timeKmParams.leftMargin = (NaviUtils.dpToPx(context, 20) + landPanelWidth)
						+ (elevateSwitchesButton.getWidth() * 2);
				timeKmParams.bottomMargin = NaviUtils.dpToPx(context, 2);
				timeKmParams.rightMargin = NaviUtils.dpToPx(context, 10)
						+ elevateSwitchesButton.getWidth();
				timeKmParams.height = elevateSwitchesButton.getHeight();
				timeKmParams.addRule(RelativeLayout.ABOVE, R.id.iv);
				timeAndKmContainer.setLayoutParams(timeKmParams);
			}
		} else if (elevateSwitchesButton.getWidth() != 0
				&& naviInfoLayout.getHeight() != 0) {
			timeKmParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			timeKmParams.leftMargin = NaviUtils.dpToPx(context, 10)
					+ elevateSwitchesButton.getWidth();
			timeKmParams.rightMargin = NaviUtils.dpToPx(context, 10)
					+ elevateSwitchesButton.getWidth();
			timeKmParams.bottomMargin = NaviUtils.dpToPx(context, 5)
					+ naviInfoLayout.getHeight();
			timeKmParams.height = elevateSwitchesButton.getHeight();
			timeKmParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			timeKmParams.addRule(RelativeLayout.ABOVE, R.id.iv);
			timeAndKmContainer.setLayoutParams(timeKmParams);
		}
		if (timeKmEnabled)
			timeAndKmContainer.setVisibility(isHalfScreen ? View.GONE : View.VISIBLE);
		updateMiddleContainerVisibility();
		// The custom bottom view is touched only if something was added to it, and it is hidden in
		// landscape.
		if (customBottomView.getChildCount() > 0)
			customBottomView.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
		updateRoadNameVisibility();
		// Popup repositioning is wrapped separately so that a popup failure does not skip the
		// final half-screen layout.
		try {
			if (popupA != null && popupA.isShowing())
				positionPopup(popupA);
			if (popupB != null && popupB.isShowing())
				positionPopup(popupB);
			if (popupDirection != null && popupDirection.isShowing()) {
				if (isLandscape) {
					popupDirection.update(landPanelWidth + NaviUtils.dpToPx(context, 5), 0, screenWidth - landPanelWidth - NaviUtils.dpToPx(context, 5), screenHeight - NaviUtils.dpToPx(context, 22));
				} else {
					popupDirection.update(0, 0, screenWidth, screenHeight - portPanelHeight - NaviUtils.dpToPx(context, 50));
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		// This uses the stored state, so a layout pass never changes whether half screen is on.
		updateHalfScreenLayout(isHalfScreen);
	}

	/**
	 * Half screen hides all three info layouts. Otherwise portrait shows the normal or the sim
	 * layout by naviType, landscape shows only the footer, and an open exit panel hides both
	 * portrait layouts.
	 */
	public final void updateNaviInfoVisibility() {
		if (isHalfScreen) {
			naviInfoLayout.setVisibility(View.GONE);
			naviInfoLayoutSim.setVisibility(View.GONE);
			footerLandContainer.setVisibility(View.GONE);
		} else {
			naviInfoLayout.setVisibility(isLandscape || exitLayout.isShown() || naviType == 2 ? View.GONE : View.VISIBLE);
			naviInfoLayoutSim.setVisibility(isLandscape || exitLayout.isShown() || naviType != 2 ? View.GONE : View.VISIBLE);
			footerLandContainer.setVisibility(isLandscape ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * The limits are matched exactly: zoom 20 disables zoom-in and zoom 3 disables zoom-out, and
	 * any other level enables both buttons again.
	 */
	@Override
	public final void onCameraChange(CameraPosition position) {
		float zoom = position.zoom;
		if (zoom == 20F) {
			zoomInButton.setEnabled(false);
		} else if (zoom == 3F) {
			zoomOutButton.setEnabled(false);
		} else {
			zoomInButton.setEnabled(true);
			zoomOutButton.setEnabled(true);
		}
	}

	/**
	 * Clicks are dispatched by view id, and each branch returns when done. Any exception is
	 * reported instead of reaching the view.
	 */
	@Override
	public final void onClick(View view) {
		try {
			int id = view.getId();

			if (R.id.navigation_road_switches == id) {
				if (naviView.isArrivedEnd()) {
					PayResultActivity.b_2.X(context, "已到达目的地");
					return;
				}
				// Argument 1 asks the engine to switch between main and side road; the elevate
				// button below passes 2.
				naviEngine.switchParallelRoad(1);
				return;
			}

			if (R.id.navigation_elevate_switches == id) {
				if (naviView.isArrivedEnd()) {
					PayResultActivity.b_2.X(context, "已到达目的地");
					return;
				}
				naviEngine.switchParallelRoad(2);
				return;
			}

			// Both the portrait caption and the land continue button relock the car to resume
			// following.
			if (R.id.keep_on_navigation_caption_portrait == id || R.id.navi_sdk_lbs_naviinfo_land_navi_continue == id) {
				naviView.setCarLock(true);
				return;
			}

			if (R.id.navigation_settings_portrait == id || R.id.navigation_settings_land == id || R.id.autonavi_continue_navi == id) {
				// In sim mode these buttons toggle pause instead of opening settings. While
				// isPaused is true a click pauses the engine, shows the start text and clears the
				// flag; the next click resumes.
				if (naviType == 2) {
					if (isPaused) {
						settingsLandButton.setText("开始");
						continueNaviButton.setText("开始");
						naviEngine.pauseNavi();
						isPaused = false;
					} else {
						continueNaviButton.setText("暂停");
						settingsLandButton.setText("暂停");
						naviEngine.resumeNavi();
						isPaused = true;
					}
				} else {
					try {
						// The popup is sized to the area not covered by the panels and is dimmed
						// behind. Its dismiss listener restores the window alpha and sends message
						// 2.
						if (isLandscape) {
							popupDirection.setHeight(screenHeight - NaviUtils.dpToPx(context, 22));
							popupDirection.setWidth(screenWidth - landPanelWidth - NaviUtils.dpToPx(context, 5));
							popupDirection.showAtLocation(lbsView, 80, landPanelWidth + NaviUtils.dpToPx(context, 5), 0);
						} else {
							popupDirection.setHeight(screenHeight - portPanelHeight - NaviUtils.dpToPx(context, 50));
							popupDirection.setWidth(screenWidth);
							popupDirection.showAtLocation(lbsView, 80, 0, 0);
						}
						// This dims the whole window to 0.7 while the popup is open.
						WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
						layoutParams.alpha = 0.7F;
						activity.getWindow().setAttributes(layoutParams);
						popupDirection.setOnDismissListener(new LbsNaviDismissListener(this, layoutParams));
						// This starts the one-second handler tick, which keeps reposting itself
						// while isTicking stays true.
						isTicking = true;
						handler.sendEmptyMessage(1);
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
				return;
			}

			// Sim mode, or an activity that does not ask for confirmation, exits at once.
			// Otherwise the click toggles the exit panel, which replaces the portrait info layout.
			if (R.id.exit_navigation_portrait == id || R.id.exit_navigation_land == id || R.id.exit_navigation_sim == id) {
				if (naviType == 2 || !activity.isShowExitNaviDialog()) {
					exitNavi();
					return;
				} else if (exitLayout.getVisibility() == View.VISIBLE) {
					hideExitDialog();
				} else {
					naviInfoLayout.setVisibility(View.GONE);
					naviInfoLayout.startAnimation(exitPanelHideAnim);
					exitLayout.setVisibility(View.VISIBLE);
					exitLayout.startAnimation(exitPanelShowAnim);
					// An open exit panel hides itself after 10 seconds unless hideExitDialog
					// removes this message first.
					handler.sendEmptyMessageDelayed(3, 10000L);
				}
				return;
			}

			if (R.id.btn_port_navi_refresh == id) {
				// Refreshes are throttled: one within 6000 ms of the last recalculation only shows
				// a message.
				if (System.currentTimeMillis() - lastRecalcTime > 6000L) {
					recalculateRoute(strategy);
				} else {
					PayResultActivity.b_2.X(activity, "当前为最优路线");
				}
				return;
			}

			if (R.id.autonavi_speed_mode == id || R.id.sim_speed == id) {
				// Levels cycle 1→2→3→1 with speeds 80, 120 and 40; any level outside 1 to 3 is
				// left unchanged.
				switch (emulatorSpeedLevel) {
					case 1:
						naviEngine.setEmulatorNaviSpeed(80);
						emulatorSpeedLevel = 2;
						speedModeText.setText("中速");
						break;
					case 2:
						naviEngine.setEmulatorNaviSpeed(120);
						emulatorSpeedLevel = 3;
						speedModeText.setText("高速");
						break;
					case 3:
						naviEngine.setEmulatorNaviSpeed(40);
						emulatorSpeedLevel = 1;
						speedModeText.setText("低速");
						break;
				}
				naviInfoLandLayout.updateEmulatorInfo(emulatorSpeedLevel);
				return;
			}

			if (R.id.exit_navi_tv == id) {
				exitNavi();
				return;
			}

			if (R.id.cancel_navi_tv == id) {
				hideExitDialog();
				return;
			}

			// Manual zoom releases the car lock so the camera stays where the user put it.
			if (R.id.navigation_zoom_out == id) {
				aMap.animateCamera(CameraUpdateFactory.zoomOut());
				naviView.setCarLock(false);
				return;
			}

			if (R.id.navigation_zoom_in == id) {
				aMap.animateCamera(CameraUpdateFactory.zoomIn());
				naviView.setCarLock(false);
				return;
			}

			// This toggles between overview and the locked view; errors from the map view are
			// swallowed.
			if (R.id.navigation_preview == id) {
				try {
					if (overviewMode) {
						overviewMode = false;
						naviView.recoverLockMode();
					} else {
						overviewMode = true;
						naviView.displayOverview();
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
				return;
			}

			// The traffic layer is flipped based on the map's current state rather than a stored
			// flag.
			if (R.id.navi_sdk_lbs_navi_route_tmc == id) {
				setTrafficVisible(!aMap.isTrafficEnabled());
				return;
			}

			// Opening the panel also shows topLayer, whose touch listener closes the panel on a
			// tap outside it.
			if (R.id.navi_sdk_lbs_broadcast == id) {
				broadcastButton.setVisibility(View.GONE);
				broadcastBtnGroup.setVisibility(View.VISIBLE);
				broadcastBtnGroup.startAnimation(broadcastShowAnim);
				topLayer.setVisibility(View.VISIBLE);
				return;
			}

			// Silence maps to mode 3 and leaves the engine's broadcast mode and the stored setting
			// untouched. Concise (1) and detail (2) are set on the engine and stored under
			// SCALE_BROADCAST_CHANGE.
			if (R.id.navi_lbs_silence == id || R.id.navi_lbs_concise == id || R.id.navi_lbs_detail == id) {
				hideBroadcastPanel();
				int broadcastMode = 2;
				if (R.id.navi_lbs_silence == id) {
					broadcastMode = 3;
				} else if (R.id.navi_lbs_concise == id) {
					naviEngine.setBroadcastMode(1);
					broadcastMode = 1;
					PayResultActivity.b_2.S0(context, "SCALE_BROADCAST_CHANGE", 1);
				} else {
					naviEngine.setBroadcastMode(2);
					PayResultActivity.b_2.S0(context, "SCALE_BROADCAST_CHANGE", 2);
				}
				if (naviEngine.getIsUseInnerVoice()) {
					if (broadcastMode == 3) {
						naviEngine.stopSpeak();
					} else {
						naviEngine.startSpeak();
					}
				}
				// The mute flag is passed on before the button update, so updateBroadcastButtons
				// and the volume view see the new choice.
				PayResultActivity.b_2.d0(context, broadcastMode == 3);
				updateBroadcastButtons(broadcastMode);
				if (statusBarView != null && statusBarView.getVolumeView() != null)
					statusBarView.getVolumeView().updateMuteMode();
				if (popupDirection != null)
					popupDirection.e();
				AMapNaviCoreLogger.addInfoLog("composite", "broadcast:" + broadcastMode);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			ErrorReporter.report(t, "LbsNaviView", "onClick(View v)");
		}
	}

	/**
	 * Map type 3 is treated as night. Each themed widget is restyled if it exists, and then the
	 * type is forwarded to the callback.
	 */
	@Override
	public final void onMapTypeChanged(int mapType) {
		boolean isNightMode = mapType == 3;
		if (statusBarView != null)
			statusBarView.processNightMode(isNightMode);
		if (routeTmcButton != null)
			routeTmcButton.processNightMode(isNightMode);
		if (broadcastButton != null)
			broadcastButton.processNightMode(isNightMode);
		if (settingsPortraitButton != null)
			settingsPortraitButton.processNightMode(isNightMode);
		if (exitPortraitButton != null)
			exitPortraitButton.processNightMode(isNightMode);
		if (remainingDistancePortrait != null)
			remainingDistancePortrait.processNightMode(isNightMode);
		if (remainingTimePortrait != null)
			remainingTimePortrait.processNightMode(isNightMode);
		if (remainingTxtPortrait != null)
			remainingTxtPortrait.processNightMode(isNightMode);
		if (exitLandButton != null)
			exitLandButton.processNightMode(isNightMode);
		if (settingsLandButton != null)
			settingsLandButton.processNightMode(isNightMode);
		if (continueNaviButton != null)
			continueNaviButton.processNightMode(isNightMode);
		if (exitSimButton != null)
			exitSimButton.processNightMode(isNightMode);
		if (exitNaviText != null)
			exitNaviText.processNightMode(isNightMode);
		if (cancelNaviText != null)
			cancelNaviText.processNightMode(isNightMode);
		if (roadNameText != null) {
			roadNameText.processNightMode(isNightMode);
			roadNameText.setPadding(NaviUtils.dpToPx(context, 15), roadNameText.getPaddingTop(), NaviUtils.dpToPx(context, 15), roadNameText.getPaddingBottom());
		}
		if (popupDirection != null)
			popupDirection.processNightMode(isNightMode);
		if (zoomInButton != null)
			zoomInButton.processNightMode(isNightMode);
		if (zoomOutButton != null)
			zoomOutButton.processNightMode(isNightMode);
		if (refreshButton != null)
			refreshButton.processNightMode(isNightMode);
		if (previewButton != null)
			previewButton.processNightMode(isNightMode);
		if (alertLayout != null)
			alertLayout.processNightMode(isNightMode);
		if (naviInfoLayout != null)
			naviInfoLayout.processNightMode(isNightMode);
		if (naviInfoLayoutSim != null)
			naviInfoLayoutSim.processNightMode(isNightMode);
		if (roadSwitchesButton != null)
			roadSwitchesButton.processNightMode(isNightMode);
		if (elevateSwitchesButton != null)
			elevateSwitchesButton.processNightMode(isNightMode);
		if (forbiddenLabel != null)
			forbiddenLabel.processNightMode(isNightMode);
		if (broadcastBtnGroup != null)
			broadcastBtnGroup.processNightMode(isNightMode);
		if (conciseButton != null)
			conciseButton.processNightMode(isNightMode);
		if (detailButton != null)
			detailButton.processNightMode(isNightMode);
		if (silenceButton != null)
			silenceButton.processNightMode(isNightMode);
		if (broadcastDivider1 != null)
			broadcastDivider1.processNightMode(isNightMode);
		if (broadcastDivider2 != null)
			broadcastDivider2.processNightMode(isNightMode);
		INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
		if (callback != null)
			callback.onMapTypeChanged(mapType);
	}

	/**
	 * Map mode 0 puts the car two-thirds down the view. Other modes center it, except in portrait
	 * half screen, where 0.7 leaves room for the collapsed panel.
	 */
	@Override
	public final void onNaviMapMode(int mapMode) {
		if (mapMode == 0) {
			lockCenterY = 0.6666666666666666D;
		} else if (isHalfScreen && !isLandscape) {
			lockCenterY = 0.7D;
		} else {
			lockCenterY = 0.5D;
		}
		naviView.setCustomizedLockCenter(lockCenterX, lockCenterY);
	}

	/**
	 * This is the first point where sizes are reliable. The loading dialog is closed, the size
	 * cache is seeded, and orientation and metrics are read before layoutAllViews and the padding,
	 * which depend on them.
	 */
	@Override
	public final void onNaviViewLoaded() {
		activity.removeLoadingDialog("initDialog");
		lastLayoutHeight = naviView.getHeight();
		lastLayoutWidth = naviView.getWidth();
		naviInfoPortLayout.getWidth();
		isLandscape = isLandscapeMode();
		updateScreenMetrics();
		layoutAllViews();
		updateMapPadding();
		naviView.layoutIntersectionView(isLandscape, screenWidth, screenHeight);
	}

	/**
	 * Show mode 1 is navigation, 2 is navigation in overview, and 3 is navigation not shown; any
	 * other value leaves the flags unchanged but still refreshes the controls.
	 */
	@Override
	public final void onNaviViewShowMode(int showMode) {
		try {
			switch (showMode) {
				case 1:
					isNaviShown = true;
					overviewMode = false;
					break;
				case 2:
					isNaviShown = true;
					overviewMode = true;
					break;
				case 3:
					isNaviShown = false;
					overviewMode = false;
					break;
			}

			previewButton.setSelected(overviewMode);
			naviInfoLandLayout.updateLandContinueLayout(isNaviShown, naviType);
			// While navigation is hidden, the zoom, traffic, broadcast, caption and refresh
			// controls appear and the remaining-info panel and speed view go away.
			zoomLayout.setVisibility(isNaviShown ? View.GONE : View.VISIBLE);
			refreshButton.setVisibility(
					!isNaviShown && naviType == 1 ? View.VISIBLE : View.GONE);
			naviView.setSpeedViewVisibility(
					isNaviShown && naviType == 1 ? View.VISIBLE : View.GONE);
			routeTmcButton.setVisibility(isNaviShown ? View.GONE : View.VISIBLE);
			broadcastButton.setVisibility(isNaviShown ? View.GONE : View.VISIBLE);
			keepOnCaption.setVisibility(isNaviShown ? View.GONE : View.VISIBLE);
			remainingInfoLayout.setVisibility(isNaviShown ? View.VISIBLE : View.GONE);
			// Returning to navigation also closes an open broadcast panel.
			if (isNaviShown)
				hideBroadcastPanel();
			updatePreviewVisibility();
			updateRoadNameVisibility();
			updateForbiddenVisibility();
			if (aMap != null)
				aMap.getUiSettings().setScaleControlsEnabled(!isNaviShown);
		} catch (Throwable t) {
			t.printStackTrace();
			ErrorReporter.report(t, "LbsNaviView",
					"setCarLock(boolean isLock, boolean autoRestore)");
		}
	}

	/**
	 * These listener callbacks from here to onScanViewButtonClick take no action, and
	 * onNaviBackClick returns false.
	 */
	@Override
	public final void onLockMap(boolean isLocked) {
	}

	@Override
	public final void onNaviCancel() {
	}

	@Override
	public final void onNaviSetting() {
	}

	@Override
	public final boolean onNaviBackClick() {
		return false;
	}

	@Override
	public final void onNaviTurnClick() {
	}

	@Override
	public final void onNextRoadClick() {
	}

	@Override
	public final void onScanViewButtonClick() {
	}

	/**
	 * The half-screen change is applied on the UI thread through the activity.
	 */
	@Override
	public final void e(boolean halfScreen) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				updateHalfScreenLayout(halfScreen);
			}
		});
	}

	// ========== Section: Utility / Helper Methods ==========
	public static final class LbsNaviHandler extends Handler {

		/**
		 * A weak reference lets messages still queued after the controller is gone be ignored
		 * rather than keep it alive.
		 */
		public WeakReference<LbsNaviController> ownerRef;

		public LbsNaviHandler(LbsNaviController controller) {
			ownerRef = new WeakReference<>(controller);
		}

		/**
		 * Message 1 is the settings popup tick, 2 stops the tick, and 3 hides the exit panel;
		 * errors are swallowed.
		 */
		@Override
		public final void handleMessage(Message msg) {
			try {
				LbsNaviController self = ownerRef.get();
				if (self == null)
					return;
				switch (msg.what) {
				case 1:
					g_2.c();
					int seconds = g_2.b();
					// When g_2.b() returns 0, every pending message is removed and the settings
					// popup is dismissed; its dismiss listener then sends message 2.
					if (seconds == 0) {
						removeCallbacksAndMessages(null);
						self.popupDirection.dismiss();
					}
					// The tick reposts itself every 1000 ms until message 2 clears isTicking.
					if (self.isTicking)
						sendEmptyMessageDelayed(1, 1000L);
					return;
				case 2:
					g_2.a();
					self.isTicking = false;
					return;
				case 3:
					self.hideExitDialog();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	/**
	 * This padding keeps the map content clear of the panels: in landscape the left inset is 68dp
	 * plus the land panel width, and in portrait the top inset is 68dp plus the portrait panel
	 * height.
	 */
	public final void updateMapPadding() {
		Rect paddingRect;
		if (isLandscape) {
			paddingRect = new Rect(
					NaviUtils.dpToPx(context, 68) + landPanelWidth,
					NaviUtils.dpToPx(context, 58),
					NaviUtils.dpToPx(context, 40),
					NaviUtils.dpToPx(context, 65));
		} else {
			paddingRect = new Rect(
					NaviUtils.dpToPx(context, 65),
					NaviUtils.dpToPx(context, 68) + portPanelHeight,
					NaviUtils.dpToPx(context, 65),
					NaviUtils.dpToPx(context, 120));
		}
		naviView.setMapViewPadding(paddingRect);
	}

	/**
	 * Pending handler messages are removed first so that a delayed exit-panel hide or popup tick
	 * cannot run after the screen closes. The bundle carries from=2 and the routeId (12 from the
	 * constructor).
	 */
	public final void exitNavi() {
		handler.removeCallbacksAndMessages(null);
		Bundle bundle = new Bundle();
		bundle.putInt("from", 2);
		bundle.putInt("route_id", routeId);
		activity.closeScr(bundle);
		INaviInfoCallback callback = AmapNaviPage.getInstance().getCallback();
		if (callback != null)
			callback.onExitPage(1);
	}

	/**
	 * The single broadcast button comes back only while navigation is hidden, matching
	 * onNaviViewShowMode.
	 */
	public final void hideBroadcastPanel() {
		broadcastButton.setVisibility(isNaviShown ? View.GONE : View.VISIBLE);
		broadcastBtnGroup.setVisibility(View.GONE);
		topLayer.setVisibility(View.GONE);
	}

	/**
	 * The map logo goes beside the panels. Portrait half screen uses 10dp and 5dp. Landscape half
	 * screen starts at half the width plus 12dp. Full layouts add the elevate button width when
	 * parallelRoadState is nonzero.
	 */
	public final void updateLogoMargins() {
		int bottomMargin;
		int leftMargin;
		if (isHalfScreen) {
			if (!isLandscape) {
				bottomMargin = NaviUtils.dpToPx(context, 10);
				leftMargin = NaviUtils.dpToPx(context, 5);
			} else {
				bottomMargin = NaviUtils.dpToPx(context, 12);
				leftMargin = screenWidth / 2
						+ NaviUtils.dpToPx(context, 12);
			}
		} else if (!isLandscape) {
			if (parallelRoadState == 0) {
				bottomMargin = NaviUtils.dpToPx(context, 70);
				leftMargin = NaviUtils.dpToPx(context, 5);
			} else {
				bottomMargin = NaviUtils.dpToPx(context, 70);
				leftMargin = elevateSwitchesButton.getWidth()
						+ NaviUtils.dpToPx(context, 5);
			}
		} else if (parallelRoadState != 0) {
			bottomMargin = NaviUtils.dpToPx(context, 72);
			leftMargin = (landPanelWidth + elevateSwitchesButton
					.getWidth()) + NaviUtils.dpToPx(context, 12);
		} else {
			bottomMargin = NaviUtils.dpToPx(context, 72);
			leftMargin = landPanelWidth
					+ NaviUtils.dpToPx(context, 12);
		}
		if (aMap != null) {
			aMap.getUiSettings().setLogoBottomMargin(bottomMargin);
			aMap.getUiSettings().setLogoLeftMargin(leftMargin);
		}
	}

	/**
	 * The container is only changed when it holds children, and it is shown just in full-screen
	 * portrait.
	 */
	public final void updateMiddleContainerVisibility() {
		if (middleContainer.getChildCount() > 0)
			middleContainer
					.setVisibility(!isLandscape && !isHalfScreen ? View.VISIBLE : View.GONE);
	}

	/**
	 * This cancels the pending 10-second auto-hide, then plays the hide animation. In portrait it
	 * brings back the info layout that the exit panel replaced.
	 */
	public final void hideExitDialog() {
		handler.removeMessages(3);
		exitLayout.setVisibility(View.GONE);
		exitLayout.startAnimation(panelHideAnim);
		if (!isLandscape) {
			naviInfoLayout.setVisibility(View.VISIBLE);
			naviInfoLayout.startAnimation(panelShowAnim);
		}
	}

	/**
	 * The preview button shows only in full screen while navigation is shown.
	 */
	public final void updatePreviewVisibility() {
		if (previewButton != null)
			previewButton.setVisibility(isHalfScreen || !isNaviShown ? View.GONE : View.VISIBLE);
	}

	/**
	 * Either a requested landscape orientation or the current configuration counts, and a null
	 * activity gives false.
	 */
	public final boolean isLandscapeMode() {
		return activity != null
				&& (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				|| activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
	}

	public final void updateScreenMetrics() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// Integer division runs first, so 1925px gives 192*4=768 rather than 770.
		expandedPanelHeight = screenHeight / 10 * 4;
	}


}
