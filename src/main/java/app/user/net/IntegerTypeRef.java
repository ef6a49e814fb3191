/*
 * Keeps ApiResult<Integer> at runtime so fastjson can parse integer responses.
 */
package app.user.net;

import com.alibaba.fastjson.TypeReference;
import com.privevia.network.api.smart.ApiResult;

public class IntegerTypeRef extends TypeReference<ApiResult<Integer>> {
    public IntegerTypeRef(UserApi userApi) {
    }
}
