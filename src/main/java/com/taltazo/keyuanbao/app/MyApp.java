package com.taltazo.keyuanbao.app;

import a.p.a.a.a.DiskCache;
import a.p.a.a.a.b.UnlimitedDiskCache;
import a.p.a.a.a.b.c.LruDiskCache;
import a.p.a.a.a.c.FileNameGenerator;
import a.p.a.a.a.c.HashCodeFileNameGenerator;
import a.p.a.a.a.c.Md5FileNameGenerator;
import a.p.a.a.b.b.FuzzyKeyMemoryCache;
import a.p.a.a.b.b.LruMemoryCache;
import a.p.a.b.DisplayImageOptions;
import a.p.a.b.ImageLoader;
import a.p.a.b.ImageLoaderConfiguration;
import a.p.a.b.ImageLoaderEngine;
import a.p.a.b.m.BaseImageDecoder;
import a.p.a.b.o.BaseImageDownloader;
import a.p.a.c.c_2;
import a.p.a.c.d_2;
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

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import h.d.b.e.b_2;
import h.d.b.g.DaoConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import net.jalvovia.core.HttpInitializer;
import app.user.UserHelper;
import app.privacy.PrivacyPrefs;
import app.base.user.stats.event.Analytics;
import app.db.AppDbHelper;
import app.db.DaoSession;
import app.db.DialRecordManager;
import app.wxtools.AppContextHolder;
import lib.file.util.ImageCacheUtils;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.litepal.LitePal;

/**
 * Application entry point. onCreate sets up HTTP, image loading, the database session and
 * statistics, in that order, before any screen runs.
 */
