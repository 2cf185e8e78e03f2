/*
 * Returns the ColorSpace.Named.PRO_PHOTO_RGB enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceProPhotoRgb {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.PRO_PHOTO_RGB;
  }
}
