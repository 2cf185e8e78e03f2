/*
 * Creates a bitmap by passing display metrics, width, height, config, alpha flag and color space
 * straight to Bitmap.createBitmap.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

public final class BitmapFactoryCreate {
  public static Bitmap createBitmap(final DisplayMetrics display, final int width, final int height, final Bitmap.Config config, final boolean hasAlpha, final ColorSpace colorSpace) {
    // No argument is checked here, so bad dimensions or configs fail inside the platform call.
    return Bitmap.createBitmap(display, width, height, config, hasAlpha, colorSpace);
  }
}
