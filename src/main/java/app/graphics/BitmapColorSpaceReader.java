/*
 * Returns the ColorSpace reported by the given bitmap, read directly from it.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

public final class BitmapColorSpaceReader {
  public static ColorSpace getColorSpace(final Bitmap bitmap) {
    return bitmap.getColorSpace();
  }
}
