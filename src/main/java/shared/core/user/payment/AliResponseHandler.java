package shared.core.user.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;

import net.jalvovia.callback.StringCallback;

/**
 * Reads the fetchAliPaymentInfo answer ({"code","msg","data"} with the signed Alipay order string
 * in data) and reports the order string, or the server's / transport's message as an error.
 * WxResponseHandler reads the WeChat Pay order the same way (parse).
 */
public class AliResponseHandler implements StringCallback {
    public final RequestSender sender;
    public final RequestSender.ResultCallback callback;

    public AliResponseHandler(RequestSender sender, RequestSender.ResultCallback callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void onFail(String s) {
        callback.onError(s);
    }

    @Override
    public void onSuccess(String s) {
        ApiResult<?> result;
        try {
            result = parse(s);
        } catch (RuntimeException e) {
            callback.onError("支付信息解析失败");
            return;
        }
        if (result == null || !result.isSuccess() || result.data == null || "".equals(result.data)) {
            callback.onError(result == null || result.msg == null ? "获取支付信息失败" : result.msg);
            return;
        }
        callback.onSuccess(result.data);
    }

    ApiResult<?> parse(String s) {
        return JSON.parseObject(s, new TypeReference<ApiResult<String>>() {});
    }
}
