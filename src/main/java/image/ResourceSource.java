/*
 * Builds an ImageDecoder source for the image resource with the given id.
 */
package image;

import android.content.res.Resources;
import android.graphics.ImageDecoder;

public final class ResourceSource {
    public static ImageDecoder.Source createSource(Resources resources, int i) {
        return ImageDecoder.createSource(resources, i);
    }
}
