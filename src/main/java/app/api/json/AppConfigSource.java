/*
 * Marker tag that selects HttpRequester's app-config saving path; the constructor ignores its
 * argument.
 */
package app.api.json;

import net.jalvovia.callback.HttpRequestTag;

public class AppConfigSource implements HttpRequestTag
{
    public AppConfigSource(AppConfigRequester appConfigRequester)
    {

    }
}
