/*
 * Returns the ColorSpace.Named.SMPTE_C enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceSmpteC {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.SMPTE_C;
  }
}
