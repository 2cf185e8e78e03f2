/*
 * Sets the allocator constant an ImageDecoder uses for pixel memory.
 */
package image;

import android.graphics.ImageDecoder;

public final class ImageDecoderAllocator {
    public static void setAllocator(ImageDecoder imageDecoder, int i) {
        imageDecoder.setAllocator(i);
    }
}
