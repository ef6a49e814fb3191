/*
 * Subclassing TypeReference preserves ApiResult<UserDO> at runtime, letting fastjson parse a user
 * response.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

public class UserTypeRefB extends TypeReference<ApiResult<UserDO>> {
    public UserTypeRefB(UserRequestBase userRequestBase) {
    }
}
