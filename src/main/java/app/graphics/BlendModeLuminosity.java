/*
 * Returns the platform BlendMode.LUMINOSITY constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeLuminosity {
  public static BlendMode getBlendMode() {
    return BlendMode.LUMINOSITY;
  }
}
