/*
 * Keeps ApiResult<UserDO> at runtime so fastjson can deserialize a user response into that type.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.UserDO;

public class UserTypeRef extends TypeReference<ApiResult<UserDO>> {
    public UserTypeRef(UserRequestBase userRequestBase) {
    }
}
