/*
 * Closes an ImageDecoder and frees its resources.
 */
package image;

import android.graphics.ImageDecoder;

public final class ImageDecoderCloser {
    public static void close(ImageDecoder imageDecoder) {
        imageDecoder.close();
    }
}
