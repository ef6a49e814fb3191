package app.api.json;

import net.jalvovia.callback.HttpRequester;

/**
 * Requester for app config; all its behavior is inherited from HttpRequester.
 */
public class AppConfigRequester extends HttpRequester
{
}
