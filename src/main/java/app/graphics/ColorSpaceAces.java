/*
 * Returns the ColorSpace.Named.ACES enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceAces {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.ACES;
  }
}
