/*
 * Returns the ColorSpace.Named.CIE_LAB enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceCieLab {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.CIE_LAB;
  }
}
