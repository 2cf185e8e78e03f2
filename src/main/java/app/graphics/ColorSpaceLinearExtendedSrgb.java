/*
 * Returns the ColorSpace.Named.LINEAR_EXTENDED_SRGB enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceLinearExtendedSrgb {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.LINEAR_EXTENDED_SRGB;
  }
}
