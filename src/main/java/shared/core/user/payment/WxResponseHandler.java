package shared.core.user.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.payment.WXPaymentInfo;

import net.jalvovia.callback.StringCallback;

/**
 * Reads the fetchWXPaymentInfo answer ({"code","msg","data"} with the WeChat Pay order in data)
 * and reports the WXPaymentInfo, or the server's / transport's message as an error.
 */
public class WxResponseHandler implements StringCallback {
    public final RequestSender sender;
    public final RequestSender.ResultCallback callback;

    public WxResponseHandler(RequestSender sender, RequestSender.ResultCallback callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void onFail(String s) {
        callback.onError(s);
    }

    @Override
    public void onSuccess(String s) {
        ApiResult<WXPaymentInfo> result;
        try {
            result = JSON.parseObject(s, new TypeReference<ApiResult<WXPaymentInfo>>() {});
        } catch (RuntimeException e) {
            callback.onError("支付信息解析失败");
            return;
        }
        if (result == null || !result.isSuccess() || result.data == null) {
            callback.onError(result == null || result.msg == null ? "获取支付信息失败" : result.msg);
            return;
        }
        callback.onSuccess(result.data);
    }
}
