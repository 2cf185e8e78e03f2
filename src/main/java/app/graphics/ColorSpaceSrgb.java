/*
 * Returns the ColorSpace.Named.SRGB enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceSrgb {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.SRGB;
  }
}
