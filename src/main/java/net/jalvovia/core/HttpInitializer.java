/*
 * One-time network setup. initHttp stores the application context and debug flag in shared statics
 * and fills the HttpConfig singleton with timeouts and a Keep-Alive header. Debug builds also get
 * explicit platform-default TLS settings, while release builds get a NetStatInterceptor. The
 * config then goes to HttpClientHolder.init, and finally the HTTP cache is pointed at a directory
 * under the app cache and a CacheCleaner is started.
 */
package net.jalvovia.core;

import app.common.base.util.ToastUtil;

import android.content.Context;

import net.client.CacheConfig;
import net.client.HttpClientHolder;
import net.client.HttpConfig;
import app.net.http.NetStatInterceptor;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 网络框架初始化
 */
public class HttpInitializer {

    public static boolean isDebug;
    public static Context mContext;

    public static void initHttp(Context context, boolean isDebug, int timeout)
    {
        // mContext and isDebug are static, so a later call replaces them for every HttpInitializer
        // subclass.
        mContext = context.getApplicationContext();
        HttpInitializer.isDebug = isDebug;

        HttpConfig config = HttpConfig.getInstance();
        config.context = mContext;
        config.debug = HttpInitializer.isDebug;
        //超时时间
        config.connectTimeout = timeout;
        // The same timeout value is used for connect, read and write.
        config.readTimeout = timeout;
        config.writeTimeout = timeout;
        config.addHeader("Keep-Alive", "4");

        if (HttpInitializer.isDebug) {
            //如果debug，针对所有HTTPS连接使用系统默认的证书校验
            X509TrustManager trustManager;
            SSLSocketFactory sslSocketFactory;
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trust store.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                trustManager = null;
                // The first X509TrustManager found is used. Finding none raises an
                // IllegalStateException, which the catch below turns into an AssertionError.
                for (TrustManager candidate : trustManagers) {
                    if (candidate instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) candidate;
                        break;
                    }
                }
                if (trustManager == null) {
                    throw new IllegalStateException("No X509TrustManager available");
                }
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            config.sslSocketFactory = sslSocketFactory;
            config.trustManager = trustManager;
            // The trust manager is stored alongside the socket factory built from it, together
            // with the default hostname verifier.
            config.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        }else{
            //如果是production，添加拦截器
            NetStatInterceptor netStatInterceptor = new NetStatInterceptor(mContext);
            config.interceptors.add(netStatInterceptor);
        }

        //初始化
        HttpClientHolder.init(config);


        //初始化缓存目录
        Context cacheContext = config.context;
        // If there is no context, the cache directory and limits keep whatever values CacheConfig
        // already held.
        if (cacheContext != null)
        {
            CacheConfig.dir = new File(cacheContext.getCacheDir(), "http");

            if (!CacheConfig.dir.exists())
            {
                CacheConfig.dir.mkdirs();
            }

            //单位字节
            CacheConfig.maxSize = 10 * 1024 * 1024;
            //3天，单位毫秒
            CacheConfig.maxAge = 3 * 24 * 60 * 60 * 1000L;
        }

        // The limits are 10 * 1024 * 1024 = 10,485,760 bytes and 3 * 24 * 60 * 60 * 1000 =
        // 259,200,000 ms. The cleaner is built and started even without a context, using
        // CacheConfig's current values.
        CacheConfig.CacheCleaner cacheCleaner = new CacheConfig.CacheCleaner(CacheConfig.maxSize, CacheConfig.maxAge);
        cacheCleaner.start();
    }
}
