/*
 * Returns the ColorSpace.Named.LINEAR_SRGB enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceLinearSrgb {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.LINEAR_SRGB;
  }
}
