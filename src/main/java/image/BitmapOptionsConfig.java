/*
 * Reads the bitmap config that a decode stored in these options.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOptionsConfig {
    public static Bitmap.Config getOutConfig(BitmapFactory.Options options) {
        return options.outConfig;
    }
}
