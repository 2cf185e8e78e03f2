/*
 * Returns the ColorSpace.Named.BT709 enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceBt709 {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.BT709;
  }
}
