/*
 * Turns a Named enum value into its ColorSpace instance through ColorSpace.get.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceFromNamed {
  public static ColorSpace toColorSpace(final ColorSpace.Named named) {
    return ColorSpace.get(named);
  }
}
