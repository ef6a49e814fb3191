/*
 * Keeps ApiResult<ResetPassDO> at runtime so fastjson can deserialize a response into ResetPassDO.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.ResetPassDO;

public class ResetPassTypeRef extends TypeReference<ApiResult<ResetPassDO>> {
    public ResetPassTypeRef(UserApi userApi) {
    }
}
