/*
 * Builds an ImageDecoder source that reads the image for a content URI through the given
 * ContentResolver.
 */
package image;

import android.content.ContentResolver;
import android.graphics.ImageDecoder;
import android.net.Uri;

public final class ContentUriSource {
    public static ImageDecoder.Source createSource(ContentResolver contentResolver, Uri uri) {
        return ImageDecoder.createSource(contentResolver, uri);
    }
}
