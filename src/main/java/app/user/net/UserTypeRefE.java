/*
 * Keeps ApiResult<UserDO> at runtime so fastjson can parse a response into a UserDO.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

public class UserTypeRefE extends TypeReference<ApiResult<UserDO>> {
    public UserTypeRefE(UserApi userApi) {
    }
}
