package shared.core.user.payment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.payment.WXPaymentInfo;

/**
 * Reads the fetchWXPaymentInfo answer ({"code","msg","data"} with the WeChat Pay order in data) as
 * AliResponseHandler reads Alipay's, and reports the WXPaymentInfo.
 */
public class WxResponseHandler extends AliResponseHandler {

    public WxResponseHandler(RequestSender sender, RequestSender.ResultCallback callback) {
        super(sender, callback);
    }

    @Override
    ApiResult<?> parse(String s) {
        return JSON.parseObject(s, new TypeReference<ApiResult<WXPaymentInfo>>() {});
    }
}
