/*
 * Returns the ColorSpace.Named.BT2020 enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceBt2020 {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.BT2020;
  }
}
