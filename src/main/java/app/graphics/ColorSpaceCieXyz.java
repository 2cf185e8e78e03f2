/*
 * Returns the ColorSpace.Named.CIE_XYZ enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceCieXyz {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.CIE_XYZ;
  }
}
