/*
 * Fastjson type token for JSONObject, passed to HttpRequester's JSONObject request; the
 * constructor ignores its argument.
 */
package app.api.json;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

public class JsonObjectTypeReference extends TypeReference<JSONObject>
{
    public JsonObjectTypeReference(AppConfigRequester appConfigRequester)
    {

    }
}
