/*
 * Returns the image dimensions from the decoder's header information.
 */
package image;

import android.graphics.ImageDecoder;
import android.util.Size;

public final class ImageInfoSize {
    public static Size getSize(ImageDecoder.ImageInfo imageInfo) {
        return imageInfo.getSize();
    }
}
