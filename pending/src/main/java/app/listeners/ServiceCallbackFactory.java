/*
 * Request factory that builds each ApiRequest by passing the token, path, JSON object and callback
 * unchanged to Environment2.buildRequest.
 */
package app.listeners;

import org.json.JSONObject;

public final class ServiceCallbackFactory implements Environment2.RequestFactory {
    @Override
    public final ApiRequest create(SessionToken token, String path, JSONObject json, ApiRequest.RequestCallback callback) {
        return Environment2.buildRequest(token, path, json, callback);
    }
}
