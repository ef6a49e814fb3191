/*
 * Keeps ApiResult<List<FeedbackDo>> at runtime so fastjson can build each list element as a
 * FeedbackDo.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.FeedbackDo;

import java.util.List;

public class FeedbackListTypeRef extends TypeReference<ApiResult<List<FeedbackDo>>> {
    public FeedbackListTypeRef(UserApi userApi) {
    }
}
