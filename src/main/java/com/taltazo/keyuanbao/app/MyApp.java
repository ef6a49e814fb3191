/*
 * Runs once per process start and sets up shared services before any screen opens: the HTTP layer,
 * a remote config load, the image loader, LitePal, a greenDAO session over one writable database,
 * the toast helper and analytics. The static block sets SmartRefreshLayout defaults when the class
 * loads, which happens before onCreate. Analytics is always pre-initialised, but full
 * initialisation runs here only when the stored privacy-consent flag is true. Otherwise initUmeng
 * must be called later, and since it reads the static appContext it only works after onCreate has
 * assigned it.
 */
package com.taltazo.keyuanbao.app;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.taltazo.keyuanbao.greendao.DialRecordEntityDao;
import com.taltazo.keyuanbao.greendao.DialTaskEntityDao;
import com.taltazo.keyuanbao.greendao.HistoryEntityDao;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;

import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import net.jalvovia.core.HttpInitializer;
import app.api.json.AppConfigRequester;
import app.user.UserHelper;
import app.privacy.PrivacyPrefs;
import app.base.user.stats.event.Analytics;
import app.db.AppDbHelper;
import app.db.DaoSession;
import app.db.DialRecordManager;
import app.wxtools.AppContextHolder;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.litepal.LitePal;

public class MyApp extends Application{
    /**
     * Null until onCreate assigns it on its first line of work; initUmeng and the channel lookups
     * read it, so they must not run earlier.
     */
    public static Context appContext;
    //全局设置默认的SmartRefreshLayout布局
    static {
        // The class initializer runs once, before onCreate, so every SmartRefreshLayout created
        // later gets a classic header and footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appContext=this;
        AppConfig.context=getApplicationContext();
        HttpInitializer.initHttp(appContext,false,180);
        new AppConfigRequester().loadAppConfig();
        //配置应用 ID 及密钥
        UserHelper.cachedText = "YOUR_APP_ID";
        UserHelper.cachedKey = "YOUR_APP_SECRET";
        //初始化图片框架配置
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        builder.threadPoolSize(3); //线程池内加载的数量
        builder.denyCacheImageMultipleSizesInMemory();
        Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
        builder.diskCacheFileNameGenerator(md5FileNameGenerator); //保存时的文件名生成器
        builder.diskCacheSize(50 * 1024 * 1024); // 50 MiB 本地缓存的最大值
        builder.tasksProcessingOrder(QueueProcessingType.LIFO); //线程池的任务处理顺序
        // The builder fills in the rest: an LRU disk cache in <cache>/uil-images, an LRU memory
        // cache of 1/8 of the app's memory class (large class with largeHeap), the default
        // downloader, decoder and display options. Only the first init creates the engine.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(builder.build());
        //初始化数据库
        LitePal.initialize(this);
        DialRecordManager dialRecordManager = DialRecordManager.getInstance();
        // A single writable connection to keyuanbao.db, which AppDbHelper opens or creates; it is
        // wrapped once and shared by all three DAO configs below.
        SQLiteDatabase writableDatabase = new AppDbHelper(this, "keyuanbao.db", null).getWritableDatabase();
        StandardDatabase database = new StandardDatabase(writableDatabase);
        // Raw map from DAO class to DaoConfig, which the DaoSession constructor looks up to build
        // each DAO; a DAO left out of this map is not wired into the session.
        HashMap map = new HashMap<>();
        map.put(DialRecordEntityDao.class, new DaoConfig(database, DialRecordEntityDao.class));
        map.put(DialTaskEntityDao.class, new DaoConfig(database, DialTaskEntityDao.class));
        map.put(HistoryEntityDao.class, new DaoConfig(database, HistoryEntityDao.class));
        // Session identity scope caches entities by key, so loading the same row twice in this
        // session returns the same object. Code that reads DialRecordManager's daoSession gets
        // null until this line has run.
        dialRecordManager.daoSession = new DaoSession(database, IdentityScopeType.Session, map);
        //记录打开应用事件
        Analytics.onEvent("OPEN_APP");
        //初始化吐司工具框架
        ToastUtils.init(this);
        //保存应用上下文
        AppContextHolder.appContext = getApplicationContext();
        //统计预初始化
        String channel = ToastUtil.getChannel(appContext);
        // Pre-initialisation only; it runs before privacy consent is known and does not replace
        // the full init in initUmeng.
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(appContext, "YOUR_UMENG_APPKEY", channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Called before PrivacyPrefs.preferences is read on the next lines.
        PrivacyPrefs.init();
        //已同意隐私政策时才正式初始化统计
        if (PrivacyPrefs.preferences.getBoolean("key_agree_privacy_policy", false)) {
            // With no stored consent (default false) full analytics init is skipped here and must
            // be triggered through initUmeng once the user agrees.
            initUmeng();
        }
    }
    /**
     * Full analytics init for a phone device, using the channel read from appContext; it is safe
     * to call only after onCreate has set that field.
     */
    public static void initUmeng() {
        //统计初始化
        String channel = ToastUtil.getChannel(appContext);
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(appContext, "YOUR_UMENG_APPKEY"
                , channel, UMConfigure.DEVICE_TYPE_PHONE, "");

        // 选用AUTO页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
