/*
 * Builds an ImageDecoder source that reads the named file from an AssetManager.
 */
package image;

import android.content.res.AssetManager;
import android.graphics.ImageDecoder;

public final class AssetSource {
    public static ImageDecoder.Source createSource(AssetManager assetManager, String str) {
        return ImageDecoder.createSource(assetManager, str);
    }
}
