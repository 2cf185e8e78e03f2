/*
 * Returns the ColorSpace.Named.ADOBE_RGB enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceAdobeRgb {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.ADOBE_RGB;
  }
}
