/*
 * Sets the output width and then the height for decoding.
 */
package image;

import android.graphics.ImageDecoder;

public final class ImageDecoderTargetSize {
    public static void setTargetSize(ImageDecoder imageDecoder, int i, int i2) {
        imageDecoder.setTargetSize(i, i2);
    }
}
