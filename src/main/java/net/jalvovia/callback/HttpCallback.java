/*
 * In HttpRequester, onResult receives each parsed ApiResult before onSuccess or onFail.
 */
package net.jalvovia.callback;

import com.privevia.network.api.smart.ApiResult;

public interface HttpCallback<T> {
    void onSuccess(T body);
    void onFail(int errCode, String errMsg);
    void onResult(ApiResult<T> apiResult);
}
