/*
 * Returns the ColorSpace.Named.NTSC_1953 enum value, not a ColorSpace instance.
 */
package app.graphics;

import android.graphics.ColorSpace;

public final class ColorSpaceNtsc1953 {
  public static ColorSpace.Named getColorSpace() {
    return ColorSpace.Named.NTSC_1953;
  }
}
