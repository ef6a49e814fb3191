/*
 * Subclassing TypeReference keeps ApiResult<CheckDO> at runtime, so fastjson can parse a response
 * into that type.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CheckDO;

public class CheckTypeRef extends TypeReference<ApiResult<CheckDO>> {
    public CheckTypeRef(UserApi userApi) {
    }
}
