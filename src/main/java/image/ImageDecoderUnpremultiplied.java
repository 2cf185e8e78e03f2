/*
 * Sets whether an ImageDecoder must produce pixels whose alpha is not premultiplied.
 */
package image;

import android.graphics.ImageDecoder;

public final class ImageDecoderUnpremultiplied {
    public static void setUnpremultipliedRequired(ImageDecoder imageDecoder, boolean z) {
        imageDecoder.setUnpremultipliedRequired(z);
    }
}
