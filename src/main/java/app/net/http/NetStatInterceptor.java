/*
 * Wraps each OkHttp call to time it and build a record of its outcome. intercept measures elapsed
 * time with the uptime clock and takes wall-clock begin and end stamps. It passes these to
 * reportRequest with a trimmed URL, a load of "success" or "fail", an error text and a retry
 * count. reportRequest classifies the active connection as none, wifi, 2G, 3G or 4G and formats it
 * with those fields into a JSON-shaped string. A failure whose message mentions "unexpected end of
 * stream" is retried once, cancellations skip reportRequest, and runtime exceptions are rethrown
 * as IOException.
 */
package app.net.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetStatInterceptor implements Interceptor {

    /**
     * Used only to look up the connectivity service inside reportRequest.
     */
    public Context context;

    public NetStatInterceptor(Context context) {
        this.context = context;
    }

    /**
     * As intercept calls it, time is elapsed milliseconds, beginTime and endTime are
     * epoch-millisecond strings, load is "success" or "fail", and repeat is the retry count as
     * text.
     */
    public final void reportRequest(String url, long time, String load, String beginTime, String endTime, String error, String repeat) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

        final int NET_TYPE_NONE = 0;
        final int NET_TYPE_WIFI = 1;
        final int NET_TYPE_2G = 2;
        final int NET_TYPE_3G = 3;
        final int NET_TYPE_4G = 4;
        int netType = NET_TYPE_NONE;
        // A null or disconnected active network, or one that is neither wifi nor mobile, stays
        // NET_TYPE_NONE.
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = NET_TYPE_WIFI;
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Known subtype constants are grouped by generation, and NETWORK_TYPE_UNKNOWN
                // counts as no network.
                switch (activeNetInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        netType = NET_TYPE_NONE;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netType = NET_TYPE_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        netType = NET_TYPE_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = NET_TYPE_4G;
                        break;
                    default:
                        // Any subtype not listed, including ones newer than LTE, counts as 3G only
                        // when its name is TD-SCDMA, WCDMA or CDMA2000 in any letter case;
                        // otherwise it is none.
                        String subtypeName = activeNetInfo.getSubtypeName();
                        if (!TextUtils.isEmpty(subtypeName)
                                && (subtypeName.equalsIgnoreCase("TD-SCDMA")
                                || subtypeName.equalsIgnoreCase("WCDMA")
                                || subtypeName.equalsIgnoreCase("CDMA2000"))) {
                            netType = NET_TYPE_3G;
                        } else {
                            netType = NET_TYPE_NONE;
                        }
                        break;

                }
            } else {
                netType = NET_TYPE_NONE;
            }
        } else {
            netType = NET_TYPE_NONE;
        }

        String netTypeStr = "none";
        // Turns the numeric class into the label written to the record, and NONE keeps the "none"
        // default.
        if (netType != NET_TYPE_NONE) {
            if (netType == NET_TYPE_WIFI) {
                netTypeStr = "wifi";
            } else if (netType == NET_TYPE_2G) {
                netTypeStr = "2G";
            } else if (netType == NET_TYPE_3G) {
                netTypeStr = "3G";
            } else if (netType == NET_TYPE_4G) {
                netTypeStr = "4G";
            } else {
                netTypeStr = "none";
            }
        }
        // Every value, the elapsed time included, is written as a JSON string, and placeholders 1
        // to 8 follow the argument order below.
        String.format("{\"net\":\"%1$s\",\"sys\":\"android\",\"url\":\"%2$s\",\"time\":\"%3$s\",\"load\":\"%4$s\",\"beginTime\":\"%5$s\",\"endTime\":\"%6$s\",\"error\":\"%7$s\",\"repeat\":\"%8$s\"}",
                netTypeStr, url, String.valueOf(time), load, beginTime, endTime, error, repeat);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // uptimeMillis is monotonic, so the duration ignores wall-clock changes; beginTime uses
        // epoch milliseconds instead.
        long t1 = SystemClock.uptimeMillis();
        String beginTime = String.valueOf(System.currentTimeMillis());
        int repeated = 0;
        HttpUrl httpUrl = request.url();
        String hostAndPath = new StringBuffer().append(httpUrl.scheme())
                .append("://")
                .append(httpUrl.host())
                .append(httpUrl.encodedPath()).toString();
        // Each pass either returns, continues once for a retryable failure, or throws.
        while (true) {
            try {
                Response response = chain.proceed(request);
                long t2 = SystemClock.uptimeMillis();

                String error = "";
                // A non-2xx reply still counts as load "success" but carries its status, so a 404
                // gives error "response 404".
                if (!response.isSuccessful()) {
                    error = "response " + response.code();
                }
                // The duration covers every attempt, because t1 is not reset on retry.
                reportRequest(hostAndPath, t2 - t1, "success", beginTime, String.valueOf(System.currentTimeMillis()), error, String.valueOf(repeated));
                return response;
            } catch (IOException exception) {
                String errorMsg = exception.getMessage();
                // 遇到 unexpected end of stream 时重试一次
                boolean shouldReReq = !TextUtils.isEmpty(errorMsg) && errorMsg.contains("unexpected end of stream");
                // The first match moves repeated from 0 to 1 and retries; a second match makes it
                // 2, so that failure is recorded with repeat "2" and rethrown.
                if (shouldReReq && ++repeated <= 1) {
                    continue;
                }
                long t2 = SystemClock.uptimeMillis();
                // A failure with a null or empty message, or one containing "Canceled", is
                // rethrown without a record.
                if (!TextUtils.isEmpty(errorMsg) && !errorMsg.contains("Canceled")) {
                    // 取消的错误忽略
                    long time = t2 - t1;
                    reportRequest(hostAndPath, time, "fail", beginTime, String.valueOf(System.currentTimeMillis()), exception.getMessage(), String.valueOf(repeated));
                }
                throw exception;
            } catch (RuntimeException exception) {
                // 在任何情况下，拦截器允许返回一个response或者抛出一个IOException，若抛异常时则请求会被终止。
                // 所以需要捕获RuntimeException，并向上抛IOException，以便上层业务能及时收到请求结束。
                IOException ioException = new IOException("OKHTTP3 RuntimeException \"" + exception.getMessage() + "\"is wrapped IOException throw");
                // The wrapped message always starts with fixed text, so it is never empty. Only a
                // "Canceled" in the original message skips the record, and a null original message
                // appears as "null".
                String errorMsg = ioException.getMessage();
                if (!TextUtils.isEmpty(errorMsg) && !errorMsg.contains("Canceled")) {
                    // 取消的错误忽略
                    long t2 = SystemClock.uptimeMillis();
                    reportRequest(hostAndPath, t2 - t1, "fail", beginTime, String.valueOf(System.currentTimeMillis()), ioException.getMessage(), String.valueOf(repeated));
                }
                throw ioException;
            }
        }
    }

}