public class MyApp extends Application{
    public static Context appContext;
    //全局设置默认的SmartRefreshLayout布局
    static {
        // Registered in a static block so the defaults are in place when the class loads, before
        // any SmartRefreshLayout is built.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because HttpInitializer and the channel lookups below all receive
        // appContext.
        appContext=this;
        AppConfig.context=getApplicationContext();
        HttpInitializer.initHttp(appContext,false,180);
        //配置应用 ID 及密钥
        UserHelper.appId = "YOUR_APP_ID";
        UserHelper.appSecret = "YOUR_APP_SECRET";
        //初始化图片框架配置
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this);
        if (builder.b != null || builder.c != null) {
            c_2.c(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.f = 3; //线程池内加载的数量
        builder.g = true;
        Md5FileNameGenerator md5FileNameGenerator = new Md5FileNameGenerator();
        if (builder.k != null) {
            c_2.c(5, null, "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
        }
        builder.l = md5FileNameGenerator; //保存时的文件名生成器
        if (builder.k != null) {
            c_2.c(5, null, "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
        }
        builder.i = 50 * 1024 * 1024; // 50 MiB 本地缓存的最大值
        if (builder.b != null || builder.c != null) {
            c_2.c(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        builder.h = QueueProcessingType.LIFO; //线程池的任务处理顺序
        ImageLoader imageLoader = ImageLoader.getInstance();
        // createExecutor reads f and h, so both must be assigned above this point. The same values
        // feed the executor built for c.
        if (builder.b == null) {
            builder.b = ImageCacheUtils.createExecutor(3, builder.f, builder.h);
        } else {
            builder.d = true;
        }
        if (builder.c == null) {
            builder.c = ImageCacheUtils.createExecutor(3, builder.f, builder.h);
        } else {
            builder.e = true;
        }
        //未指定磁盘缓存时创建默认的磁盘缓存
        if (builder.k == null) {
            // This fallback never runs here, because l was set to the MD5 generator above.
            if (builder.l == null) {
                builder.l = new HashCodeFileNameGenerator();
            }
            Context context = builder.a;
            FileNameGenerator fileNameGenerator = builder.l;
            long cacheSize = builder.i;
            File cacheDir = ImageCacheUtils.getCacheDirectory(context, false);
            // If "uil-images" cannot be created, the parent cache directory itself becomes the
            // reserve directory.
            File reserveCacheDir = new File(cacheDir, "uil-images");
            if (!reserveCacheDir.exists() && !reserveCacheDir.mkdir()) {
                reserveCacheDir = cacheDir;
            }
            DiskCache diskCache = null;
            // cacheSize is 50 * 1024 * 1024 = 52,428,800 bytes here, so the LRU branch runs. A
            // value of zero or below goes straight to the unlimited cache.
            if (cacheSize > 0L) {
                File rootCacheDir = ImageCacheUtils.getCacheDirectory(context, true);
                File individualCacheDir = new File(rootCacheDir, "uil-images");
                File lruCacheDir = !individualCacheDir.exists() && !individualCacheDir.mkdir() ? rootCacheDir : individualCacheDir;
                try {
                    // If this throws, diskCache stays null and the unlimited cache below takes
                    // over, so k is never left null.
                    diskCache = new LruDiskCache(lruCacheDir, reserveCacheDir, fileNameGenerator, cacheSize, 0);
                } catch (IOException e) {
                    c_2.b(e);
                }
            }
            if (diskCache == null) {
                File unlimitedCacheDir = ImageCacheUtils.getCacheDirectory(context, true);
                diskCache = new UnlimitedDiskCache(unlimitedCacheDir, reserveCacheDir, fileNameGenerator);
            }
            builder.k = diskCache;
        }
        //未指定内存缓存时按应用可用内存的 1/8 创建
        if (builder.j == null) {
            Context context = builder.a;
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            int memoryClass = activityManager.getMemoryClass();
            //开启 largeHeap 时使用更大的内存上限
            if ((context.getApplicationInfo().flags & 0x100000) != 0) {
                memoryClass = activityManager.getLargeMemoryClass();
            }
            // Example: a memoryClass of 256 gives 256 * 1048576 / 8 = 33,554,432 bytes (32 MiB).
            int memoryCacheSize = memoryClass * 1048576 / 8;
            builder.j = new LruMemoryCache(memoryCacheSize);
        }
        // g is set true above, so this wrap always runs.
        if (builder.g) {
            builder.j = new FuzzyKeyMemoryCache(builder.j, new d_2());
        }
        if (builder.m == null) {
            builder.m = new BaseImageDownloader(builder.a);
        }
        if (builder.n == null) {
            builder.n = new BaseImageDecoder(false);
        }
        if (builder.o == null) {
            builder.o = new DisplayImageOptions.Builder().a();
        }
        // Built only after every null field above has received its default.
        ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration(builder, null);
        // Locking the singleton means only one configuration can create the engine. Later calls
        // leave the first engine and configuration in place.
        synchronized (imageLoader) {
            if (imageLoader.a == null) {
                c_2.a("Initialize ImageLoader with configuration");
                imageLoader.b = new ImageLoaderEngine(imageLoaderConfiguration);
                imageLoader.a = imageLoaderConfiguration;
            } else {
                c_2.c(5, null,
                        "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.");
            }
        }
        //初始化数据库
        LitePal.initialize(this);
        DialRecordManager dialRecordManager = DialRecordManager.getInstance();
        // One writable connection, shared by all three DaoConfigs below.
        SQLiteDatabase writableDatabase = new AppDbHelper(this, "keyuanbao.db", null).getWritableDatabase();
        b_2 database = new b_2(writableDatabase);
        HashMap map = new HashMap<>();
        map.put(DialRecordEntityDao.class, new DaoConfig(database, DialRecordEntityDao.class));
        map.put(DialTaskEntityDao.class, new DaoConfig(database, DialTaskEntityDao.class));
        map.put(HistoryEntityDao.class, new DaoConfig(database, HistoryEntityDao.class));
        // With Session scope, greenDAO hands back the same object when a row is loaded twice in
        // this session.
        dialRecordManager.daoSession = new DaoSession(database, IdentityScopeType.Session, map);
        //记录打开应用事件
        Analytics.onEvent("OPEN_APP");
        //初始化吐司工具框架
        ToastUtils.init(this);
        //保存应用上下文
        AppContextHolder.context = getApplicationContext();
        //统计预初始化
        String channel = ToastUtil.getChannel(appContext);
        UMConfigure.setLogEnabled(false);
        // preInit runs on every start. Full init waits for the consent flag checked below.
        UMConfigure.preInit(appContext, "YOUR_UMENG_APPKEY", channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Called before PrivacyPrefs.prefs is read on the next lines.
        PrivacyPrefs.init();
        //已同意隐私政策时才正式初始化统计
        if (PrivacyPrefs.prefs.getBoolean("key_agree_privacy_policy", false)) {
            initUmeng();
        }
    }
    /**
     * Public and static, so it can run outside onCreate. It reads appContext, which stays null
     * until onCreate has run.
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
