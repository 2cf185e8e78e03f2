/*
 * Returns the platform BlendMode.HARD_LIGHT constant; the class holds no state.
 */
package app.graphics;

import android.graphics.BlendMode;

public final class BlendModeHardLight {
  public static BlendMode getBlendMode() {
    return BlendMode.HARD_LIGHT;
  }
}
