package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.CheckAnswerDO;

/**
 * Subclass keeps ApiResult<CheckAnswerDO> readable at runtime for fastjson parsing.
 */
public class CheckAnswerType extends TypeReference<ApiResult<CheckAnswerDO>> {
    public CheckAnswerType(UserApi userApi) {
    }
}
