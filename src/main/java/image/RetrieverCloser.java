/*
 * Closes a MediaMetadataRetriever and passes on any IOException raised while freeing it.
 */
package image;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

public final class RetrieverCloser {
    public static void close(MediaMetadataRetriever mediaMetadataRetriever) throws IOException {
        mediaMetadataRetriever.close();
    }
}
