/*
 * Keeps ApiResult<Object> at runtime so fastjson parses the wrapper with an untyped payload.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;

public class ObjectTypeRefB extends TypeReference<ApiResult<Object>> {
    public ObjectTypeRefB(UserApi userApi) {
    }
}
