/*
 * Returns the ColorSpace.Named.EXTENDED_SRGB enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceExtendedSrgb {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.EXTENDED_SRGB;
  }
}
