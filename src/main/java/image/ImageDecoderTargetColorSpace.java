/*
 * Asks an ImageDecoder to convert its decoded output into the given color space.
 */
package image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;

public final class ImageDecoderTargetColorSpace {
    public static void setTargetColorSpace(ImageDecoder imageDecoder, ColorSpace colorSpace) {
        imageDecoder.setTargetColorSpace(colorSpace);
    }
}
