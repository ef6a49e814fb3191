/*
 * Keeps ApiResult<List<TuokeServicesDO>> at runtime so fastjson can build each list element as a
 * TuokeServicesDO.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;
import com.privevia.user.api.domain.TuokeServicesDO;

import java.util.List;

public class TuokeServiceListTypeRef extends TypeReference<ApiResult<List<TuokeServicesDO>>> {
    public TuokeServiceListTypeRef(UserApi userApi) {
    }
}
