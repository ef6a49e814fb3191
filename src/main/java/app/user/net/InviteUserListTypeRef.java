/*
 * Keeps ApiResult<List<InviteUserDO>> at runtime so fastjson can deserialize each list element as
 * an InviteUserDO.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.InviteUserDO;

import java.util.List;

public class InviteUserListTypeRef extends TypeReference<ApiResult<List<InviteUserDO>>> {
    public InviteUserListTypeRef(UserRequestBase userRequestBase) {
    }
}
