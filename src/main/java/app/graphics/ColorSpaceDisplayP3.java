/*
 * Returns the ColorSpace.Named.DISPLAY_P3 enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceDisplayP3 {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.DISPLAY_P3;
  }
}
