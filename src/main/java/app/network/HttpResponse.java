/*
 * Immutable holder pairing an HTTP status code with the response body text, which may be null.
 */
package app.network;

public class HttpResponse
{
    private final int statusCode;
    private final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public String getBody() {
        return body;
    }


    public int getStatusCode() {
        return statusCode;
    }
}
