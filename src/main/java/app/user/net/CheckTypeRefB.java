/*
 * Keeps the full type ApiResult<CheckDO> at runtime, letting fastjson deserialize a check response
 * into it.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CheckDO;

public class CheckTypeRefB extends TypeReference<ApiResult<CheckDO>> {
    public CheckTypeRefB(UserApi userApi) {
    }
}
