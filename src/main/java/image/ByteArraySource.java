/*
 * Wraps a byte array as an ImageDecoder source.
 */
package image;

import android.graphics.ImageDecoder;

public final class ByteArraySource {
    public static ImageDecoder.Source createSource(byte[] bytes) {
        return ImageDecoder.createSource(bytes);
    }
}
