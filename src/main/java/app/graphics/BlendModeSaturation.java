/*
 * Returns the platform BlendMode.SATURATION constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeSaturation {
  public static BlendMode getBlendMode() {
    return BlendMode.SATURATION;
  }
}
