package net.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;

/**
 * Settings the shared OkHttpClient is built from (filled by HttpInitializer.initHttp), and the one
 * setting that says where the backend lives: every URL on a host the code names for its backend or
 * its web pages (and WeChat's OAuth API, whose part the replacement plays) is sent to backendUrl() instead,
 * with the same path and query.
 */
public class HttpConfig {

    /** System property that sets the backend address when backendUrl is not set by code. */
    public static final String BACKEND_URL_PROPERTY = "keyuanbao.backend.url";
    public static final String DEFAULT_BACKEND_URL = "http://127.0.0.1:8080";
    public static final String[] BACKEND_HOSTS = {"api.example", "userservice.example", "server.example",
            "api.service.example", "api.payserver.example", "cms.example", "pages.example", "api.weixin.qq.com"};

    /** The backend address, e.g. "http://127.0.0.1:8080"; null means the system property or the default. */
    public static volatile String backendUrl;

    public static HttpConfig instance;

    public Context context;
    public boolean debug;
    // seconds
    public int connectTimeout = 30;
    public int readTimeout = 30;
    public int writeTimeout = 30;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public HostnameVerifier hostnameVerifier;
    public final List<Interceptor> interceptors = new ArrayList<>();
    public final Map<String, String> headers = new LinkedHashMap<>();

    public static synchronized HttpConfig getInstance() {
        if (instance == null) {
            instance = new HttpConfig();
        }
        return instance;
    }

    /** Header sent with every request. */
    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public static String backendUrl() {
        String url = backendUrl;
        if (url == null) {
            url = System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL);
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * "https://api.example/user/login?x=1" becomes backendUrl() + "/user/login?x=1"; URLs on any
     * other host come back unchanged.
     */
    public static String mapUrl(String url) {
        if (url == null) {
            return null;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        hostStart += 3;
        int rest = hostStart;
        while (rest < url.length() && "/?#".indexOf(url.charAt(rest)) < 0) {
            rest++;
        }
        String host = url.substring(hostStart, rest);
        host = host.substring(host.lastIndexOf('@') + 1);
        int port = host.indexOf(':');
        if (port >= 0) {
            host = host.substring(0, port);
        }
        for (String backendHost : BACKEND_HOSTS) {
            if (backendHost.equalsIgnoreCase(host)) {
                return backendUrl() + url.substring(rest);
            }
        }
        return url;
    }
}
