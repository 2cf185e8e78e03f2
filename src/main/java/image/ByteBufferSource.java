/*
 * Wraps a ByteBuffer as an ImageDecoder source for later decoding.
 */
package image;

import android.graphics.ImageDecoder;

import java.nio.ByteBuffer;

public final class ByteBufferSource {
    public static ImageDecoder.Source createSource(ByteBuffer byteBuffer) {
        return ImageDecoder.createSource(byteBuffer);
    }
}
