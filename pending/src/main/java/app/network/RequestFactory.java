/*
 * Builds a new HttpRequest for a URL and parameter map on each call.
 */
package app.network;

import java.util.Map;

public class RequestFactory
{
    public HttpRequest newRequest(String url, Map<String, String> params) {
        return new HttpRequest(url, params);
    }
}
