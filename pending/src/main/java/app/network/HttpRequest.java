/*
 * Sends one HTTPS GET: the parameter map is URL-encoded into a query appended to the base URL,
 * headers collected by addHeader are set on the connection, and the status code and body text come
 * back as an HttpResponse. Headers must be added before execute, which reads them on each call.
 * The URL must use https, because the opened connection is cast to HttpsURLConnection.
 */
package app.network;

import app.logging.CardComponents;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * Represents a single HTTP GET request.
 */
public class HttpRequest {

    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        // Kept by reference and read only when execute runs, so later changes to the map affect
        // the query.
        this.params = params;
        this.headers = new HashMap<>();
    }

    private String readStream(InputStream inputStream) throws IOException {
        // Decodes as UTF-8 whatever charset the server reports, reading up to 8192 chars per pass
        // until end of stream.
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] chunk = new char[8192];
        StringBuilder builder = new StringBuilder();
        int read;
        while ((read = reader.read(chunk)) != -1) {
            builder.append(chunk, 0, read);
        }
        return builder.toString();
    }

    /**
     * Builds the query string from the parameters map, URL-encoding the values.
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {

        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
        // An empty map gives an empty query, which appendQuery uses to return the URL unchanged.
        if (!iter.hasNext()) {
            return "";
        }
        // The first pair has no separator so that every later pair gets an ampersand; keys are
        // appended as is, values are encoded, and a null value gives k=. For example, {a=1, b=x y}
        // yields a=1&b=x+y.
        Map.Entry<String, String> entry = iter.next();

        query.append(entry.getKey());
        query.append("=");

        String value = entry.getValue();
        query.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");


        while (iter.hasNext()) {
            Map.Entry<String, String> current = iter.next();
            query.append("&");
            query.append(current.getKey());
            query.append("=");

            value = current.getValue();
            query.append(value != null ? URLEncoder.encode(value, "UTF-8") : "");

        }

        return query.toString();

    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);

        if (query.isEmpty()) {
            return url;
        }

        final StringBuilder newUrl = new StringBuilder(url);
        // With an existing query the pairs join with an ampersand unless the URL already ends in
        // one: base?x=1 plus a=2 gives base?x=1&a=2, while base alone gives base?a=2.
        if (newUrl.toString().contains("?")) {
            if (!newUrl.toString().endsWith("&")) {
                query = "&" + query;
            }
            newUrl.append(query);
        } else {
            newUrl.append("?").append(query);
        }
        return newUrl.toString();
    }

    public HttpRequest addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpResponse execute() throws IOException {
        InputStream input = null;
        HttpsURLConnection connection = null;

        try {
            String url = appendQuery(this.url, params);

            CardComponents.onItemPlayPauseClicked().log("GET Request URL: " + url);
            connection = (HttpsURLConnection) new URL(url).openConnection();

            // Connect and read each time out after 10 seconds, which execute throws as an
            // IOException.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);

            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();

            int statusCode = connection.getResponseCode();
            // Codes 400 and up read the error stream, which can be null and then leaves the body
            // null.
            input = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();

            String body = null;
            if (input != null) {
                body = readStream(input);
            }
            // Return response
            return new HttpResponse(statusCode, body);
        } finally {
            // Close the stream and disconnect
            if (input != null) {
                input.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
