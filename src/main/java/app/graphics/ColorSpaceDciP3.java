/*
 * Returns the ColorSpace.Named.DCI_P3 enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceDciP3 {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.DCI_P3;
  }
}
