/*
 * Returns the ColorSpace.Named.ACESCG enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceAcesCg {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.ACESCG;
  }
}
