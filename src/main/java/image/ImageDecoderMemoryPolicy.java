/*
 * Sets the memory size policy constant that an ImageDecoder follows.
 */
package image;

import android.graphics.ImageDecoder;

public final class ImageDecoderMemoryPolicy {
    public static void setMemorySizePolicy(ImageDecoder imageDecoder, int i) {
        imageDecoder.setMemorySizePolicy(i);
    }
}
