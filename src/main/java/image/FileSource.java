/*
 * Wraps a File as an ImageDecoder source.
 */
package image;

import android.graphics.ImageDecoder;

import java.io.File;

public final class FileSource {
    public static ImageDecoder.Source createSource(File file) {
        return ImageDecoder.createSource(file);
    }
}
