package app.api.json;

import app.net.http.HttpRequest;

import net.jalvovia.callback.HttpRequester;

/**
 * Requester for app config; the parsing and storing are inherited from HttpRequester.
 */
public class AppConfigRequester extends HttpRequester
{
    /**
     * Fetches the remote app config in the background; HttpRequester stores the keys of its
     * "appConfig" entry in the "sp_app_config" preferences, where ToastUtil.getConfig reads them.
     */
    public void loadAppConfig()
    {
        HttpRequest request = new HttpRequest("http://api.example/basetuoke/fetchAppConfig", 2);
        request.build();
        request(request, new JsonObjectTypeReference(this), new AppConfigSource(this));
    }
}
