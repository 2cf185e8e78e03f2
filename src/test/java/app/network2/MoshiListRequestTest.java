/*
 * Tests MoshiListRequest's parsing by calling parseNetworkResponse directly with hand-built bytes,
 * so no request queue or network is involved. A JSON array becomes a list of DownloadCard in array
 * order. A truncated body, or an object that lacks a field, yields a failed Volley Response
 * carrying a ParseError.
 */
package app.network2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.prinovo.app.motion.activities.main.DownloadCard;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The element feed's list request: JSON bytes to cards through the app's Moshi. */
@RunWith(RobolectricTestRunner.class)
public class MoshiListRequestTest {

    /**
     * The success and error listeners do nothing because only the returned Response is inspected;
     * the URL is never requested.
     */
    private static Response<List<DownloadCard>> parse(String body) {
        MoshiListRequest<DownloadCard> request = new MoshiListRequest<>(
                "https://localhost/feed", DownloadCard.class, cards -> { }, error -> { });
        // The body is handed over as UTF-8 bytes, as a network response would carry it.
        return request.parseNetworkResponse(new NetworkResponse(body.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void feedBecomesCardsInOrder() {
        Response<List<DownloadCard>> response = parse(
                "[{\"title\":\"Intro\",\"thumbnail\":\"intro.png\",\"download\":\"intro.zip\"},"
                        + "{\"title\":\"Outro\",\"thumbnail\":\"outro.png\",\"download\":\"outro.zip\"}]");

        assertTrue(response.isSuccess());
        assertEquals(Arrays.asList(
                new DownloadCard("Intro", "intro.png", "intro.zip"),
                new DownloadCard("Outro", "outro.png", "outro.zip")), response.result);
    }

    @Test
    public void brokenFeedIsAParseError() {
        Response<List<DownloadCard>> truncated = parse("[{\"title\":\"Intro\",");
        // The download field is left out, and the parser treats it as required, so this fails as
        // well.
        Response<List<DownloadCard>> missingField = parse("[{\"title\":\"Intro\",\"thumbnail\":\"intro.png\"}]");

        assertFalse(truncated.isSuccess());
        assertTrue(truncated.error instanceof ParseError);
        assertFalse(missingField.isSuccess());
        assertTrue(missingField.error instanceof ParseError);
    }
}
