/*
 * Decodes a source into a Drawable. The listener is called once the header is read, so it can
 * adjust the decoder before the pixels are decoded.
 */
package image;

import android.graphics.ImageDecoder;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public final class ImageDecodeDrawable {
    public static Drawable decodeDrawable(ImageDecoder.Source source, ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener) throws IOException {
        return ImageDecoder.decodeDrawable(source, onHeaderDecodedListener);
    }
}
